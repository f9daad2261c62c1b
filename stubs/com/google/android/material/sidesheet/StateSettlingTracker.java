// Stand-in for Material's private SideSheetBehavior.StateSettlingTracker and the SideSheetBehavior
// members its settle runnable reads: only the members DeferredActionRunnable (action 19) uses.
package com.google.android.material.sidesheet;

import androidx.customview.widget.ViewDragHelper;

public abstract class StateSettlingTracker {
    /** targetState. */
    public int a;
    /** isContinueSettlingRunnablePosted. */
    public boolean b;
    /** The behavior the tracker belongs to. */
    public Behavior this$0;

    /** continueSettlingToState(targetState). */
    public abstract void a(int targetState);

    /** SideSheetBehavior's viewDragHelper (i), state (h) and setStateInternal (s). */
    public abstract static class Behavior {
        public ViewDragHelper i;
        public int h;

        public abstract void s(int state);
    }
}
