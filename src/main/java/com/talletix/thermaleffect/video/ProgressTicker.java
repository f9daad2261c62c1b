package com.talletix.thermaleffect.video;

import android.os.Handler;
import android.os.Looper;

/**
 * A ticker on the main looper: while started, it calls its listener every intervalMs milliseconds.
 * The thermal video screen uses it to refresh the seek bar and times from the player.
 */
public final class ProgressTicker implements Runnable {
    /** Called on the main thread at each tick. */
    public interface Listener {
        void onTick();
    }

    public final long intervalMs;
    public final Listener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean running;

    public ProgressTicker(long intervalMs, Listener listener) {
        this.intervalMs = intervalMs;
        this.listener = listener;
    }

    /** Ticks at once, then every intervalMs; a second start while running changes nothing. */
    public void start() {
        if (!running) {
            running = true;
            handler.post(this);
        }
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        if (running) {
            listener.onTick();
            handler.postDelayed(this, intervalMs);
        }
    }
}
