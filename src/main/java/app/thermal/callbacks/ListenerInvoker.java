package app.thermal.callbacks;

import L0.J_2;
import L0.L_2;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public final class ListenerInvoker implements GPUImageView.c_2, z1.l_2.a_2 {
    public final Object playerState;
    public final Object trackSelections;

    public ListenerInvoker(Object playerState, Object trackSelections) {
        this.playerState = playerState;
        this.trackSelections = trackSelections;
    }

    /**
     * Both constructor arguments must have the cast types, or this throws ClassCastException.
     */
    @Override
    public void invoke(Object listener) {
       ((L_2.b_2) listener).y(((J_2)
                playerState).h, (x1.h_2) trackSelections);
    }
}
