/*
 * Watches views reported by ViewTrackerRegistry and captures touch events inside them, handing
 * each event to a background task. startTracking registers a callback. For each added view group,
 * that callback picks a container and, depending on ActivityChecker, either hooks a touch listener
 * onto every view in it or covers it with an invisible TouchOverlay. A layout-change listener on
 * the container repeats this attachment on every layout change, so views added later are covered
 * too. All touches end in handleTouch, which copies the event and queues a TouchDispatchTask.
 * clearOverlays undoes the overlays and the registration.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public final class ViewTracker {
   private static int counter;
   private static int step = 1;
   /**
    * charTable and charOffset feed decode, which indexes into the table and subtracts the offset.
    * useBytes and useChars choose which input form decode reads.
    */
   private static int charOffset = 4;
   private static boolean useChars = true;
   private static boolean useBytes = true;
   private static ViewTracker instance;
   private static char[] charTable = {};
   private ViewCallback viewCallback;
   /**
    * Weak keys let overlays drop out once their views are discarded. The values are placeholders;
    * only the key set is used, by clearOverlays.
    */
   private Map<RelativeLayout, Object> overlays = new WeakHashMap<>();
   /**
    * Holds -1 in every slot until updateState stores a real state.
    */
   private TouchState state = new TouchState(-1, -1, -1L, -1L);

   /**
    * Lazily creates the single tracker. The class lock makes concurrent first calls share one
    * instance.
    */
   public static synchronized ViewTracker getInstance() {
      step = (counter + 97) % 128;
      if (instance == null) {
         instance = new ViewTracker();
      }

      ViewTracker result = instance;
      counter = (step + 51) % 128;
      return result;
   }

   /**
    * Static route that lets callers build a layout listener for a group through the private
    * createLayoutListener.
    */
   public static View.OnLayoutChangeListener newLayoutListener(ViewTracker tracker, ViewGroup group) {
      int i = step + 79;
      counter = i % 128;
      if (i % 2 != 0) {
         tracker.createLayoutListener(group);
         throw null;
      }
      return tracker.createLayoutListener(group);
   }

   /**
    * The listener captures this tracker and the group given here, not the view whose layout
    * changed, so every change re-runs the attachment for that same group.
    */
   private View.OnLayoutChangeListener createLayoutListener(ViewGroup group) {
      ViewTracker tracker = this;
      View.OnLayoutChangeListener listener = new View.OnLayoutChangeListener() {
         private static int listenerStep = 1;
         private static int listenerCounter;
         private static char[] listenerChars = {};

         // Rebuilds an obfuscated string from the character table.
         private static String decodeMessage(String mask, boolean reverse, int[] params) {
            byte[] maskBytes;
            try {
               maskBytes = mask != null ? mask.getBytes("") : null;
            } catch (Throwable e) {
               throw rethrow(e);
            }

            String result;
            // BufferState.index is a shared static cursor, so the whole rebuild runs under its
            // lock.
            synchronized (BufferState.lock) {
               int start = params[0];
               int length = params[1];
               int shift = params[2];
               int rotation = params[3];
               char[] table = listenerChars;
               // params holds start, length, shift and rotation in that order. length characters
               // are copied from listenerChars starting at start, so start plus length must fit in
               // the table.
               char[] chars = new char[length];
               System.arraycopy(table, start, chars, 0, length);
               if (maskBytes != null) {
                  char[] decoded = new char[length];
                  BufferState.index = 0;
                  char previous = '\0';
                  while (BufferState.index < length) {
                     int pos = BufferState.index;
                     // Each character becomes twice its value, plus the mask bit, minus the
                     // previous decoded character. For chars 3 and 5 with mask bits 1 and 0, the
                     // first gives 6+1-0=7 and the second gives 10-7=3.
                     if (maskBytes[pos] == 1) {
                        decoded[pos] = (char) ((chars[pos] << 1) + 1 - previous);
                     } else {
                        decoded[pos] = (char) ((chars[pos] << 1) - previous);
                     }
                     previous = decoded[pos];
                     BufferState.index = pos + 1;
                  }
                  chars = decoded;
               }

               // Moves the first rotation characters to the end. With length 5 and rotation 2,
               // abcde becomes cdeab.
               if (rotation > 0) {
                  char[] copy = new char[length];
                  System.arraycopy(chars, 0, copy, 0, length);
                  int rest = length - rotation;
                  System.arraycopy(copy, 0, chars, rest, rotation);
                  System.arraycopy(copy, rotation, chars, 0, rest);
               }

               if (reverse) {
                  char[] reversed = new char[length];
                  BufferState.index = 0;
                  while (BufferState.index < length) {
                     int pos = BufferState.index;
                     reversed[pos] = chars[length - pos - 1];
                     BufferState.index = pos + 1;
                  }
                  chars = reversed;
               }

               // The shift is subtracted from every character after rotation and reversal have
               // been applied.
               if (shift > 0) {
                  BufferState.index = 0;
                  while (BufferState.index < length) {
                     int pos = BufferState.index;
                     chars[pos] -= params[2];
                     BufferState.index = pos + 1;
                  }
               }

               result = new String(chars);
            }
            return result;
         }

         @Override
         public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            listenerCounter = (listenerStep + 59) % 128;
            // Re-attaches only while SdkSettings reports inactive. Any failure is reported and
            // ends this callback without rethrowing, so the layout pass continues.
            if (!SdkSettings.getInstance().isActive()) {
               try {
                  ViewTracker.attachTo(tracker, group, this);
               } catch (Throwable e) {
                  ErrorReporter.report(decodeMessage("", false, new int[]{}).intern(), decodeMessage(null, true, new int[]{}).intern(), e, false);
                  return;
               }

               listenerStep = (listenerCounter + 7) % 128;
            }
         }
      };
      step = (counter + 121) % 128;
      return listener;
   }

   /**
    * Does nothing unless tracking was started. It detaches each overlay from its parent, empties
    * the map, unregisters the callback and nulls it, so a later startTracking registers afresh.
    */
   public final synchronized void clearOverlays() {
      if (this.viewCallback != null) {
         step = (counter + 121) % 128;
         Iterator<RelativeLayout> iterator = this.overlays.keySet().iterator();

         while (iterator.hasNext()) {
            View overlay = iterator.next();
            ViewParent parent = overlay.getParent();
            if (parent instanceof ViewGroup) {
               int i = step + 1;
               counter = i % 128;
               if (i % 2 == 0) {
                  ((ViewGroup) parent).removeView(overlay);
                  continue;
               }
               ((ViewGroup) parent).removeView(overlay);
               throw null;
            }
         }

         this.overlays.clear();
         ViewTrackerRegistry.getInstance().removeListener(this.viewCallback);
         this.viewCallback = null;
      }
   }

   private void dispatchTouch(MotionEvent event) {
      try {
         // The task runs later, while the framework may recycle the event once dispatch returns,
         // so the task receives a copy made by MotionEvent.obtain.
         MotionEvent copy = MotionEvent.obtain(event);
         TaskRunner.execute(new TouchDispatchTask(this, copy));
      } catch (Throwable e) {
         // Failures while copying or queuing are reported and that touch is dropped.
         ErrorReporter.report(decode(MotionEvent.axisFromString("") + 128, null, null, "").intern(), decode((ViewConfiguration.getTouchSlop() >> 8) + 127, null, null, "").intern(), e, false);
         return;
      }

      int i = step + 111;
      counter = i % 128;
      if (i % 2 != 0) {
         throw null;
      }
   }

   /**
    * Static entry used by the layout listener and the view callback to reach the private
    * attachIfNeeded.
    */
   public static void attachTo(ViewTracker tracker, ViewGroup group, View.OnLayoutChangeListener listener) {
      step = (counter + 43) % 128;
      tracker.attachIfNeeded(group, listener);
      counter = (step + 55) % 128;
   }

   /**
    * Static route to findContainer; startTracking passes the activity's content view as the
    * descendant.
    */
   public static ViewGroup resolveContainer(ViewGroup root, ViewGroup descendant) {
      step = (counter + 43) % 128;
      ViewGroup result = findContainer(root, descendant);
      int i = step + 57;
      counter = i % 128;
      if (i % 2 != 0) {
         int crash = 42 / 0;
      }
      return result;
   }

   // Walks up from the descendant until the parent is the root.
   private static ViewGroup findContainer(ViewGroup root, ViewGroup descendant) {
      // When no content view is found, the root itself is used.
      if (descendant == null) {
         return root;
      }

      ViewGroup previous = descendant;
      ViewGroup current = descendant;
      while (current != null) {
         ViewParent parent = current.getParent();
         // Returns the group one step below the one whose parent is root. For content C under P
         // under Q under root, the loop stops at Q and returns P; if C sits directly under root, C
         // itself comes back.
         if (parent == root) {
            if (previous == current) {
               counter = (step + 81) % 128;
               return current;
            }
            return previous;
         }

         // If the chain of view groups ends before reaching root, as happens when the descendant
         // is not inside root, the topmost group reached is returned.
         if (!(parent instanceof ViewGroup)) {
            break;
         }

         counter = (step + 93) % 128;
         previous = current;
         current = (ViewGroup) parent;
      }

      return current;
   }

   private static void attachTouchListener(View view, TouchEvent.TouchListener listener) {
      counter = (step + 109) % 128;
      TouchHelper.setTouchListener(view, listener);
      int i = counter + 109;
      step = i % 128;
      if (i % 2 == 0) {
         throw null;
      }
   }

   /**
    * Registers at most one callback: while viewCallback is set, further calls change nothing.
    */
   public final synchronized void startTracking() {
      counter = (step + 73) % 128;
      if (this.viewCallback == null) {
         ViewTracker tracker = this;
         this.viewCallback = new ViewCallback() {
            @Override
            public final void onViewAdded(View view) {
               // While SdkSettings reports active, every added view removes the overlays and the
               // registration instead of attaching anything.
               if (!SdkSettings.getInstance().isActive()) {
                  if (view instanceof ViewGroup) {
                     ViewGroup group = (ViewGroup) view;
                     // For views whose context is an Activity, the content view's container inside
                     // this group replaces the group itself.
                     if (group.getContext() instanceof Activity) {
                        group = ViewTracker.resolveContainer(group, (ViewGroup) ((Activity) group.getContext()).findViewById(android.R.id.content));
                     }

                     // Each attachment gets a fresh layout listener bound to the chosen group.
                     ViewTracker.attachTo(tracker, group, ViewTracker.newLayoutListener(tracker, group));
                  }
               } else {
                  tracker.clearOverlays();
               }
            }

            @Override
            public final void onViewRemoved(View view) {
            }
         };
         ViewTrackerRegistry.getInstance().addListener(this.viewCallback);
         counter = (step + 67) % 128;
      }
   }

   /**
    * Synchronized with setState, so readers see the latest TouchState stored through updateState.
    */
   public final synchronized TouchState getState() {
      int i = counter = (step + 73) % 128;
      TouchState result = this.state;
      int i1 = i + 19;
      step = i1 % 128;
      if (i1 % 2 == 0) {
         int crash = 96 / 0;
      }
      return result;
   }

   private void attachTouchListeners(ViewGroup group, View.OnLayoutChangeListener listener) {
      ViewTracker tracker = this;
      // The touch listener forwards every event to handleTouch.
      TouchEvent.TouchListener touchListener = new TouchEvent.TouchListener() {
         @Override
         public final boolean onTouch(TouchEvent touchEvent, View view, MotionEvent event) {
            ViewTracker.handleTouch(tracker, event);
            return true;
         }
      };
      // Views may only be changed on the main thread, so the hooking is posted to the main looper
      // and happens after this method returns.
      new Handler(Looper.getMainLooper()).post(new BaseTask() {
         @Override
         public final void run() {
            ViewTracker.addTouchListener(group, touchListener);
            for (int i = 0; i < group.getChildCount(); i++) {
               View child = group.getChildAt(i);
               // Nested groups go through hookTouchListeners, which posts a task of their own.
               // Each deeper level is therefore hooked in a later main-thread message and also
               // gets the layout listener.
               if (child instanceof ViewGroup) {
                  ViewTracker.hookTouchListeners(tracker, (ViewGroup) child, listener);
               } else {
                  ViewTracker.addTouchListener(child, touchListener);
               }
            }
            // Removing before adding keeps a single registration when layout changes trigger this
            // again.
            group.removeOnLayoutChangeListener(listener);
            group.addOnLayoutChangeListener(listener);
         }
      });
      int i = step + 31;
      counter = i % 128;
      if (i % 2 != 0) {
         throw null;
      }
   }

   /**
    * Public route used by the posted task to reach attachTouchListener, which installs the
    * listener through TouchHelper.
    */
   public static void addTouchListener(View view, TouchEvent.TouchListener listener) {
      counter = (step + 83) % 128;
      attachTouchListener(view, listener);
      counter = (step + 27) % 128;
   }

   // Rebuilds an obfuscated string from the character table.
   private static String decode(int offset, String chars, int[] codes, String bytes) {
      try {
         byte[] byteData = bytes != null ? bytes.getBytes("") : null;
         char[] charData = chars != null ? chars.toCharArray() : null;
         String result;
         // DecodeState2 holds a shared static length and cursor, so decoding runs under its lock.
         synchronized (DecodeState2.lock) {
            char[] table = charTable;
            int shift = charOffset;
            // useBytes is tested first, then useChars, and codes is used otherwise. In every case
            // the source is read from its last element to its first, each value is moved by offset
            // to index charTable, and charOffset is subtracted from the entry.
            if (useBytes) {
               char[] out = new char[DecodeState2.length = byteData.length];
               DecodeState2.index = 0;
               while (DecodeState2.index < DecodeState2.length) {
                  int pos = DecodeState2.index;
                  out[pos] = (char) (table[byteData[DecodeState2.length - 1 - pos] + offset] - shift);
                  DecodeState2.index = pos + 1;
               }
               return new String(out);
            }

            if (useChars) {
               char[] out = new char[DecodeState2.length = charData.length];
               DecodeState2.index = 0;
               while (DecodeState2.index < DecodeState2.length) {
                  int pos = DecodeState2.index;
                  out[pos] = (char) (table[charData[DecodeState2.length - 1 - pos] - offset] - shift);
                  DecodeState2.index = pos + 1;
               }
               return new String(out);
            }

            char[] out = new char[DecodeState2.length = codes.length];
            DecodeState2.index = 0;
            while (DecodeState2.index < DecodeState2.length) {
               int pos = DecodeState2.index;
               out[pos] = (char) (table[codes[DecodeState2.length - 1 - pos] - offset] - shift);
               DecodeState2.index = pos + 1;
            }
            result = new String(out);
         }
         return result;
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   /**
    * Static entry that stores a new TouchState through the synchronized setState.
    */
   public static void updateState(ViewTracker tracker, TouchState newState) {
      counter = (step + 103) % 128;
      tracker.setState(newState);
      int i = step + 35;
      counter = i % 128;
      if (i % 2 != 0) {
         throw null;
      }
   }

   private void attachIfNeeded(ViewGroup group, View.OnLayoutChangeListener listener) {
      // Null groups are ignored, and groups holding only TextView children are skipped before any
      // activity checks.
      if (group != null) {
         int i = counter + 123;
         step = i % 128;
         if (i % 2 == 0) {
            boolean onlyText = containsOnlyTextViews(group);
            int crash = 79 / 0;
            if (onlyText) {
               return;
            }
         } else if (containsOnlyTextViews(group)) {
            return;
         }

         // Excluded activities get an overlay. Otherwise listeners are hooked only if
         // ActivityChecker allows the activity; when it is neither excluded nor allowed, nothing
         // is attached.
         Activity activity = ViewUtils.getActivity(group);
         if (!ActivityChecker.getInstance().isExcluded(activity)) {
            if (ActivityChecker.getInstance().isAllowed(activity)) {
               int i1 = counter + 57;
               step = i1 % 128;
               int i2 = i1 % 2;
               this.attachTouchListeners(group, listener);
               if (i2 == 0) {
                  throw null;
               }
            }
         } else {
            step = (counter + 97) % 128;
            // Every overlay gets this fixed id, so the lookup finds one already in the group and
            // repeated layout passes don't stack overlays.
            if (group.findViewById(160766228) == null) {
               this.addOverlay(group, listener);
            }
         }
      }
   }

   private void addOverlay(ViewGroup group, View.OnLayoutChangeListener listener) {
      TouchOverlay overlay = new TouchOverlay(this, group.getContext());
      // Zero alpha keeps the overlay unseen while it still takes part in touch dispatch.
      overlay.setAlpha(0.0F);
      synchronized (this) {
         // Recorded under the instance lock, so the synchronized clearOverlays can find and remove
         // it.
         this.overlays.put(overlay, new Object());
      }

      overlay.setId(160766228);
      // The view is added later on the main thread by AddOverlayTask, sized to fill the group.
      new Handler(Looper.getMainLooper()).post(new AddOverlayTask(group, overlay, listener));
   }

   private synchronized void setState(TouchState newState) {
      int i = counter;
      this.state = newState;
      step = (i + 59) % 128;
   }

   /**
    * Common sink for touches from both the overlay and the hooked listeners; it only forwards to
    * dispatchTouch.
    */
   public static void handleTouch(ViewTracker tracker, MotionEvent event) {
      int i = counter + 117;
      step = i % 128;
      int i1 = i % 2;
      tracker.dispatchTouch(event);
      if (i1 == 0) {
         throw null;
      }
      int i2 = step + 25;
      counter = i2 % 128;
      if (i2 % 2 != 0) {
         throw null;
      }
   }

   private static boolean containsOnlyTextViews(ViewGroup group) {
      try {
         if (group.getChildCount() == 0) {
            int i = step + 19;
            counter = i % 128;
            return i % 2 != 0;
         }

         step = (counter + 43) % 128;
         // Returns false at the first child that is not a TextView or a subclass of one, so any
         // other view makes the group worth tracking.
         for (int i = 0; i < group.getChildCount(); i++) {
            if (!(group.getChildAt(i) instanceof TextView)) {
               return false;
            }
            counter = (step + 59) % 128;
         }
         return true;
      } catch (Throwable e) {
         // On any failure it logs quietly and returns false, so the group is treated as trackable.
         AdQualityLogger.logThrowableQuiet(decode(TextUtils.lastIndexOf("", '0', 0, 0) + 128, null, null, "").intern(), decode((ViewConfiguration.getTouchSlop() >> 8) + 127, null, null, "").intern(), e);
         return false;
      }
   }

   /**
    * Private, so getInstance is the only way to obtain a tracker.
    */
   private ViewTracker() {
   }

   /**
    * Static entry used by the posted task to recurse into nested groups.
    */
   public static void hookTouchListeners(ViewTracker tracker, ViewGroup group, View.OnLayoutChangeListener listener) {
      int i = step + 17;
      counter = i % 128;
      int i1 = i % 2;
      tracker.attachTouchListeners(group, listener);
      if (i1 != 0) {
         throw null;
      }
      int i2 = counter + 49;
      step = i2 % 128;
      if (i2 % 2 == 0) {
         throw null;
      }
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The unchecked cast to T lets a checked throwable escape methods that declare none. The
      // RuntimeException return type only lets callers write throw rethrow(e).
      throw (T) thrown;
   }
}
