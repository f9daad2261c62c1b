package app.thermal.callbacks;

import L0.I_2;
import L0.K_2;
import L0.L_2;
import L0.U_2;

import com.talletix.thermaleffect.ui.activity.ThermalVideoActivity;

import java.util.List;

import l1.H_2;

/**
 * Player callbacks for the video screen. Only A does anything; every other callback is empty.
 */
public final class ThermalVideoListener implements A1.m_2, N0.f_2, n1.j_2, d1.d_2, P0.b_2, L_2.b_2 {
    public final ThermalVideoActivity activity;

    public ThermalVideoListener(ThermalVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void A(int playbackState) {
        // Restart the video from the beginning once it has ended
        if (playbackState == 4) {
            U_2 player = activity.exoPlayer;
            if (player != null) {
                player.v();
            }
            // The field is read and null-checked again before the second call, so that call uses
            // the activity's current player.
            player = activity.exoPlayer;
            if (player != null) {
                player.z(true);
            }
        }
    }

    @Override
    public final void N(int width, int height) {
    }

    @Override
    public final void C(I_2 error) {
    }

    @Override
    public final void d() {
    }

    @Override
    public final void y(H_2 trackGroups, x1.h_2 trackSelections) {
    }

    @Override
    public final void e(int state) {
    }

    @Override
    public final void Y(boolean b) {
    }

    @Override
    public final void r(int playbackState, boolean b) {
    }

    @Override
    public final void O(L_2.a_2 playbackParameters) {
    }

    @Override
    public final void f(int i) {
    }

    @Override
    public final void t(int i, boolean b) {
    }

    @Override
    public final void h(int i, L_2.c_2 positionInfo, L_2.c_2 positionInfo2) {
    }

    @Override
    public final void n(boolean b) {
    }

    @Override
    public final void k(L0.z_2 mediaItem, int i) {
    }

    @Override
    public final void F(L0.A_2 playbackException) {
    }

    @Override
    public final void a() {
    }

    @Override
    public final void c(A1.u_2 mediaLoadData) {
    }

    @Override
    public final void L(K_2 metadata) {
    }

    @Override
    public final void i(List cueGroup) {
    }

    @Override
    public final void q(List cues) {
    }

    @Override
    public final void R(d1.a_2 audioAttributes) {
    }

    @Override
    public final void b(boolean volume) {
    }
}
