package G2;

import android.os.Handler;
import android.os.Looper;

/**
 * A ticker on the main looper: while started, it calls its listener every intervalMs milliseconds.
 * The thermal video screen uses it to refresh the seek bar and times from the player.
 */
public final class a_2 implements Runnable {
    /** Called on the main thread at each tick. */
    public interface a_3 {
        void a();
    }

    public final long intervalMs;
    public final a_3 listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean running;

    public a_2(long intervalMs, a_3 listener) {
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
            listener.a();
            handler.postDelayed(this, intervalMs);
        }
    }
}
