package tabs

/** The sections of the bottom navigation that the root screen marks (the unread badge). */
enum class NavigationSection {
    Comments
}
