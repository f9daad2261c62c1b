/*
 * Sets one scale, 2.0 for RIGHT and 1.0 otherwise, on both the preview invert filter and the
 * filter used for saving. This keeps an export matching the preview.
 */
package app.thermal.callbacks

import com.talletix.thermaleffect.ui.activity.ThermalVideoActivity
import io.ghyeok.stickyswitch.widget.StickySwitch

class InvertSwitchListener(
    private val activity: ThermalVideoActivity
) : StickySwitch.OnSelectedChangeListener {
    override fun onSelectedChange(direction: StickySwitch.Direction?, text: String) {
        val value = if (direction == StickySwitch.Direction.RIGHT) 2.0f else 1.0f
        activity.invertFilter.scale = value
        activity.saveInvertFilter.scale = value
    }
}
