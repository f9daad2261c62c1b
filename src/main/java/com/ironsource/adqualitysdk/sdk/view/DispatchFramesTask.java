/*
 * One step of the frame loop. While the scheduler's flag is set, it posts every registered
 * listener task to the main handler and re-arms a Choreographer frame callback that runs this task
 * again on the next frame. Once the flag is cleared, it drops the callback and the loop ends.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.view.Choreographer;

import java.util.AbstractMap;
import java.util.Set;

final class DispatchFramesTask extends BaseTask {
    private FrameCallbackScheduler scheduler;

    public DispatchFramesTask(FrameCallbackScheduler frameCallbackScheduler) {
        this.scheduler = frameCallbackScheduler;
    }

    @Override
    public final void run() {
        if (FrameCallbackScheduler.isFrameScheduled(this.scheduler)) {
            // Iterates over a copy, so listeners added or removed while tasks are being posted do
            // not disturb this loop.
            AbstractMap map = FrameCallbackScheduler.copyListeners(this.scheduler);
            for (Executable listener : (Set<Executable>) map.keySet()) {
                FrameCallbackScheduler.getMainHandler(this.scheduler).post((Runnable) map.get(listener));
            }
            // The frame callback is created once and reused on later frames until the loop ends
            // and it is set back to null.
            if (FrameCallbackScheduler.getFrameCallback(this.scheduler) == null) {
                FrameCallbackScheduler.setFrameCallback(this.scheduler, new FrameTickCallback(this));
            }
            Choreographer.getInstance().postFrameCallback(FrameCallbackScheduler.getFrameCallback(this.scheduler));
            return;
        }
        FrameCallbackScheduler.setFrameCallback(this.scheduler, null);
    }

}
