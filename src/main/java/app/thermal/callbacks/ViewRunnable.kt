package app.thermal.callbacks

import K.J_2
import K.P_2
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import com.talletix.thermaleffect.ui.activity.CameraActivity
import java.util.WeakHashMap

/**
 * The constructor is private. Each public constructor fixes mode 0, 1 or 2 with the target type
 * that run casts to.
 */
class ViewRunnable private constructor(
    val mode: Int,
    val flag: Boolean,
    val target: Any?,
): Runnable {

    constructor(visible: Boolean, activity: CameraActivity?): this(0, visible, activity)
    constructor(listener: N0.l_2.a_2?, enabled: Boolean): this(1, enabled, listener)
    constructor(view: View?): this(2, false, view)
    override fun run() {
        val b = flag
        val c = target
        when (mode) {
            0 -> {
                val activity = c as CameraActivity
                if (b) {
                    activity.binding.pauseButton.visibility = View.VISIBLE
                } else {
                    activity.binding.pauseButton.visibility = View.INVISIBLE
                }
                // Selection is reset whether the pause button is shown or hidden.
                activity.binding.pauseButton.isSelected = false
            }
            1 -> {
                val listener = c as N0.l_2.a_2
                val atomic = z1.x_2.a
                val mDecoder = listener.b
                // The flag is passed straight to mDecoder.b.
                mDecoder.b(b)
            }
            else -> {
                val view = c as View
                if (b) {
                    val insetsCache: WeakHashMap<View, J_2> = K.D_2.a
                    var controller: P_2? = null
                    if (Build.VERSION.SDK_INT < 30) {
                        // Walk up the context wrappers to the hosting activity's window.
                        var context: Context? = view.context
                        while (context is ContextWrapper) {
                            if (context is Activity) {
                                val window: Window? = context.window
                                if (window != null) {
                                    controller = P_2(window, view)
                                }
                                // The loop stops at the first Activity even when its window is
                                // null, leaving the controller null.
                                break
                            }
                            context = context.baseContext
                        }
                    } else {
                        // On API 30 and above, the controller comes from the view itself instead
                        // of an activity window.
                        controller = K.D_2.j_2.c(view)
                    }
                    // With a controller, c() handles the request and the InputMethodManager path
                    // is skipped.
                    if (controller != null) {
                        controller.a.c()
                        return
                    }
                }
                val context = view.context
                val sdkInt = Build.VERSION.SDK_INT
                val manager: Any?
                if (sdkInt >= 23) {
                    // On API 23 and above, the service is looked up by class. Otherwise its name
                    // comes from a class-to-name map, and a missing name leaves the manager null.
                    manager = A.a_2.b_2.b(context, InputMethodManager::class.java)
                } else {
                    val serviceName: String? = if (sdkInt >= 23) {
                        A.a_2.b_2.c(context, InputMethodManager::class.java)
                    } else {
                        A.a_2.c_2.a[InputMethodManager::class.java]
                    }
                    manager = if (serviceName != null) context.getSystemService(serviceName) else null
                }
                (manager as InputMethodManager).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }
}
