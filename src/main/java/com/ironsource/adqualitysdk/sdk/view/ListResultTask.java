/*
 * Delivers an already built list to the ReportTask's callback when run, so delivery can be queued
 * apart from the work that produced it.
 */
package com.ironsource.adqualitysdk.sdk.view;

import java.util.List;

final class ListResultTask extends BaseTask {
   private ReportTask task;
   private List items;

   public ListResultTask(ReportTask task, List items) {
      this.task = task;
      this.items = items;
   }

   @Override
   public final void run() {
      this.task.callback.onItems(this.items);
   }
}
