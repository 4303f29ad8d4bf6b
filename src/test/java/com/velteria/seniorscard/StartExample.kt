/*
 * Builds the home activity the way a launch would. Only if that activity asked to start
 * PrivacyPolicyActivity does it build that screen from the captured intent instead. Whichever
 * screen results is drawn to a PNG after a five-second settle, and its visible texts are printed.
 */
package com.velteria.seniorscard

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.velteria.seniorscard.activity.PrivacyPolicyActivity
import com.velteria.seniorscard.activity.SeniorsCardHomeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as a device would (README: "Start"): the host's part only. It installs the device
 * stand-ins, launches the launcher activity, lets it settle, saves target/screen.png and prints the
 * screen's texts. With -Dexample.acceptTerms=true it ticks the terms box and presses Continue first.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartExample {
    @Test
    fun start() {
        TestSupport.device()
        var screen: Activity = Robolectric.buildActivity(SeniorsCardHomeActivity::class.java).setup().get()
        // nextStartedActivity pops the intent that home started; takeIf yields null when home
        // started nothing or started another activity, and then screen stays home.
        shadowOf(screen).nextStartedActivity?.takeIf { it.component?.className == PrivacyPolicyActivity::class.java.name }?.let { intent ->
            screen = Robolectric.buildActivity(PrivacyPolicyActivity::class.java, intent).setup().get()
            if (System.getProperty("example.acceptTerms") == "true") {
                screen.findViewById<View>(R.id.privacy_checkbox).performClick()
                screen.findViewById<View>(R.id.continue_button).performClick()
                screen = Robolectric.buildActivity(SeniorsCardHomeActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
            }
        }
        val end = System.currentTimeMillis() + 5000
        // The condition only tests the clock, so waitFor idles the main looper every 20 ms for
        // five seconds, which is within its own 10 s limit.
        TestSupport.waitFor { System.currentTimeMillis() > end }
        val root = screen.window.decorView
        // createBitmap rejects a zero width or height, hence the minimum of 1 when the decor view
        // has no size.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: ${screen.javaClass.simpleName} (target/screen.png)")
        printTexts(root)
    }

    /**
     * Walks the views depth first. A view that is not VISIBLE is skipped along with its whole
     * subtree, and blank texts are left out.
     */
    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("  " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
