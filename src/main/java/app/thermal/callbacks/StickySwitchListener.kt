package app.thermal.callbacks

import com.talletix.thermaleffect.ui.activity.CameraActivity
import io.ghyeok.stickyswitch.widget.StickySwitch

class StickySwitchListener(val activity: CameraActivity): StickySwitch.OnSelectedChangeListener {
    override fun onSelectedChange(direction: StickySwitch.Direction?, text: String) {
        // RIGHT sets scale 2f. Any other direction, including null, sets 1f.
        activity.videoFilter.scale = if (direction == StickySwitch.Direction.RIGHT) {
            2f
        } else {
            1f
        }
    }
}
