/*
 * Receives activity lifecycle callbacks and acts only on activities that VariableScope.isTracked
 * accepts against the stored list. For those it builds a message name and dispatches it on the
 * scope twice: once at once with the third dispatch flag true, then again from the worker thread
 * through VariableScope$3$5. The name is made by getbusma, which rebuilds text from the static
 * character table re while holding BufferState.lock. cracce and darp are static counters rewritten
 * on every callback.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.app.Activity;

import java.util.Collections;
import java.util.List;

import com.ironsource.adqualitysdk.sdk.view.Strings.DecoderMath;

final class VariableScope$3 implements ActivityCallbacks {
    final VariableScope context;
    private List activities;

    // Decodes a string from the shared character table using the given offsets.
    private static String getbusma(String s , boolean b, int[] o) {
        try {
            char c = 0;
            byte[] bp = null;
            if (s != null)
                bp = s.getBytes("");
            // Every step uses BufferState.pointer as its loop index, so holding the lock keeps
            // concurrent calls from moving each other's position.
            synchronized (BufferState.lock) {
                // o[0] is the start in re and o[1] the length of the slice copied out; o[2] and
                // o[3] control later steps.
                char[] cm = new char[o[1]];
                System.arraycopy(re, o[0], cm, 0, o[1]);
                char temp[] = null;

                // When s is non-null, its bytes choose for each position whether 1 is added after
                // doubling, and each output character subtracts the previous one, so the result
                // depends on order.
                if (bp != null) {
                    temp = new char[o[1]];

                    BufferState.pointer = 0;

                    while (BufferState.pointer < o[1]) {
                        if (bp[BufferState.pointer] == 1) {
                            temp[BufferState.pointer] = (char) (((cm[BufferState.pointer] << 1)) + 1 - c);
                        } else {
                            temp[BufferState.pointer] = (char) ((cm[BufferState.pointer] << 1) - c);
                        }
                        c = temp[BufferState.pointer];
                        BufferState.pointer++;
                    }

                    cm = temp;
                }


                // Rotates left by o[3], moving the first o[3] characters to the end: length 5 with
                // o[3] 2 turns abcde into cdeab.
                if (o[3] > 0) {
                    temp = new char[o[1]];
                    System.arraycopy(cm, 0, temp, 0, o[1]);
                    System.arraycopy(temp, 0, cm, o[1] - o[3], o[3]);
                    System.arraycopy(temp, o[3], cm, 0, o[1] - o[3]);
                }

                // b reverses the slice, after any rotation and before the final shift.
                if (b) {
                    temp = new char[o[1]];
                    BufferState.pointer = 0;
                    while (BufferState.pointer < o[1]) {
                        temp[BufferState.pointer] = cm[o[1] - BufferState.pointer - 1];
                        BufferState.pointer++;
                    }
                    cm = temp;
                }

                // Every character is finally lowered by o[2], with char arithmetic wrapping modulo
                // 65536.
                if (o[2] > 0) {
                    BufferState.pointer = 0;
                    while (BufferState.pointer < o[1]) {
                        cm[BufferState.pointer] -= o[2];
                        BufferState.pointer++;
                    }
                }
                return new String(cm);
            }
        } catch (Throwable thrown) {
            // Lets checked exceptions such as UnsupportedEncodingException escape without a throws
            // clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Static counters shared by all instances and updated without any lock.
     */
    private static int cracce = 1;
    private static int darp;
    private static char[] re = {};

    /**
     * Dispatches only for tracked activities; the message is getbusma's text followed by
     * configString, appended in one fresh builder.
     */
    private void launchWithActivity(String configString, Activity activity, List<String> actList) {
        int next = darp + 41;
        cracce = next % 128;
        boolean tracked = VariableScope.isTracked(activity, actList);
        if (next % 2 == 0) {
            int trap = 72 / 0;
            if (!tracked) return;
        } else if (!tracked) return;
        StringBuilder builder = new StringBuilder();
        String result = DecoderMath.concat(getbusma("", false, new int[]{}), configString, builder);
        // The immediate dispatch runs on the calling thread before the worker-thread copy is
        // queued, so handlers always see the first pass first.
        VariableScope.dispatch(context, result, true, false, Collections.singletonList(activity));

        TaskRunner.execute(new VariableScope$3$5(this, result, activity));
        cracce = (darp + 5) % 128;
    }

    @Override
    public final void onActivityCreated(Activity activity) {
        cracce = (darp + 53) % 128;
        // The created and resumed callbacks share launchWithActivity and differ only in the
        // interned text passed as configString.
        launchWithActivity(getbusma("", true, new int[]{}).intern(), activity, activities);
        int next = cracce + 13;
        darp = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }


    /**
     * list1 is kept by reference, and isTracked receives this same list on every callback.
     */
    public VariableScope$3(VariableScope context1, List list1) {
        context = context1;
        activities = list1;
    }

    @Override
    public final void onActivityResumed(Activity activity) {

        String configString;
        // Which getbusma variant supplies configString depends on whether cracce + 9 is odd or
        // even.
        int next = cracce + 9;
        darp = next % 128;
        if (next % 2 != 0)
            configString = getbusma("", false, new int[]{});
        else configString = getbusma("", true, new int[]{});
        launchWithActivity(configString.intern(), activity, activities);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
