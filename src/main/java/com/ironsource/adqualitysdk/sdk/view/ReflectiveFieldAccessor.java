/*
 * Wraps either a reflected Field, a Collection or a Map, together with a target object and a
 * source FieldValue, and exposes them to a command dispatcher that is keyed by name. invoke first
 * narrows a command name by its hashCode and then confirms it by equality with a decoded string,
 * which yields a command number. It then runs the matching accessor: read or write the field on
 * the target, report which kind of wrapper this is, or return one of the wrapped parts. getValue
 * reads the field reflectively when one is set, returns the target itself for a collection or map
 * wrapper, and returns null otherwise. Every accessor also advances the static counters cycle and
 * seed, which all instances share.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Each constructor fills exactly one of field, collection or map and leaves the other two null,
 * and the has* checks use that null state to tell the wrapper kinds apart.
 */
public final class ReflectiveFieldAccessor<T> extends CommandBase implements CommandHandler, FieldValue<T> {
    /**
     * Returned unchanged by command 8 and never read by this class otherwise.
     */
    private FieldValue source;
    private Field field;
    // Rolling counters that steer the guard branches below.
    private static int cycle;
    /**
     * The object the field is read from and written to; for collection and map wrappers it is also
     * what getValue returns.
     */
    private Object target;
    private Collection collection;
    /**
     * Round-key table for decodeBlock; each decode works on a clone of it.
     */
    private static int[] keys = { };
    private Map map;
    private static int seed = 1;
    /**
     * Subtracted from every character produced by decodeString.
     */
    private static int keyOffset = 160;

    /**
     * Builds a field wrapper, so hasField is true and hasCollection and hasMap are false.
     */
    public ReflectiveFieldAccessor(Field field, Object target, FieldValue source) {
        this.field = field;
        this.target = target;
        this.source = source;
    }

    /**
     * Builds a collection wrapper; field stays null, so getValue skips reflection and returns
     * target.
     */
    public ReflectiveFieldAccessor(Collection collection, Object target, FieldValue source) {
        this.collection = collection;
        this.target = target;
        this.source = source;
    }

    /**
     * Builds a map wrapper; as with the collection form, getValue returns target.
     */
    public ReflectiveFieldAccessor(Map map, Object target, FieldValue source) {
        this.map = map;
        this.target = target;
        this.source = source;
    }

    /**
     * Returns the wrapped collection, which is null unless the collection constructor was used.
     */
    private Collection getCollection() {
        int next = seed = (cycle + 77) % 128;
        Collection result = collection;
        cycle = (next + 37) % 128;
        return result;
    }

    /**
     * Returns target exactly as it was passed to the constructor.
     */
    private Object getTarget() {
        int current = cycle;
        Object result = target;
        int step = current + 49;
        seed = step % 128;
        if (step % 2 == 0) {
            int trap = 32 / 0;
        }
        return result;
    }

    @Override
    public final T getValue() {
        int step = cycle + 23;
        seed = step % 128;
        // Breaking out of this labelled block skips the reflective read and falls through to the
        // collection and map check below.
        readField: {
            if (step % 2 == 0) {
                boolean present = hasField();
                int trap = 19 / 0;
                if (!present) {
                    break readField;
                }
            } else if (!hasField()) {
                break readField;
            }
            cycle = (seed + 97) % 128;
            Object value;
            try {
                // A null target still works for a static field, since Field.get ignores the
                // instance then; for an instance field a null target or inaccessible field throws,
                // and the catch turns that into a null result.
                value = field.get(target);
            } catch (Exception e) {
                return null;
            }
            int next = seed + 51;
            cycle = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            // The cast to T is unchecked, so a value of the wrong type surfaces as a
            // ClassCastException only where the caller uses it.
            return (T) value;
        }
        // Collection and map wrappers expose the wrapped target itself.
        if (hasCollection() || hasMap()) {
            return (T) target;
        }
        // A wrapper with no field, collection or map yields null.
        return null;
    }

    @Override
    public final Object invoke(String name, List<Object> args, InvocationContext context) {
        int command;
        // The hashCode switch picks one candidate command per name, and the equals test inside
        // each case guards against a different name with the same hash; any mismatch yields
        // command -1.
        switch (name.hashCode()) {
            case -2039060844:
                {
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (!name.equals(decodeString((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 13,
                            "", false,
                            Drawable.resolveOpacity(0, 0) + 12, ExpandableListView.getPackedPositionType(0L) + 264)
                            .intern())) {
                        command = -1;
                        break;
                    }
                    command = 5;
                    break;
                }
            case -1661939189:
                {
                    int length = (ViewConfiguration.getPressedStateDuration() >> 16) + 11;
                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (name.equals(decodeString(length, "", false,
                            4 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1),
                            TextUtils.lastIndexOf("", '0') + 264).intern())) {
                        command = 9;
                        break;
                    }
                    command = -1;
                    break;
                }
            case -1249356250:
                {
                    int[] data = {};
                    float value = TypedValue.complexToFloat(0);
                    if (name.equals(decodeBlock(data, 6 - (value > 0.0F ? 1 : value == 0.0F ? 0 : -1)).intern())) {
                        command = 7;
                        break;
                    }
                    command = -1;
                    break;
                }
            case 100472786:
                if (name.equals(decodeString(5 - (ViewConfiguration.getPressedStateDuration() >> 16),
                        "", false, TextUtils.getCapsMode("", 0, 0) + 4,
                        261 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                    cycle = ((seed = (cycle + 1) % 128) + 119) % 128;
                    command = 6;
                    break;
                }
                command = -1;
                break;
            case 429960040:
                {
                    int length = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 12;
                    float value = TypedValue.complexToFloat(0);
                    if (name.equals(decodeString(length, "", true,
                            (value > 0.0F ? 1 : value == 0.0F ? 0 : -1) + 4,
                            264 - KeyEvent.keyCodeFromString("")).intern())) {
                        command = 4;
                        break;
                    }
                    command = -1;
                    break;
                }
            case 700591008:
                {
                    if (!name.equals(decodeString(9 - (ViewConfiguration.getTapTimeout() >> 16),
                            "", true,
                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 8,
                            264 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
                        command = -1;
                        break;
                    }
                    int step = cycle + 83;
                    seed = step % 128;
                    command = step % 2 == 0 ? 13 : 8;
                    break;
                }
            case 1406685743:
                {
                    int[] data = {-1909707536, -903193793, 729703653, 1990065535};
                    float minVolume = AudioTrack.getMinVolume();
                    if (name.equals(decodeBlock(data, 8 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern())) {
                        seed = (cycle + 61) % 128;
                        command = 1;
                        break;
                    }
                    command = -1;
                    break;
                }
            case 1953253188:
                {
                    int[] data = {};
                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (name.equals(decodeBlock(data, 9 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1))
                            .intern())) {
                        seed = (cycle + 25) % 128;
                        command = 3;
                        break;
                    }
                    command = -1;
                    break;
                }
            case 1967798203:
                if (name.equals(decodeBlock(new int[]{},
                        ExpandableListView.getPackedPositionChild(0L) + 9).intern())) {
                    cycle = (seed + 109) % 128;
                    command = 0;
                    break;
                }
                command = -1;
                break;
            case 2058833392:
                if (name.equals(decodeString(TextUtils.getCapsMode("", 0, 0) + 7, "", false,
                        4 - TextUtils.lastIndexOf("", '0', 0), View.resolveSize(0, 0) + 260).intern())) {
                    command = 2;
                    break;
                }
                command = -1;
                break;
            default:
                command = -1;
                break;
        }
        // Maps the command number to an accessor; command 1 is the only one that changes state,
        // and only command 0 goes through reflection to read.
        switch (command) {
            case 0:
                return getValue();
            case 1:
                // The first argument is written into the field; invoke answers null whether or not
                // the write succeeded.
                setValue((T) CommandBase.getArg(args, 0, Object.class));
                return null;
            case 2:
                return hasField();
            case 3:
                return getField();
            case 4:
                return hasCollection();
            case 5:
                return getCollection();
            case 6:
                return hasMap();
            case 7:
                return getMap();
            case 8:
                return getSource();
            case 9:
                return getTarget();
            // Unknown names, hash collisions and unmatched numbers all come here and return null
            // instead of throwing.
            default:
                return null;
        }
    }

    @Override
    public final Field getField() {
        int step = seed + 43;
        cycle = step % 128;
        Field result;
        if (step % 2 != 0) {
            result = field;
            int trap = 42 / 0;
        } else {
            result = field;
        }
        return result;
    }

    private boolean hasField() {
        int current = cycle;
        seed = (current + 41) % 128;
        // True exactly when this accessor was built with the Field constructor.
        if (field != null) {
            return true;
        }
        current += 15;
        seed = current % 128;
        if (current % 2 == 0) {
            throw null;
        }
        return false;
    }

    /**
     * Writes value into field on target and reports nothing back.
     */
    private void setValue(T value) {
        int step = cycle + 61;
        seed = step % 128;
        if (step % 2 == 0) {
            boolean present = hasField();
            int trap = 3 / 0;
            if (!present) {
                seed = (cycle + 115) % 128;
                return;
            }
        } else if (!hasField()) {
            seed = (cycle + 115) % 128;
            return;
        }
        try {
            // Any exception from Field.set, such as a value of the wrong type or an inaccessible
            // field, is caught and dropped, so the caller cannot tell a failed write from a
            // successful one.
            field.set(target, value);
        } catch (Exception e) {
            seed = (cycle + 115) % 128;
            return;
        }
        seed = (cycle + 1) % 128;
    }

    private boolean hasCollection() {
        int current = seed;
        cycle = (current + 47) % 128;
        // True exactly when this accessor was built with the Collection constructor.
        if (collection != null) {
            return true;
        }
        current += 115;
        cycle = current % 128;
        if (current % 2 != 0) {
            int trap = 60 / 0;
        }
        return false;
    }

    /**
     * Returns the source FieldValue passed to the constructor.
     */
    private FieldValue getSource() {
        int next = cycle = (seed + 73) % 128;
        FieldValue result = source;
        int step = next + 87;
        seed = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Returns the wrapped map, which is null unless the map constructor was used.
     */
    private Map getMap() {
        int current = cycle;
        Map result = map;
        seed = (current + 97) % 128;
        return result;
    }

    // Shifts, rotates and optionally reverses the characters of an encoded string.
    private static String decodeString(int length, String encoded, boolean reverse, int rotation, int offset) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        // The loop index and current character live in static fields of CharCipherState, so the
        // lock keeps concurrent decodes from overwriting each other's position.
        synchronized (CharCipherState.lock) {
            char[] result = new char[length];
            CharCipherState.index = 0;
            while (CharCipherState.index < length) {
                CharCipherState.current = source[CharCipherState.index];
                // Each output character is the input character plus offset minus keyOffset, kept
                // to 16 bits; for example an input of 100 with offset 200 gives 300 and then 140.
                result[CharCipherState.index] = (char) (CharCipherState.current + offset);
                int position = CharCipherState.index;
                result[position] -= keyOffset;
                CharCipherState.index = position + 1;
            }
            // Rotates left by rotation places, which must be at most length; with length 5 and
            // rotation 2, ABCDE becomes CDEAB because the first two characters move to the end.
            if (rotation > 0) {
                CharCipherState.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                int shift = CharCipherState.shift;
                System.arraycopy(copy, 0, result, length - shift, shift);
                shift = CharCipherState.shift;
                System.arraycopy(copy, shift, result, 0, length - shift);
            }
            // Reversal runs after rotation, so swapping the two steps would give a different
            // string for the same inputs.
            if (reverse) {
                char[] reversed = new char[length];
                CharCipherState.index = 0;
                while (CharCipherState.index < length) {
                    int position = CharCipherState.index;
                    reversed[position] = result[length - position - 1];
                    CharCipherState.index = position + 1;
                }
                result = reversed;
            }
            return new String(result);
        }
    }

    // Decrypts pairs of ints with a 16-round Feistel cipher keyed by the static key table.
    private static String decodeBlock(int[] encoded, int length) {
        // The Feistel halves and block index are static fields of BlockCipher, so the lock
        // serializes every decode that uses them.
        synchronized (BlockCipher.lock) {
            char[] block = new char[4];
            // Each int yields two chars, and only the first length of them are returned, so length
            // must not exceed twice encoded.length.
            char[] result = new char[encoded.length << 1];
            // Works on a copy so that the static key table itself is never handed to expandKey.
            int[] roundKeys = keys.clone();
            BlockCipher.index = 0;
            while (true) {
                int position = BlockCipher.index;
                // The index advances by two ints per block, so encoded is consumed in pairs and
                // needs an even length.
                if (position >= encoded.length) {
                    return new String(result, 0, length);
                }
                int word = encoded[position];
                // Each int is split into high and low 16-bit halves, and the four halves are kept
                // in block.
                char high = block[0] = (char) (word >> 16);
                char low = block[1] = (char) word;
                char nextHigh = block[2] = (char) (encoded[position + 1] >> 16);
                position++;
                char nextLow = block[3] = (char) encoded[position];
                // Rebuilding from two unsigned 16-bit chars gives back the original ints as the
                // left and right halves.
                BlockCipher.left = (high << 16) + low;
                BlockCipher.right = (nextHigh << 16) + nextLow;
                BlockCipher.expandKey(roundKeys);
                // Each round XORs left with that round's key, passes it through roundFunction,
                // XORs the result with right and then swaps the halves.
                for (int round = 0; round < 16; round++) {
                    int mixed = BlockCipher.roundFunction(BlockCipher.left ^= roundKeys[round]) ^ BlockCipher.right;
                    int previousLeft = BlockCipher.left;
                    BlockCipher.left = mixed;
                    BlockCipher.right = previousLeft;
                }
                // Undoes the last round's swap, then XORs the halves with keys 16 and 17 to finish
                // the block.
                int swappedRight = BlockCipher.left;
                int swappedLeft = BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swappedRight;
                int finalRight = swappedRight ^ roundKeys[16];
                BlockCipher.right = finalRight;
                int finalLeft = swappedLeft ^ roundKeys[17];
                BlockCipher.left = finalLeft;
                // Splits the two finished halves back into four 16-bit chars.
                block[0] = (char) (finalLeft >>> 16);
                block[1] = (char) finalLeft;
                block[2] = (char) (finalRight >>> 16);
                block[3] = (char) finalRight;
                BlockCipher.expandKey(roundKeys);
                int offset = BlockCipher.index;
                // Int index i writes its block to result positions 2i to 2i+3, so each pair of
                // ints fills four consecutive chars.
                result[offset << 1] = block[0];
                result[(offset << 1) + 1] = block[1];
                result[(offset << 1) + 2] = block[2];
                result[(offset << 1) + 3] = block[3];
                BlockCipher.index = offset + 2;
            }
        }
    }

    private boolean hasMap() {
        // True exactly when this accessor was built with the Map constructor.
        if (map != null) {
            seed = (cycle + 47) % 128;
            return true;
        }
        seed = (cycle + 51) % 128;
        return false;
    }
}
