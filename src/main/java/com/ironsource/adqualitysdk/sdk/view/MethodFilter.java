/*
 * Holds method-matching criteria and the Builder that scripts use to fill them. MemberFilter
 * contributes required and excluded modifier bits, a recursive flag and a depth. MethodFilter adds
 * a type, a count, an index, an enabled flag, a list of registered classes and a separate class
 * list. Builder.invoke turns a call name into one setter, first by hash code and then by equality
 * with a decoded name. It reads the arguments with CommandBase.getArg and returns the builder so
 * calls chain, or the filter on the build call. All setters write into one MethodFilter, and build
 * returns that same instance rather than a copy.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.graphics.Color;
import android.os.Process;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Its own fields are private, so apart from the getters only Builder, as a nested class, touches
 * them.
 */
public class MethodFilter extends MemberFilter {
    /**
     * Set only through Builder.setCount; it is 0 after reset.
     */
    private int count;
    private boolean enabled;
    /**
     * Filled by Builder.addClass and emptied in place by reset, so the list that
     * getRegisteredClasses returns stays the same object and shows later changes.
     */
    private List<Class> registeredClasses = new ArrayList<>();
    /**
     * Replaced as a whole by Builder.setClasses, which stores the caller's list itself; it is null
     * until then.
     */
    private List<Class> classes;
    /**
     * Set by Builder.setIndex; it is -1 after reset.
     */
    private int index;
    private Class type;

    @Override
    public final void reset() {
        // Runs first so that the modifier bits, recursive flag and depth are cleared along with
        // this class's own fields.
        super.reset();
        type = null;
        count = 0;
        // A new or reset filter is enabled; only setEnabled(false) turns it off.
        enabled = true;
        registeredClasses.clear();
        // classes goes back to null, not to an empty list, so readers of getClasses must allow for
        // null.
        classes = null;
        index = -1;
    }

    public final int getIndex() {
        return index;
    }

    public final List<Class> getClasses() {
        return classes;
    }

    public final Class getType() {
        return type;
    }

    public final List<Class> getRegisteredClasses() {
        return registeredClasses;
    }

    public MethodFilter() {
        // Taking the start values from reset keeps new and reset filters identical: index and
        // depth are -1, count is 0 and enabled is true.
        reset();
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final int getCount() {
        return count;
    }

    /**
     * Each instance owns one matcher, so separate builders fill separate filters. The static
     * decode constants and counters are shared by all builders.
     */
    public static final class Builder extends MemberFilter.MemberFilterBuilder implements CommandHandler {
        /**
         * XOR-ed into every character by decodeXor; the char cast keeps only its low 16 bits.
         */
        private static long xorKey = 3676334867703908658L;
        /**
         * Subtracted from every character by decodeShifted after shift is added, so the net change
         * per character is shift minus charOffset.
         */
        private static int charOffset = 114;
        // Counters that drive the opaque branch checks below.
        private static int controlState;
        private static int controlCounter = 1;
        /**
         * The single filter that every setter writes and build hands out; after build, further
         * calls on this builder still change it.
         */
        private MethodFilter matcher = new MethodFilter();

        /**
         * ORs flags into requiredModifiers, so bits add up across calls: addFlags(1) then
         * addFlags(8) leaves 9. Only clear removes bits.
         */
        private Builder addFlags(int flags) {
            int state = controlState = (controlCounter + 31) % 128;
            MemberFilter filter = matcher;
            filter.requiredModifiers = flags | filter.requiredModifiers;
            int next = state + 91;
            controlCounter = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return this;
        }

        /**
         * Uses the same accumulation as addFlags, but into excludedModifiers; the required and
         * excluded sets are kept independently of each other.
         */
        private Builder addExtraFlags(int flags) {
            int counter = controlCounter;
            int step = counter + 111;
            controlState = step % 128;
            int parity = step % 2;
            MemberFilter filter = matcher;
            filter.excludedModifiers = flags | filter.excludedModifiers;
            int next = counter + 67;
            controlState = next % 128;
            if (next % 2 != 0) {
                int crash = 8 / 0;
            }
            return this;
        }

        /**
         * Resets the same matcher in place, so a filter already returned by build is reset too.
         */
        private Builder clear() {
            int step = controlState + 55;
            controlCounter = step % 128;
            if (step % 2 == 0) {
                matcher.reset();
                throw null;
            }
            matcher.reset();
            controlState = (controlCounter + 33) % 128;
            return this;
        }

        /**
         * Overwrites count with no range check, so a negative value is stored as given.
         */
        private Builder setCount(int count) {
            int step = controlState + 93;
            controlCounter = step % 128;
            if (step % 2 == 0) {
                matcher.count = count;
                throw null;
            }
            matcher.count = count;
            controlCounter = (controlState + 13) % 128;
            return this;
        }

        /**
         * Replaces type; a null argument is stored as given.
         */
        private Builder setType(Class type) {
            controlState = (controlCounter + 121) % 128;
            matcher.type = type;
            controlCounter = (controlState + 17) % 128;
            return this;
        }

        /**
         * Appends without a duplicate check, so a class added twice is listed twice.
         */
        private Builder addClass(Class cls) {
            int step = controlState + 79;
            controlCounter = step % 128;
            if (step % 2 == 0) {
                matcher.registeredClasses.add(cls);
                int crash = 44 / 0;
            } else {
                matcher.registeredClasses.add(cls);
            }
            return this;
        }

        /**
         * Stores the list itself, so later changes the caller makes to it show up in the filter.
         */
        private Builder setClasses(List<Class> classes) {
            controlState = (controlCounter + 49) % 128;
            matcher.classes = classes;
            controlState = (controlCounter + 87) % 128;
            return this;
        }

        /**
         * Returns matcher itself, not a snapshot.
         */
        private MethodFilter build() {
            int state = controlState;
            MethodFilter result = matcher;
            int step = state + 63;
            controlCounter = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            return result;
        }

        /**
         * Overwrites enabled, which starts as true.
         */
        private Builder setEnabled(boolean enabled) {
            int step = controlState + 29;
            controlCounter = step % 128;
            if (step % 2 == 0) {
                matcher.enabled = enabled;
                throw null;
            }
            matcher.enabled = enabled;
            controlState = (controlCounter + 71) % 128;
            return this;
        }

        // Dispatches a bridge call by its encoded method name.
        @Override
        public final Object invoke(String name, List<Object> args, InvocationContext callback) {
            while (true) {
                // Selection runs in two steps. The hash code picks a case, and equals against a
                // decoded name confirms it, since different names can share a hash code; a failed
                // confirmation sets action to -1.
                int hashCode = name.hashCode();
                // 10 is the build step. A case that confirms its name without assigning action
                // keeps this value, as the 94094958 case does.
                int action = 10;
                // The depth passed to setFlag when the call carries only one argument; it is the
                // same -1 that reset stores.
                int defaultValue = -1;
                switch (hashCode) {
                    case -2020212392:
                        {
                            // The length and other decodeShifted arguments here and below are
                            // computed from platform calls at run time; changing any of them
                            // changes the name that is compared.
                            int length = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 21;
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            if (name.equals(decodeShifted(length,
                                    "",
                                    false, 10 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                    216 - Color.blue(0)).intern())) {
                                controlState = (controlCounter + 53) % 128;
                                action = 8;
                                break;
                            }
                            action = -1;
                            break;
                        }
                    case -600792781:
                        // decodeXor takes a key instead of a length; its output length comes from
                        // the encoded text.
                        if (name.equals(decodeXor("",
                                TextUtils.getOffsetAfter("", 0) + 5923).intern())) {
                            controlState = (controlCounter + 95) % 128;
                            action = 3;
                            break;
                        }
                        action = -1;
                        break;
                    case 94094958:
                        {
                            int length = 5 - View.MeasureSpec.getSize(0);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            if (name.equals(decodeShifted(length, "", false,
                                    zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1,
                                    219 - ExpandableListView.getPackedPositionType(0L)).intern())) {
                                controlState = (controlCounter + 27) % 128;
                                // action is left at 10, so this name leads to build.
                                break;
                            }
                            action = -1;
                            break;
                        }
                    case 108404047:
                        if (name.equals(decodeShifted(5 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                "", true, View.MeasureSpec.makeMeasureSpec(0, 0) + 5,
                                ExpandableListView.getPackedPositionType(0L) + 223).intern())) {
                            action = 9;
                            break;
                        }
                        action = -1;
                        break;
                    case 132643084:
                        {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            if (name.equals(decodeShifted(21 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    "",
                                    true, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 6,
                                    217 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
                                controlCounter = (controlState + 111) % 128;
                                action = 2;
                                break;
                            }
                            action = -1;
                            break;
                        }
                    case 200590504:
                        if (name.equals(decodeXor("",
                                (ViewConfiguration.getWindowTouchSlop() >> 8) + 28571).intern())) {
                            action = 4;
                            break;
                        }
                        action = -1;
                        break;
                    case 387034026:
                        if (name.equals(decodeShifted(18 - TextUtils.indexOf("", ""),
                                "",
                                false, (ViewConfiguration.getWindowTouchSlop() >> 8) + 6, 218 - Color.argb(0, 0, 0, 0))
                                .intern())) {
                            int step = controlCounter + 9;
                            controlState = step % 128;
                            action = step % 2 != 0 ? 115 : 7;
                            break;
                        }
                        action = -1;
                        break;
                    case 391966482:
                        {
                            int length = TextUtils.getCapsMode("", 0, 0) + 21;
                            int rotation = 14 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                            long elapsedCpuTime = Process.getElapsedCpuTime();
                            if (name.equals(decodeShifted(length,
                                    "",
                                    false, rotation, 216 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern())) {
                                controlState = (controlCounter + 79) % 128;
                                action = 5;
                                break;
                            }
                            action = -1;
                            break;
                        }
                    case 393987200:
                        {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            if (name.equals(decodeXor("",
                                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 42132)
                                    .intern())) {
                                controlState = (controlCounter + 83) % 128;
                                action = 0;
                                break;
                            }
                            action = -1;
                            break;
                        }
                    case 1423210564:
                        if (name.equals(decodeShifted((ViewConfiguration.getDoubleTapTimeout() >> 16) + 21,
                                "",
                                false, View.MeasureSpec.makeMeasureSpec(0, 0) + 15,
                                215 - (Process.getThreadPriority(0) + 20 >> 6)).intern())) {
                            controlCounter = (controlState + 31) % 128;
                            action = 6;
                            break;
                        }
                        action = -1;
                        break;
                    case 1773646829:
                        if (name.equals(decodeShifted(18 - View.combineMeasuredStates(0, 0),
                                "",
                                false, 17 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                220 - (ViewConfiguration.getScrollBarSize() >> 8)).intern())) {
                            action = 1;
                            break;
                        }
                        action = -1;
                        break;
                    default:
                        action = -1;
                        break;
                }
                // Second step: each action reads its arguments by position and calls one private
                // setter. Every action except build returns this builder.
                switch (action) {
                    case 0:
                        return setType(CommandBase.getArg(args, 0, Class.class));
                    case 1:
                        return setClasses(CommandBase.getArg(args, 0, List.class));
                    case 2:
                        // The unboxing needs getArg to return a non-null Integer, here and in the
                        // other numeric cases.
                        return setIndex(CommandBase.getArg(args, 0, Integer.class).intValue());
                    case 3:
                        return setCount(CommandBase.getArg(args, 0, Integer.class).intValue());
                    case 4:
                        return setEnabled(CommandBase.getArg(args, 0, Boolean.class).booleanValue());
                    case 5:
                        return addExtraFlags(CommandBase.getArg(args, 0, Integer.class).intValue());
                    case 6:
                        return addFlags(CommandBase.getArg(args, 0, Integer.class).intValue());
                    case 7:
                        // The depth argument is optional. With one argument, setFlag gets
                        // defaultValue -1; with two or more, it gets the Integer at position 1.
                        return setFlag(CommandBase.getArg(args, 0, Boolean.class).booleanValue(),
                                args.size() > 1 ? CommandBase.getArg(args, 1, Integer.class).intValue() : defaultValue);
                    case 8:
                        return addClass(CommandBase.getArg(args, 0, Class.class));
                    case 9:
                        // clear takes no arguments, and any that are passed are ignored.
                        return clear();
                    case 10:
                        {
                            MethodFilter result = build();
                            controlCounter = (controlState + 69) % 128;
                            return result;
                        }
                    default:
                        // A name that matches no method gives nothing, as the other handlers do.
                        return null;
                }
            }
        }

        // Decodes a string by offsetting, rotating and optionally reversing its characters.
        private static String decodeShifted(int length, String encoded, boolean reverse, int rotation, int shift) {
            // Makes three passes over the first length characters: it shifts each one, rotates the
            // array left by rotation places, then reverses it if asked. encoded must hold at least
            // length characters.
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            // CharShiftState's index, current and rotation are static and shared, so the lock
            // keeps two decodes from overwriting each other's cursor.
            synchronized (CharShiftState.lock) {
                char[] result = new char[length];
                CharShiftState.index = 0;
                while (CharShiftState.index < length) {
                    CharShiftState.current = chars[CharShiftState.index];
                    result[CharShiftState.index] = (char) (CharShiftState.current + shift);
                    int position = CharShiftState.index;
                    // The shift is added and charOffset subtracted in two separate stores, but
                    // each char store wraps modulo 65536, so splitting the steps does not change
                    // the result.
                    result[position] -= charOffset;
                    CharShiftState.index = position + 1;
                }
                // Runs only when rotation is above 0. rotation must not exceed length, or the copy
                // lengths go negative.
                if (rotation > 0) {
                    CharShiftState.rotation = rotation;
                    char[] copy = new char[length];
                    System.arraycopy(result, 0, copy, 0, length);
                    // For example, with length 5 and rotation 2, abcde becomes cdeab: the first
                    // two characters move to the end.
                    System.arraycopy(copy, 0, result, length - CharShiftState.rotation, CharShiftState.rotation);
                    System.arraycopy(copy, CharShiftState.rotation, result, 0, length - CharShiftState.rotation);
                }
                // Reversal comes after rotation, and the order matters: abcde with rotation 2 ends
                // as baedc, while reversing first would give cbaed.
                if (reverse) {
                    char[] reversed = new char[length];
                    CharShiftState.index = 0;
                    while (CharShiftState.index < length) {
                        int position = CharShiftState.index;
                        reversed[position] = result[length - position - 1];
                        position++;
                        CharShiftState.index = position;
                    }
                    result = reversed;
                }
                return new String(result);
            }
        }

        /**
         * Sets recursive and depth together, so a call without a depth also replaces any earlier
         * depth with -1.
         */
        private Builder setFlag(boolean flag, int value) {
            int counter = controlCounter;
            int step = counter + 45;
            controlState = step % 128;
            if (step % 2 != 0) {
                MemberFilter filter = matcher;
                filter.recursive = flag;
                filter.depth = value;
                int crash = 33 / 0;
            } else {
                MemberFilter filter = matcher;
                filter.recursive = flag;
                filter.depth = value;
            }
            counter += 15;
            controlState = counter % 128;
            return this;
        }

        // Decodes a string by XOR-ing each character with a position-dependent key.
        private static String decodeXor(String encoded, int key) {
            // The output has one character per input character. Each is XOR-ed with key times its
            // position and with xorKey, so position 0 is changed by xorKey alone.
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            // CharXorState's key and index are static, so they are only touched under its lock.
            synchronized (CharXorState.lock) {
                CharXorState.key = key;
                char[] result = new char[chars.length];
                CharXorState.index = 0;
                while (true) {
                    int position = CharXorState.index;
                    if (position >= chars.length) {
                        return new String(result);
                    }
                    // key * position is an int product that may wrap. The XOR with the long xorKey
                    // widens it, and the char cast keeps the low 16 bits.
                    result[position] = (char) (chars[position] ^ CharXorState.key * position ^ xorKey);
                    CharXorState.index++;
                }
            }
        }

        /**
         * Overwrites index, which starts at -1, with no range check.
         */
        private Builder setIndex(int index) {
            controlCounter = (controlState + 41) % 128;
            matcher.index = index;
            int step = controlState + 81;
            controlCounter = step % 128;
            if (step % 2 == 0) {
                int crash = 4 / 0;
            }
            return this;
        }
    }
}
