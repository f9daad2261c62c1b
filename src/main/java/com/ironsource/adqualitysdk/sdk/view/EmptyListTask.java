/*
 * Reports an empty result to the ReportTask's callback, passing a fresh ArrayList on each run.
 */
package com.ironsource.adqualitysdk.sdk.view;

import java.util.ArrayList;

final class EmptyListTask extends BaseTask {
   private ReportTask task;

   public EmptyListTask(ReportTask task) {
      this.task = task;
   }

   @Override
   public final void run() {
      this.task.callback.onItems(new ArrayList<>());
   }
}
