/*
 * Turns activity lifecycle callbacks into named events for the rules of a VariableScope context.
 * Most callbacks first test the activity with VariableScope.isTracked against the activities list.
 * They then decode an event name with iwke or decodeArray and hand the activity, plus the Bundle
 * where the callback has one, to dispatchEvent. dispatchEvent delivers inline through
 * dispatchEventTo with the flag true, then queues a VariableScope$6$1 task that returns through
 * dispatchToOwner and delivers again with the flag false. Both decoders read static tables and
 * keep loop state in shared holder classes under their locks.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.app.Activity;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.ironsource.adqualitysdk.sdk.view.Strings.DecoderMath;

final class VariableScope$6 extends ActivityLifecycleAdapter {

    /**
     * tun and showd are static counters that almost every method advances; each update is taken
     * modulo 128, so both stay in 0..127, and all instances share them.
     */
    private static int tun = 1;
    private static int showd = 0;
    /**
     * Round keys for decodeArray: entries 0 to 15 feed the sixteen rounds and entries 16 and 17
     * mask the final halves, so decodeArray reads eighteen entries of its copy.
     */
    private static int[] brt = { };
    /**
     * Table for iwke, read as a square grid of side n: the cell at row r and column c is index r *
     * n + c, so the grid holds n * n chars.
     */
    private static char[] cpnh = {};
    /**
     * Class names of the activities to report; the list object is shared with the caller and
     * consulted on every callback through isTracked.
     */
    private List activities;
    /**
     * Scope whose rules receive every event; its finder decides which event names have a rule.
     */
    private VariableScope context;
    private static char n = (char)6;

    private void dispatchActivityEvent(String activityEvent, Activity activity) {
        // Wraps the activity in an immutable one-element list, the argument shape used by every
        // callback that has no Bundle.
        showd = (tun + 87) % 128;
        dispatchEvent(activityEvent, Collections.singletonList(activity));
        showd = (tun + 21) % 128;
    }

    // Decodes character pairs through the shared square lookup table.
    private static String iwke(int str, byte  steg, String iuy) {
        // str is the number of chars to produce and steg is subtracted from chars that bypass the
        // table; a non-null iuy must hold at least str chars, since index str - 1 is read.
        char[] gttm = null;
        if (iuy != null)
            gttm = iuy.toCharArray();
        // The loop index and pair values live in static fields of DecoderStateF, so the whole
        // decode holds DecoderStateF.lock; two threads decoding at once would otherwise overwrite
        // each other's position.
        synchronized (DecoderStateF.lock)
        {
            char[] hkjk = cpnh;
            char nd = n;
            char[] zui = new char[str];
            // An odd length leaves one char without a partner: it is decoded alone by subtracting
            // steg, and str drops by one so the pair loop stops before it. For str 5, index 4 is
            // done here and the loop covers 0 to 3.
            if (str % 2 != 0) {
                str--;
                zui[str] = (char)(gttm[str] - steg);
            }
            // With str below 2 the pair loop is skipped, so str 1 is handled entirely by the odd
            // case and str 0 returns a zero-length string.
            if (str > 1) {
                DecoderStateF.index = 0;
                while (DecoderStateF.index < str) {
                    DecoderStateF.in1 = gttm[DecoderStateF.index];
                    DecoderStateF.in2 = gttm[DecoderStateF.index + 1];
                    // Equal chars name a single cell and give no row or column relation, so both
                    // are only shifted down by steg.
                    if (DecoderStateF.in1 == DecoderStateF.in2) {
                        zui[DecoderStateF.index] = (char)(DecoderStateF.in1 - steg);
                        zui[DecoderStateF.index + 1] = (char)(DecoderStateF.in2 - steg);
                    } else {
                        // Each char is split into grid row and column by division and remainder on
                        // the side; with a side of 6, char 20 is row 3, column 2.
                        DecoderStateF.ro1 = DecoderStateF.in1 / nd;
                        DecoderStateF.co1 = DecoderStateF.in1 % nd;
                        DecoderStateF.ro2 = DecoderStateF.in2 / nd;
                        DecoderStateF.co2 = DecoderStateF.in2 % nd;
                        // Same column: each row advances through DecoderMath.wrapIndex, which
                        // receives the side as its bound, and both output chars are read from the
                        // moved cells.
                        if (DecoderStateF.co1 == DecoderStateF.co2) {
                            DecoderStateF.ro1 = DecoderMath.wrapIndex(DecoderStateF.ro1, nd, 1, nd);
                            DecoderStateF.ro2 = DecoderMath.wrapIndex(DecoderStateF.ro2, nd, 1, nd);
                            int in1 = DecoderStateF.ro1 * nd + DecoderStateF.co1;
                            int in2 = DecoderStateF.ro2 * nd + DecoderStateF.co2;
                            zui[DecoderStateF.index] = hkjk[in1];
                            zui[DecoderStateF.index + 1] = hkjk[in2];
                        } else if (DecoderStateF.ro1 == DecoderStateF.ro2) {
                            DecoderStateF.co1 = DecoderMath.wrapIndex(DecoderStateF.co1, nd, 1, nd);
                            DecoderStateF.co2 = DecoderMath.wrapIndex(DecoderStateF.co2, nd, 1, nd);
                            int in1 = DecoderStateF.ro1 * nd + DecoderStateF.co1;
                            int in2 = DecoderStateF.ro2 * nd + DecoderStateF.co2;
                            zui[DecoderStateF.index] = hkjk[in1];
                            zui[DecoderStateF.index + 1] = hkjk[in2];
                        } else {
                            // Different row and column: the chars trade columns and keep their
                            // rows, the rectangle rule. With a side of 6, chars 7 (row 1, column
                            // 1) and 20 (row 3, column 2) read table cells 8 and 19.
                            int in1 = DecoderStateF.ro1 * nd + DecoderStateF.co2;
                            int in2 = DecoderStateF.ro2 * nd + DecoderStateF.co1;
                            zui[DecoderStateF.index] = hkjk[in1];
                            zui[DecoderStateF.index + 1] = hkjk[in2];
                        }
                    }
                    DecoderStateF.index += 2;
                }

            }
            return new String(zui);
        }
    }

    // Decodes 32-bit block pairs with the shared round keys.
    private static String decodeArray(int[] msg, int uite){
        // Block halves and the index sit in static fields of BlockCipher, hence the lock around
        // the whole decode.
        synchronized (BlockCipher.lock)
        {
            char[] buff = new char[4];
            // Each int gives two chars, so out is twice as long as msg. Ints are read two at a
            // time, so msg needs an even length or position + 1 runs past the end.
            char[] out = new char[msg.length << 1];
            // The keys are cloned, so expandKey can change them between blocks while brt keeps its
            // loaded values for the next call.
            int[] keys = brt.clone();
            BlockCipher.index = 0;
            while (BlockCipher.index < msg.length) {
                int position = BlockCipher.index;
                // Both ints are split into 16-bit chars: the arithmetic shift then char cast keeps
                // the top half and the plain cast keeps the bottom half.
                buff[0] = (char) (msg[position] >> 16);
                buff[1] = (char) (msg[position]);
                buff[2] = (char) (msg[position + 1] >> 16);
                buff[3] = (char) (msg[position + 1]);
                // The chars are joined again into the 32-bit left and right halves of one 64-bit
                // block, with all bits restored.
                BlockCipher.left = (buff[0] << 16) + buff[1];
                BlockCipher.right = (buff[2] << 16) + buff[3];
                BlockCipher.expandKey(keys);
                // Sixteen rounds: left is masked with the round key, passed through roundFunction
                // and mixed into right, then the halves trade places, so each round changes one
                // half using the other.
                for (int i = 0; i < 16; i++) {
                    BlockCipher.left ^= keys[i];
                    int mixed = BlockCipher.roundFunction(BlockCipher.left) ^ BlockCipher.right;
                    BlockCipher.right = BlockCipher.left;
                    BlockCipher.left = mixed;
                }

                // The last round's trade is undone here, then keys 16 and 17 mask right and left
                // before they are split back into chars.
                int swapped = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swapped;
                BlockCipher.right ^= keys[16];
                BlockCipher.left ^= keys[17];
                // The unsigned shift fills with zeros, so the high char is exactly the top 16 bits
                // even when a half is negative.
                buff[0] = (char) (BlockCipher.left >>> 16);
                buff[1] = (char) (BlockCipher.left);
                buff[2] = (char) (BlockCipher.right >>> 16);
                buff[3] = (char) (BlockCipher.right);
                BlockCipher.expandKey(keys);

                // The block at int position p fills chars 2p to 2p + 3; a four-int msg lands in
                // chars 0 to 3 and 4 to 7.
                out[position << 1] = buff[0];
                out[(position << 1) + 1] = buff[1];
                out[(position << 1) + 2] = buff[2];
                out[(position << 1) + 3] = buff[3];
                BlockCipher.index = position + 2;
            }
            // uite fixes the result length, so chars of the last block beyond it are dropped; it
            // must not exceed out's length.
            return new String(out, 0, uite);
        }
    }

    private void dispatchEvent(String eventName, List<Object> arguments) {

        // First delivery, inline on the caller's thread, with the immediate flag set.
        dispatchEventTo(eventName, true, arguments);

        // Second delivery, queued with TaskRunner.execute: the task calls dispatchToOwner, which
        // repeats dispatchEventTo with the same name and list but the flag cleared. Both
        // deliveries get the same list object.
        TaskRunner.execute(new VariableScope$6$1(this, eventName, arguments));

        int next = tun + 9;
        showd = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * This callback and beforeActivityCreated report every activity, skipping the isTracked filter
     * the other callbacks apply.
     */
    @Override
    public final void afterActivityResumed(Activity activity) {
        showd = (tun + 33) % 128;
        // The decoded name is interned, so repeated events hand the same String instance to the
        // rule lookup.
        dispatchActivityEvent(iwke(24 - TextUtils.indexOf("",'0',0,0),
                (byte)(66 - (ViewConfiguration.getFadingEdgeLength()>>16)),
                "").intern(), activity);
        tun = (showd + 101) % 128;
    }

    private void dispatchEventTo(String name, boolean rd, List<Object> args) {
        StringBuilder builder = new StringBuilder();
        // DecoderMath.concat joins a decoded part with name before the rule lookup, so a rule's
        // name carries that part while callers pass only their own event name; onMain is always
        // false from here.
        VariableScope.dispatch(context, DecoderMath.concat(decodeArray(new int[]{}, 18 + (ViewConfiguration.getScrollBarSize() >> 8)), name, builder), rd, false, args);
        showd = (tun + 43) % 128;
    }

    @Override
    public final void beforeActivityCreated(Activity activity) {
        // Reports every activity with just the activity as argument, like afterActivityResumed.
        tun = (showd + 29) % 128;
        dispatchActivityEvent(iwke(21 + (ViewConfiguration.getPressedStateDuration() >> 16),
                (byte)(41 - View.resolveSizeAndState(0, 0, 0)),
                "").intern(), activity);
        tun = (showd + 107) % 128;
    }

    /**
     * The list is kept by reference, so later changes to it by its owner change which activities
     * are reported.
     */
    public VariableScope$6(VariableScope context1, List list) {
        super();
        activities = list;
        context = context1;
    }

    /**
     * Static entry point for VariableScope$6$1's queued run; it performs the non-immediate
     * delivery for an event that dispatchEvent already delivered inline.
     */
    public static void dispatchToOwner(VariableScope$6 anOuter, String message, List args) {
        showd = (tun + 71) % 128;
        anOuter.dispatchEventTo(message, false, args);
        showd = (tun + 87) % 128;
    }

    private void dispatchWithBundle(String name, Activity activity, Bundle bundle) {
        showd = (tun + 35) % 128;
        // Activity first, then the Bundle, in a fixed-size two-element list; the platform passes a
        // null Bundle on a first creation, and the null is forwarded as is.
        dispatchEvent(name, Arrays.asList(new Object[] { activity, bundle }));
        int next = tun + 75;
        showd = next % 128;
        if (next % 2 != 0) {
            int trap = 73 / 0;
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        String eventName;
        tun = (showd + 57) % 128;
        // Untracked activities are dropped before any name is decoded, so filtered activities cost
        // only the name check.
        if (VariableScope.isTracked(activity, activities)) {
            int next = tun + 91;
            showd = next % 128;
            if (next % 2 != 0)
                eventName = iwke(115 << (KeyEvent.getMaxKeyCode() * 8), (byte)(103 % Color.green(0)), "").intern();
            else eventName = iwke(17 + (KeyEvent.getMaxKeyCode() >> 16), (byte)(25 + Color.green(0)), "").intern();
            dispatchWithBundle(eventName, activity, bundle);
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        String evn;
        showd = (tun + 29) % 128;
        // Same filter as creation, so a rule sees destruction only for activities it could have
        // seen created.
        if (VariableScope.isTracked(activity, activities)) {
            int next = tun + 69;
            showd = next % 128;
            if (next % 2 != 0) {
                long curr = ExpandableListView.getPackedPositionForGroup( 1);
                evn = iwke(12 + (curr < 0 ? -1 : (curr == 0 ? 0 : 1)), (byte)(42 - android.os.Process.getGidForName("")), "").intern();
            } else {
                long curr = ExpandableListView.getPackedPositionForGroup( 0);
                evn = iwke(19 + (curr < 0 ? -1 : (curr == 0 ? 0 : 1)), (byte)(108 + android.os.Process.getGidForName("")), "").intern();
            }
            dispatchActivityEvent(evn, activity);
            showd = (tun + 47) % 128;
        }
    }


    @Override
    public final void onActivityPaused(Activity activity) {
        String nameEvent;
        int next = tun + 107;
        showd = next % 128;
        if (next % 2 != 0) {
            boolean tracked = VariableScope.isTracked(activity, activities);
            int trap = 9 / 0;
            if (tracked) {
                nameEvent = iwke(16 - TextUtils.getTrimmedLength(""), (byte)(65 - KeyEvent.keyCodeFromString("")), "").intern();
                dispatchActivityEvent(nameEvent, activity);
            }
        } else {
            // A paused activity is reported with only the activity as argument, through the same
            // two-phase dispatch.
            if (VariableScope.isTracked(activity, activities)) {
                nameEvent = iwke(16 - TextUtils.getTrimmedLength(""), (byte)(65 - KeyEvent.keyCodeFromString("")), "").intern();
                dispatchActivityEvent(nameEvent, activity);
            }
        }
        int after = tun + 81;
        showd = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        showd = (tun + 5) % 128;
        if (VariableScope.isTracked(activity, activities)) {
            tun = (showd + 67) % 128;
            // The only lifecycle callback whose event name comes from the block decoder
            // decodeArray instead of iwke.
            String nameEvent = decodeArray(new int[]{}, 17 + Color.argb(0, 0, 0, 0)).intern();
            dispatchActivityEvent(nameEvent, activity);
            tun = (showd + 81) % 128;
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        String evn;
        showd = (tun + 41) % 128;
        // Save-state events carry the Bundle being written, so a rule can read or add to it
        // through the same dispatchWithBundle path as creation.
        if (VariableScope.isTracked(activity, activities)) {
            int next = tun + 7;
            showd = next % 128;
            if (next % 2 != 0) {
                float maxVolume = AudioTrack.getMaxVolume();
                evn = iwke(14 - View.resolveSize(1, 1),
                        (byte) (17 << (maxVolume > 1.0F ? 1 : (maxVolume == 1.0F ? 0 : -1))), "").intern();
            } else {
                float maxVolume = AudioTrack.getMaxVolume();
                evn = iwke(27 - View.resolveSize(0, 0),
                        (byte) (110 + (maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1))), "").intern();
            }
            dispatchWithBundle(evn, activity, bundle);
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Only a tracked activity makes this callback decode and dispatch an event name.
        if (VariableScope.isTracked(activity, activities)) {
            showd = (tun + 11) % 128;
            String evn = iwke(17 + View.MeasureSpec.getSize(0), (byte) (42 + Color.argb(0, 0, 0, 0)), "").intern();
            dispatchActivityEvent(evn, activity);
            tun = (showd + 109) % 128;
        }
        int next = showd + 99;
        tun = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        String tut;
        int next = tun + 55;
        showd = next % 128;
        if (next % 2 != 0) {
            VariableScope.isTracked(activity, activities);
            throw null;
        } else if (VariableScope.isTracked(activity, activities)) {
            tut = iwke(17 - (TextUtils.getTrimmedLength("")), (byte) (38 + (ViewConfiguration.getScrollBarFadeDuration() >> 16)), "").intern();
            dispatchActivityEvent(tut, activity);

            showd = (tun + 113) % 128;
        }
    }

}
