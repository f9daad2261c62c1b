/*
 * Lazily creates a main-thread Handler, one HandlerThread worker and a daemon Timer, each exactly
 * once under the class lock, and routes tasks to them. Script timers are keyed by the caller's
 * TimerTask in a map: each registration wraps that task in a Scheduled, and the Timer runs the
 * Scheduled's own fresh inner TimerTask rather than the caller's. This lets a timer be stopped and
 * started again, although a java.util.TimerTask cannot be rescheduled once cancelled. Starting a
 * task that is already registered stops its old wrapper first, so one task never runs on two
 * schedules at once.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.WeakHashMap;

/**
 * The SDK's threads: the main thread, one worker thread, and a timer for the scripts' timeouts
 * and intervals.
 */
final class TaskRunner {
    private static Handler mainHandler;
    private static Handler workerHandler;
    private static Timer timer;
    /**
     * Weak keys let an abandoned TimerTask and its Scheduled be collected without clearTimeout;
     * every access goes through a synchronized method.
     */
    private static final Map<TimerTask, Scheduled> scheduled = new WeakHashMap<>();

    private TaskRunner() {
    }

    private static synchronized Handler main() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    private static synchronized Handler worker() {
        if (workerHandler == null) {
            // The worker thread is started once and never quit here, so all execute calls share
            // one serial queue and run in posting order.
            HandlerThread thread = new HandlerThread("AdQualityWorker");
            thread.start();
            workerHandler = new Handler(thread.getLooper());
        }
        return workerHandler;
    }

    /** Runs task on the main thread. */
    static void post(Runnable task) {
        main().post(task);
    }

    /** Runs task on the main thread after delay milliseconds. */
    static void postDelayed(Runnable task, long delay) {
        main().postDelayed(task, delay);
    }

    /** Runs task on the worker thread. */
    static void execute(Runnable task) {
        worker().post(task);
    }

    /** Runs task on the worker thread after delay milliseconds. */
    static void executeDelayed(Runnable task, long delay) {
        worker().postDelayed(task, delay);
    }

    /** Runs task on the thread of executor. */
    static void execute(Runnable task, Handler executor) {
        // Unlike the other run methods, this one posts to whatever Handler the caller supplies.
        executor.post(task);
    }

    /** The worker thread's handler. */
    static Handler getExecutor() {
        return worker();
    }

    // ---- the scripts' timers ----

    /** A script timer: the task it runs and, for an interval, its period. */
    private static final class Scheduled {
        final TimerTask task;
        final long period;
        /**
         * The wrapper currently scheduled, or null when stopped; resumeTimer relies on null to
         * tell a paused timer from a running one.
         */
        TimerTask running;

        Scheduled(TimerTask task, long period) {
            this.task = task;
            this.period = period;
        }

        void start(long delay) {
            // A new wrapper is made on each start, because a TimerTask that has been scheduled or
            // cancelled cannot be scheduled again.
            running = new TimerTask() {
                @Override
                public void run() {
                    task.run();
                }
            };
            // A positive period means a repeating timer and anything else means a single run.
            if (period > 0) {
                timer().schedule(running, delay, period);
            } else {
                timer().schedule(running, delay);
            }
        }

        void stop() {
            if (running != null) {
                running.cancel();
                running = null;
            }
        }
    }

    private static synchronized Timer timer() {
        if (timer == null) {
            // A daemon thread, so pending script timers do not keep the JVM alive.
            timer = new Timer("AdQualityTimer", true);
        }
        return timer;
    }

    private static synchronized void start(TimerTask task, long delay, long period) {
        Scheduled old = scheduled.get(task);
        if (old != null) {
            old.stop();
        }
        Scheduled timed = new Scheduled(task, period);
        scheduled.put(task, timed);
        timed.start(delay);
    }

    /** Runs task every period milliseconds, the first time after one period. */
    static void setInterval(TimerTask task, long period) {
        // The delay equals the period, so the first run comes one period later; a period of 0
        // repeats every 1 ms, because Timer rejects a non-positive period.
        start(task, period, Math.max(period, 1));
    }

    /** Runs task once, at once. */
    static void setTimeout(TimerTask task) {
        // A delay of 0 with a period of 0 schedules a single run straight away on the timer
        // thread.
        start(task, 0, 0);
    }

    /** Runs task once after delay milliseconds. */
    static void runOnceAfter(TimerTask task, long delay) {
        start(task, delay, 0);
    }

    /** Cancels task for good. */
    static synchronized void clearTimeout(TimerTask task) {
        Scheduled timed = scheduled.remove(task);
        if (timed != null) {
            timed.stop();
        }
        // The caller's own task is cancelled as well as its wrapper, even when it was never
        // registered here.
        task.cancel();
    }

    /** Stops task until resumeTimer. */
    static synchronized void pauseTimer(TimerTask task) {
        Scheduled timed = scheduled.get(task);
        if (timed != null) {
            // Stopping leaves the entry in the map so that resumeTimer can still find it.
            timed.stop();
        }
    }

    /** Starts a paused task again, an interval after one period. */
    static synchronized void resumeTimer(TimerTask task) {
        Scheduled timed = scheduled.get(task);
        if (timed != null && timed.running == null) {
            // The period is used as the delay; a one-shot timer has period 0, so on resume it runs
            // at once and only once.
            timed.start(timed.period);
        }
    }
}
