/*
 * A task whose only job, when run, is to hand the wrapped job to the worker thread through
 * TaskRunner.execute.
 */
package com.ironsource.adqualitysdk.sdk.view;

final class VariableScope$10 extends BaseTask {
    private BaseTask job;

    public VariableScope$10(BaseTask aJob) {
        job = aJob;
    }

    @Override
    public final void run() {
        TaskRunner.execute(job);
    }
}
