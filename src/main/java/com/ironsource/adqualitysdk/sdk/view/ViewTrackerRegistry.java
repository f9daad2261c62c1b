/*
 * Singleton that keeps trackedViews in step with TouchHelper.getViews and tells ViewCallback
 * listeners when views appear or disappear. Adding a listener registers the updater with
 * FrameCallbackScheduler, so the updater runs once per frame and fires added or removed events
 * from its diff. A new listener also hears about the views already tracked. Removing the last
 * listener posts removal of the updater, which stops the per-frame diff.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class ViewTrackerRegistry {
    private static ViewTrackerRegistry instance;

    private List<ViewCallback> listeners;

    /**
     * Scratch list used only during one updater run and left empty between runs.
     */
    private List<View> previousViews;

    private List<View> trackedViews;

    /**
     * The single diff routine. The same instance is added to and removed from the scheduler, so
     * its map key matches on removal.
     */
    private Executable updater;

    public static List getTrackedViews(ViewTrackerRegistry registry) {
        return registry.trackedViews;
    }

    public static synchronized ViewTrackerRegistry getInstance() {
        ViewTrackerRegistry registry;
        synchronized (ViewTrackerRegistry.class) {
            if (instance == null) {
                instance = new ViewTrackerRegistry();
            }
            registry = instance;
        }
        return registry;
    }

    public static List getPreviousViews(ViewTrackerRegistry registry) {
        return registry.previousViews;
    }

    /**
     * Synchronized like addListener and removeListener, so the listener list does not change while
     * it is being iterated.
     */
    private synchronized void notifyViewAdded(View view) {
        for (ViewCallback listener : this.listeners) {
            listener.onViewAdded(view);
        }
    }

    private synchronized void notifyViewRemoved(View view) {
        for (ViewCallback listener : this.listeners) {
            listener.onViewRemoved(view);
        }
    }

    public static void dispatchViewAdded(ViewTrackerRegistry registry, View view) {
        registry.notifyViewAdded(view);
    }

    public final void addListener(ViewCallback viewCallback) {
        synchronized (this) {
            this.listeners.add(viewCallback);
        }
        // Posted on every add; the scheduler map is keyed by the updater, so repeated adds still
        // leave one entry.
        TaskRunner.post(new AddListenerTask(FrameCallbackScheduler.getInstance(), this.updater));
        TaskRunner.execute(new BaseTask() {
            @Override
            public final void run() {
                // A new listener hears of the views already tracked as added.
                for (View view : (List<View>) ViewTrackerRegistry.getTrackedViews(ViewTrackerRegistry.this)) {
                    viewCallback.onViewAdded(view);
                }
            }

        });
    }

    public static void dispatchViewRemoved(ViewTrackerRegistry registry, View view) {
        registry.notifyViewRemoved(view);
    }

    private ViewTrackerRegistry() {
        this.trackedViews = new ArrayList();
        this.listeners = new ArrayList();
        this.previousViews = new ArrayList();
        this.updater = new Executable() {
            @Override
            public final void execute() {
                ViewTrackerRegistry registry = ViewTrackerRegistry.this;
                int j;
                List viewsOrdered = TouchHelper.getViews();
                // Starts by treating every tracked view as gone; views that are still present are
                // struck off in the loop below.
                ViewTrackerRegistry.getPreviousViews(registry).clear();
                ViewTrackerRegistry.getPreviousViews(registry).addAll(ViewTrackerRegistry.getTrackedViews(registry));
                for (int i = 0; i < viewsOrdered.size(); i++) {
                    View view = (View) viewsOrdered.get(i);
                    // Whatever remains in previousViews after this loop was tracked before but is
                    // missing now.
                    ViewTrackerRegistry.getPreviousViews(registry).remove(view);
                    // A view that is already tracked is skipped, so each view's added event fires
                    // once until the view is removed.
                    if (!ViewTrackerRegistry.getTrackedViews(registry).contains(view)) {
                        ViewTrackerRegistry.getTrackedViews(registry).add(view);
                        ViewTrackerRegistry.dispatchViewAdded(registry, view);
                    }
                }
                // Example: with tracked [A, B] and current [B, C], previous ends as [A]. C is
                // added and reported, then A is removed and reported, leaving tracked [B, C].
                for (j = 0; j < ViewTrackerRegistry.getPreviousViews(registry).size(); ++j) {
                    View view2 = (View) ViewTrackerRegistry.getPreviousViews(registry).get(j);
                    ViewTrackerRegistry.getTrackedViews(registry).remove(view2);
                    ViewTrackerRegistry.dispatchViewRemoved(registry, view2);
                }
                // Cleared so the scratch list holds no view references between frames.
                ViewTrackerRegistry.getPreviousViews(registry).clear();
            }

        };
    }

    public final void removeListener(ViewCallback viewCallback) {
        synchronized (this) {
            this.listeners.remove(viewCallback);
            // Only removing the last listener detaches the updater; other removals leave the diff
            // running for the remaining listeners.
            if (this.listeners.size() == 0) {
                TaskRunner.post(new RemoveListenerTask(FrameCallbackScheduler.getInstance(), this.updater));
            }
        }
    }

}
