// Stand-in for the ironSource SDK's IronSourceThreadManager: its minified statics b (run a task,
// then release the waiting thread) and c (release the waiting thread), as the app's runnables call them.
package com.ironsource.environment.thread;

import java.util.concurrent.CountDownLatch;

public final class IronSourceThreadManager {
    private IronSourceThreadManager() {
    }

    /** Runs the task, then counts the latch down (also when the task throws). */
    public static void b(Runnable task, CountDownLatch latch) {
        try {
            task.run();
        } finally {
            latch.countDown();
        }
    }

    /** Counts the latch down. */
    public static void c(CountDownLatch latch) {
        latch.countDown();
    }
}
