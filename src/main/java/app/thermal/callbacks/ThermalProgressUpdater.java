/*
 * On each ProgressTicker tick, copies the activity's ExoPlayer position and duration onto the seek
 * bar and the two time labels. A null player, or a duration that is unknown or zero, leaves the UI
 * unchanged for that tick.
 */
package app.thermal.callbacks;

import com.google.android.exoplayer2.SimpleExoPlayer;

import com.talletix.thermaleffect.ui.activity.ThermalVideoActivity;
import com.talletix.thermaleffect.video.ProgressTicker;

public final class ThermalProgressUpdater implements ProgressTicker.Listener {
    public final ThermalVideoActivity activity;

    public ThermalProgressUpdater(ThermalVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTick() {
        long currentPosition;
        long duration;
        // The player field is read again before each query, so either read falls back to 0 on its
        // own when the field is null.
        SimpleExoPlayer player = activity.exoPlayer;
        if (player != null) {
            currentPosition = player.getCurrentPosition();
        } else {
            currentPosition = 0L;
        }
        duration = 0L;
        player = activity.exoPlayer;
        if (player != null) {
            // The duration of the current ad or window in milliseconds. An empty timeline yields
            // C.TIME_UNSET, a large negative value, which the guard rejects.
            duration = player.getDuration();
        }
        if (duration <= 0) {
            return;
        }
        // The seek bar counts whole seconds: the long is cast to int, then divided by 1000, so
        // 125,500 ms gives a max of 125. The labels get formatDuration of the raw milliseconds.
        activity.getBinding().seekBar.setMax((int) duration / 1000);
        activity.getBinding().seekBar.setProgress((int) currentPosition / 1000);
        activity.getBinding().currentTimeText.setText(ThermalVideoActivity.formatDuration(currentPosition));
        activity.getBinding().durationText.setText(ThermalVideoActivity.formatDuration(duration));
    }
}
