package app.dialog

/**
 * What a screen does on back. Its owner calls onBackPressed, or onClose when it closes the screen
 * itself; by default closing is a back press.
 */
fun interface BackPressCallback {
    fun onBackPressed()

    fun onClose() = onBackPressed()
}
