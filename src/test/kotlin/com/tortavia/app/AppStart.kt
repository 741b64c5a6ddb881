/*
 * Runs the StartScreen test through JUnit from a plain main method. A command-line start thus
 * opens MainActivity under Robolectric, prints the visible screen and saves a screenshot.
 */
package com.tortavia.app

import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File
import kotlin.system.exitProcess

/** The start command: the server stand-in, then MainActivity under Robolectric; prints the screen, writes a PNG. */
object AppStart {
    @JvmStatic
    fun main(args: Array<String>) {
        val result = JUnitCore.runClasses(StartScreen::class.java)
        // Every failure's stack trace is printed. The exit code is 0 only when all tests passed,
        // so a calling script can act on it.
        result.failures.forEach { println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartScreen {
    @Test
    fun start() {
        // The tortavia.container property picks the start mode and falls back to "list"; the
        // screenshot path falls back to target/screen.png.
        val controller = AppDriver.start(System.getProperty("tortavia.container") ?: "list")
        AppDriver.settle(6000)
        val activity = AppDriver.top(controller.get())
        println("=== Visible screen (${activity.javaClass.simpleName}) ===")
        println(AppDriver.dump(activity))
        val png = File(System.getProperty("tortavia.screenshot") ?: "target/screen.png")
        AppDriver.screenshot(activity, png)
        println("=== Screenshot: ${png.absolutePath} ===")
    }
}
