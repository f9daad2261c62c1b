/*
 * Carries an int found by DecryptingTask and passes it to that task's callback through onPosition
 * when the runner executes it.
 */
package com.ironsource.adqualitysdk.sdk.view;

final class ResultDispatchTask extends BaseTask {
   private int position;
   private DecryptingTask task;

   public ResultDispatchTask(DecryptingTask task, int position) {
      this.task = task;
      this.position = position;
   }

   @Override
   public final void run() {
      this.task.callback.onPosition(this.position);
   }
}
