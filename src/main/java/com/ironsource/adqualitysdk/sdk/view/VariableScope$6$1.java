/*
 * Carries one event name and its argument list to a later run, where both go back to the owning
 * listener's dispatchToOwner for the second, non-immediate delivery.
 */
package com.ironsource.adqualitysdk.sdk.view;

import java.util.List;

final class VariableScope$6$1 extends BaseTask {
    /**
     * Kept by reference, so run reaches the listener's context and activity filter as they are
     * when the task executes.
     */
    private VariableScope$6 outer;
    private String message;
    private List args;

    public VariableScope$6$1(VariableScope$6 anOuter, String aMessage, List aArgs) {
        outer = anOuter;
        message = aMessage;
        args = aArgs;
    }

    /**
     * The static dispatchToOwner is called instead of dispatchEvent, so a queued run delivers once
     * and never queues a further task.
     */
    @Override
    public final void run() {
        VariableScope$6.dispatchToOwner(outer, message, args);
    }
}
