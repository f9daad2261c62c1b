/*
 * Sets the thermal image filter's scale to 2.0 when the switch is RIGHT and 1.0 for LEFT or null.
 * It then asks the view to render again so the change shows.
 */
package app.thermal.callbacks

import com.talletix.thermaleffect.ui.activity.ThermalImageActivity
import io.ghyeok.stickyswitch.widget.StickySwitch

class ImageFilterSwitchListener(
    private val activity: ThermalImageActivity
) : StickySwitch.OnSelectedChangeListener {
    override fun onSelectedChange(direction: StickySwitch.Direction?, text: String) {
        val strength = if (direction == StickySwitch.Direction.RIGHT) 2.0f else 1.0f
        activity.imageFinalFilter.updateScale(strength)
        activity.binding.noiseImage.requestRender()
    }
}
