package com.ironsource.adqualitysdk.sdk.view;

final class Context2$10 extends BaseTask {
    private Job job;

    public Context2$10(Job aJob) {
        job = aJob;
    }

    @Override
    public final void run() {
        TaskRunner.execute(job);
    }
}
