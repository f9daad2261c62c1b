/*
 * Checks the app's start under Robolectric: the splash, given two seconds of looper time, must
 * launch the main screen, whose view tree is then searched for its card labels; and a second run
 * of the application's onCreate over prepared preferences must apply the saved locale and its
 * layout direction.
 */
package com.talletix.thermaleffect

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.talletix.thermaleffect.ui.activity.MainActivity
import com.talletix.thermaleffect.ui.activity.SplashActivity
import com.talletix.thermaleffect.utils.MyApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The start through MyApplication and the splash to the main screen, and the saved language. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun splashOpensMainScreenWithItsCards() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Advances the looper clock two seconds, so tasks the splash posted for that delay run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)

        // Built from the splash's launch intent, so its extras reach the main screen.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val texts = mutableListOf<CharSequence>()
        fun collect(v: View) {
            if (v is TextView) texts.add(v.text)
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(main.binding.root)
        // Each label String must equal a collected text, so texts held as spans would not match.
        assertTrue(texts.containsAll(listOf("Camera", "Photo", "Video", "My Work")))
        assertEquals(View.VISIBLE, main.binding.actionView.visibility)
    }

    @Test
    fun savedLanguagePositionSelectsThatLocale() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        assertEquals("en", app.resources.configuration.locales[0].language)
        // A first start: the locale store is empty, and LANGUAGE_POS names Arabic.
        app.getSharedPreferences("lingver_preference", 0).edit().clear().commit()
        app.getSharedPreferences("Thermal Effect", 0).edit().putInt("LANGUAGE_POS", 1).commit()
        // The locale manager is set up only while no instance is held, so the old one is dropped
        // first.
        com.yariksoffice.lingver.Lingver.instance = null
        app.onCreate()
        assertEquals("ar", app.resources.configuration.locales[0].language)
        assertEquals(View.LAYOUT_DIRECTION_RTL, app.resources.configuration.layoutDirection)
    }
}
