package app.thermal.callbacks

import com.talletix.thermaleffect.ui.activity.CameraActivity
import io.ghyeok.stickyswitch.widget.StickySwitch

class StickySwitchListener(val activity: CameraActivity): StickySwitch.c_2 {
    override fun a(direction: StickySwitch.b_2?, text: String) {
        // RIGHT sets filterMode 2f. Any other direction, including null, sets 1f.
        activity.videoFilter.filterMode = if (direction == StickySwitch.b_2.RIGHT) {
            2f
        } else {
            1f
        }
    }
}
