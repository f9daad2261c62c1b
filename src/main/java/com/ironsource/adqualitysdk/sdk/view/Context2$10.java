package com.ironsource.adqualitysdk.sdk.view;

final class Context2$10 extends BaseTask {
    private BaseTask job;

    public Context2$10(BaseTask aJob) {
        job = aJob;
    }

    @Override
    public final void run() {
        TaskRunner.execute(job);
    }
}
