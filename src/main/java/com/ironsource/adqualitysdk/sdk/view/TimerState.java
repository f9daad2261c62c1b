/*
 * Takes thread CPU time and elapsed real time at construction and reports the time passed since
 * each. getCpuTime subtracts the constructing thread's CPU time from the calling thread's, so it
 * measures one thread's use only when both are the same thread.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.os.SystemClock;

/**
 * The process clocks when the SDK started: CPU time, wall time, and the wall time since.
 */
final class TimerState {
    private final long startCpu = SystemClock.currentThreadTimeMillis();
    private final long startWall = SystemClock.elapsedRealtime();

    long getCpuTime() {
        return SystemClock.currentThreadTimeMillis() - startCpu;
    }

    long getStartWall() {
        return startWall;
    }

    long getWallTotal() {
        return SystemClock.elapsedRealtime() - startWall;
    }
}
