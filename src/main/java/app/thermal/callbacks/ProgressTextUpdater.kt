/*
 * Shows a fraction from 0 to 1 as a truncated percentage in the loader dialog, so 0.457 becomes
 * "45 %"; it touches a view, so it must run on the UI thread.
 */
package app.thermal.callbacks

import com.talletix.thermaleffect.ui.activity.ThermalVideoActivity

class ProgressTextUpdater(
    private val activity: ThermalVideoActivity,
    private val percent: Double
) : Runnable {
    override fun run() {
        activity.dialogLoaderBinding.progressText.text =
            (percent * 100).toInt().toString() + " %"
    }
}
