package com.github.pgreze.reactions;

/**
 * Stand-in for android-reactions' PopupGravity (com.github.pgreze:android-reactions, which no
 * registry serves): where the popup sits. The app uses CENTER; DEFAULT is the builder's default.
 */
public enum PopupGravity {
    /** Just above the touched view. */
    DEFAULT,
    /** In the middle of the screen. */
    CENTER
}
