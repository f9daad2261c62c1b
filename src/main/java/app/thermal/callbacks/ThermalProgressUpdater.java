package app.thermal.callbacks;

import L0.J_2;
import L0.U_2;
import L0.W_2;

import com.talletix.thermaleffect.ui.activity.ThermalVideoActivity;

/**
 * Refreshes the seek bar and time labels from the activity's player.
 */
public final class ThermalProgressUpdater implements G2.a_2.a_3 {
    public final ThermalVideoActivity activity;

    public ThermalProgressUpdater(ThermalVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        long currentPosition;
        long duration;
        U_2 player = activity.exoPlayer;
        if (player != null) {
            currentPosition = player.k();
        } else {
            // With no player, position and duration both stay 0, so the guard below skips the
            // update.
            currentPosition = 0L;
        }
        duration = 0L;
        player = activity.exoPlayer;
        if (player != null) {
            player.D();
            L0.r_2 of = player.d;
            if (of.a()) {
                J_2 playbackInfo = of.z;
                l1.n_2 periodId = playbackInfo.b;
                W_2.b_2 period = of.k;
                playbackInfo.a.h(periodId.a, period);
                duration = L0.f_2.c(period.a(periodId.b, periodId.c));
            } else {
                W_2 timeline = of.z.a;
                if (timeline.p()) {
                    // An empty timeline yields a large negative duration, which the guard rejects.
                    duration = -9223372036854775807L;
                } else {
                    duration = L0.f_2.c(timeline.n(of.j(), of.a, 0L).n);
                }
            }
        }
        // Views stay unchanged until a positive duration is known.
        if (duration <= 0) {
            return;
        }
        // The int cast applies before the division, turning milliseconds into whole seconds; 90500
        // ms gives a max of 90.
        activity.getBinding().seekBar.setMax((int) duration / 1000);
        activity.getBinding().seekBar.setProgress((int) currentPosition / 1000);
        activity.getBinding().currentTimeText.setText(ThermalVideoActivity.formatDuration(currentPosition));
        activity.getBinding().durationText.setText(ThermalVideoActivity.formatDuration(duration));
    }
}
