package com.jalvevel.manager.ui.root

import app.presenter.NavigationTab
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's start: the root screen builds the tabs the account's rights allow and shows the first. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = RunningApp()

    @After
    fun stop() = app.stop()

    @Test
    fun coldStartWithAStoredSessionShowsTheFirstTabsData() {
        app.signedIn("manager@acme.example").start()
            .until("the overview") { app.screen() == "overview_element" && app.texts().isNotEmpty() }
        assertEquals(listOf(NavigationTab.Overview, NavigationTab.Comments, NavigationTab.Improve), app.tabs())
        println(app.texts())
    }
}
