/*
 * Adds an overlay filling the whole parent view group and makes sure the parent carries the given
 * layout-change listener. ViewTracker.addOverlay posts this task to the main looper, because views
 * may only be changed there.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

final class AddOverlayTask extends BaseTask {
   private View.OnLayoutChangeListener listener;
   private ViewGroup parent;
   private RelativeLayout overlay;

   public AddOverlayTask(ViewGroup parent, RelativeLayout overlay, View.OnLayoutChangeListener listener) {
      this.parent = parent;
      this.overlay = overlay;
      this.listener = listener;
   }

   @Override
   public final void run() {
      this.parent.addView(this.overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      // Removing the listener before adding it keeps at most one registration if this task runs
      // again for the same parent.
      this.parent.removeOnLayoutChangeListener(this.listener);
      this.parent.addOnLayoutChangeListener(this.listener);
   }
}
