package com.jalvevel.manager.ui.root

import app.databinding.MainScreenBinding
import app.root.RootPresenter

/*
 * The names RootActivity gives the members it uses, each for the member that stands under
 * another name.
 */

/** The bottom navigation. */
val MainScreenBinding.navView get() = bottomNavigation

/** The root screen's state for the bottom navigation (its tabs and badge). */
val RootPresenter.rootNavigator get() = rootViewModel

/** Builds the navigation again (signed out: sign-in first) and then runs updateCallback. */
fun RootPresenter.refresh(updateCallback: (() -> Unit)? = null) =
    RootPresenter.`refresh$default`(this, false, updateCallback, 0)

/** Restart requests (true also resets the app's state). */
val RootEventDispatcher.event get() = toggleEvents

/** The screens to show. */
val RootEventDispatcher.displayEvent get() = displayElementEvents

/** The tabs the signed-in user's rights allow. */
val RootEventDispatcher.passwordResetEvent get() = elementListEvents

/** The dialogs a DialogCommand asks for. */
val RootEventDispatcher.reflectClientErrorEvent get() = dialogEvents

/** The dialogs a UiEvent2 asks for. */
val RootEventDispatcher.generalErrorEvent get() = navigationEvents

/** What to open outside the app (browser, mail, settings). */
val RootEventDispatcher.remoteEvent get() = intentEvents
