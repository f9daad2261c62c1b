/*
 * An invisible layout that ViewTracker places over a view group to observe touches. Each event
 * reaching its intercept step goes to the tracker, and the superclass decision is returned
 * unchanged.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

final class TouchOverlay extends RelativeLayout {
   private ViewTracker tracker;

   public TouchOverlay(ViewTracker tracker, Context context) {
      super(context);
      this.tracker = tracker;
   }

   @Override
   public final boolean onInterceptTouchEvent(MotionEvent event) {
      ViewTracker.handleTouch(this.tracker, event);
      return super.onInterceptTouchEvent(event);
   }
}
