/*
 * Runs UI cleanup: action 0 empties the preview container, and any other value dismisses the
 * progress dialog.
 */
package app.thermal.callbacks

import com.talletix.thermaleffect.ui.activity.ThermalVideoActivity

class VideoCleanupRunnable(
    private val activity: ThermalVideoActivity,
    private val action: Int
) : Runnable {
    override fun run() {
        when (action) {
            0 -> activity.binding.previewContainer.removeAllViews()
            else -> activity.progressDialog.dismiss()
        }
    }
}
