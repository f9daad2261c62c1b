// Stand-in for Material's private SideSheetBehavior.StateSettlingTracker and the SideSheetBehavior
// members its settle runnable reads: only the members DeferredActionRunnable (action 19) uses.
package com.google.android.material.sidesheet;

import androidx.customview.widget.ViewDragHelper;

/**
 * These members are public and abstract here, while SideSheetBehavior keeps them private.
 */
public abstract class StateSettlingTracker {
    public int targetState;
    public boolean isContinueSettlingRunnablePosted;
    /** The behavior the tracker belongs to. */
    public Behavior behavior;

    public abstract void continueSettlingToState(int targetState);

    /** SideSheetBehavior's viewDragHelper, state and setStateInternal. */
    public abstract static class Behavior {
        public ViewDragHelper viewDragHelper;
        public int state;

        public abstract void setStateInternal(int state);
    }
}
