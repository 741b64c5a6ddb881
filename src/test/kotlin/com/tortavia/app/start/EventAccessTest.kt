package com.tortavia.app.start

import com.tortavia.app.AppDriver
import com.tortavia.app.ui.eventcode.MultiEventEventsFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventAccessTest {

    @Test
    fun startShowsTheContainersEventList() {
        val activity = AppDriver.start("list").get()
        AppDriver.fragment<MultiEventEventsFragment>(activity)
        assertTrue(AppDriver.screen(activity).contains("Tortavia Demo Conference"))
    }

    @Test
    fun logInReachesHome() {
        val home = AppDriver.home()
        AppDriver.openModule(home, "speakers")
        println(AppDriver.screen(home))
    }
}
