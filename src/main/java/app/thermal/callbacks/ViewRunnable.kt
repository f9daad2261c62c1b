/*
 * Holds three deferred UI actions behind one Runnable, chosen by the public constructor that built
 * it. One shows or hides the camera flash button, one passes a skip-silence flag to an audio
 * listener, and one requests the soft keyboard for a view. run casts target back according to
 * mode, and the cast matches only because each public constructor pairs its mode with the right
 * target type.
 */
package app.thermal.callbacks

import androidx.core.content.ContextCompat
import app.preview.AudioEvents
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import com.talletix.thermaleffect.ui.activity.CameraActivity

class ViewRunnable private constructor(
    val mode: Int,
    val flag: Boolean,
    val target: Any?,
): Runnable {

    constructor(visible: Boolean, activity: CameraActivity?): this(0, visible, activity)
    constructor(listener: AudioEvents.Dispatcher?, enabled: Boolean): this(1, enabled, listener)
    /**
     * The view constructor always passes false, so run skips the insets controller and asks the
     * InputMethodManager for the keyboard directly.
     */
    constructor(view: View?): this(2, false, view)
    override fun run() {
        when (mode) {
            0 -> {
                val activity = target as CameraActivity
                if (flag) {
                    activity.binding.flashButton.visibility = View.VISIBLE
                } else {
                    activity.binding.flashButton.visibility = View.INVISIBLE
                }
                // Selection is reset whether the flash button is shown or hidden.
                activity.binding.flashButton.isSelected = false
            }
            1 -> {
                val dispatcher = target as AudioEvents.Dispatcher
                // The flag is passed straight to the listener's onSkipSilenceEnabledChanged.
                dispatcher.listener.onSkipSilenceEnabledChanged(flag)
            }
            else -> {
                val view = target as View
                if (flag) {
                    var controller: WindowInsetsControllerCompat? = null
                    // Below API 30 the controller is built from the hosting activity's window;
                    // from API 30 on it comes from ViewCompat.
                    if (Build.VERSION.SDK_INT < 30) {
                        // Walk up the context wrappers to the hosting activity's window.
                        var context: Context? = view.context
                        // If the wrapper chain has no Activity, or the activity's window is null,
                        // controller stays null and the InputMethodManager path below runs.
                        while (context is ContextWrapper) {
                            if (context is Activity) {
                                val window: Window? = context.window
                                if (window != null) {
                                    controller = WindowInsetsControllerCompat(window, view)
                                }
                                break
                            }
                            context = context.baseContext
                        }
                    } else {
                        controller = ViewCompat.getWindowInsetsController(view)
                    }
                    // With a controller, show(ime()) handles the request and the InputMethodManager
                    // path is skipped.
                    if (controller != null) {
                        controller.show(WindowInsetsCompat.Type.ime())
                        return
                    }
                }
                // Reached when flag is false or no controller was found. SHOW_IMPLICIT marks the
                // request as one the user did not make explicitly.
                val manager = ContextCompat.getSystemService(view.context, InputMethodManager::class.java)
                (manager as InputMethodManager).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }
}
