/*
 * Starts the app from the manifest's launch intent and follows whichever activity each screen
 * starts, from the activity or the application, until none is started. It then renders the last
 * window at 1080x1920 into a PNG and prints every visible non-empty text. Native graphics mode
 * makes the drawing produce real pixels.
 */
package com.talletix.thermaleffect

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The README's start command: starts the app as a tap on its icon does (Robolectric creates
 * MyApplication, then the launcher activity of the manifest starts), follows each screen that
 * opens the next one while the main looper runs until idle (2 s of its clock each), then saves what the screen shows as
 * target/screen.png and prints the texts on it. Not a test: its name keeps it out of the suite.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = com.talletix.thermaleffect.utils.MyApplication::class)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: Activity? = null
        while (intent != null) {
            println("start: ${intent.component?.className}")
            // Each hop builds the activity with the intent that started it, so that intent's
            // extras reach the new screen.
            val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(cls, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            intent = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        }
        val shown = activity!!.window.decorView
        // Exact specs force the window to full 1080x1920 size before layout, matching the bitmap
        // it is drawn into.
        shown.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        shown.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        shown.draw(Canvas(bitmap))
        val png = File("target/screen.png")
        FileOutputStream(png).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${activity.javaClass.name}, saved as ${png.absolutePath}")
        printTexts(shown)
    }

    private fun printTexts(view: View) {
        // A view that is invisible or gone skips its whole subtree, so hidden texts are never
        // printed.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println("text: ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
