/*
 * Converts between org.json values and Java collections, copies and merges JSON objects, builds a
 * four-key JSON payload, and caps string lengths inside nested JSON. toList, toStringList and
 * optStringList pass a per-index ArrayItemExtractor to collectArray, while toStringMap passes a
 * per-key ValueExtractor to toMap. copyJson delegates to copyJsonWithFlag, and putAll delegates to
 * mergeInto. sanitizeObjectExcept walks an object's keys into sanitizeField, and truncateValue
 * recurses through sanitizeObject and sanitizeArray for nested containers. Most methods also
 * reassign the shared static counters controlFlowSeed and controlFlowState, and decode reads the
 * static character table and key while holding a shared lock.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    /**
     * Together with controlFlowState, a counter that methods reassign by adding a constant to the
     * other counter and reducing modulo 128, which keeps it in 0..127. For example, 1 + 17 gives
     * 18. Some methods branch on the parity of the intermediate sum.
     */
    private static int controlFlowSeed = 1;
    private static int controlFlowState;
    /**
     * Character table that decode reads at position offset + i. It is shared by every decode call.
     */
    private static char[] encodedChars = new char[]{};
    /**
     * Key mixed into each decoded character together with that character's index.
     */
    private static long xorKey = -5889227620079527275L;

    /**
     * Callback that turns the element at index i into a list item. collectArray drops any null it
     * returns.
     */
    public interface ArrayItemExtractor<T> {
        T extract(JSONArray array, int i);
    }

    /**
     * Callback that turns the value under key into a map value. toMap stores whatever it returns,
     * null included, because HashMap accepts null values.
     */
    public interface ValueExtractor<T> {
        T extract(JSONObject jsonObject, String key);
    }

    /**
     * Collects each element for which opt returns non-null, as is. The cast to T is unchecked, so
     * a wrong T only shows up when the caller reads an element. A null array yields null from
     * collectArray.
     */
    public static <T> List<T> toList(JSONArray array) {
        List<T> list = collectArray(array, new ArrayItemExtractor<T>() {
            @Override
            public final T extract(JSONArray array, int index) {
                return (T) array.opt(index);
            }
        });
        int next = controlFlowState + 17;
        controlFlowSeed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return list;
    }

    /**
     * Maps every key to optString(key, null), so the fallback for a missing value is null rather
     * than an empty string. A null object gives null from toMap.
     */
    public static Map<String, String> toStringMap(JSONObject obj) {
        Map<String, String> map = toMap(obj, new ValueExtractor<String>() {
            @Override
            public final String extract(JSONObject jsonObject, String key) {
                return jsonObject.optString(key, null);
            }
        });
        int next = controlFlowState + 23;
        controlFlowSeed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return map;
    }

    /**
     * Builds a HashMap over every key that keys() yields. JSONObject keys are unique, so each key
     * is put once. A null obj gives null rather than an empty map, while an empty object gives an
     * empty map.
     */
    public static <T> Map<String, T> toMap(JSONObject obj, ValueExtractor<T> extractor) {
        controlFlowState = (controlFlowSeed + 17) % 128;
        if (obj != null) {
            HashMap<String, T> map = new HashMap<>();
            Iterator<String> keys = obj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, extractor.extract(obj, key));
                controlFlowSeed = (controlFlowState + 81) % 128;
            }
            return map;
        }
        return null;
    }

    /**
     * A null array returns null before collectArray is reached. An array whose elements all
     * extract to null yields an empty list, not null.
     */
    public static List<String> toStringList(JSONArray array) {
        if (array == null) {
            controlFlowState = (controlFlowSeed + 55) % 128;
            return null;
        }
        // Each element as its string form (numbers, booleans and objects too); nulls are left out.
        List<String> list = collectArray(array, new ArrayItemExtractor<String>() {
            @Override
            public final String extract(JSONArray array, int index) {
                return array.isNull(index) ? null : array.optString(index);
            }
        });
        controlFlowSeed = (controlFlowState + 125) % 128;
        return list;
    }

    /**
     * Calls extractor once per index, from 0 to length() - 1 in order, and keeps only non-null
     * results. The list can therefore be shorter than the array, and its indices need not match
     * the array's. A null array gives null.
     */
    public static <T> List<T> collectArray(JSONArray array, ArrayItemExtractor<T> extractor) {
        int next = controlFlowSeed + 81;
        controlFlowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        if (array != null) {
            ArrayList<T> list = new ArrayList<>();
            for (int index = 0; index < array.length(); index++) {
                T item = extractor.extract(array, index);
                if (item != null) {
                    list.add(item);
                    controlFlowState = (controlFlowSeed + 59) % 128;
                }
            }
            return list;
        }
        return null;
    }

    /**
     * Deep copy that keeps JsonKeys.REMOVABLE_KEY. copyJsonWithFlag does the work with
     * removeParent set to false.
     */
    public static JSONObject copyJson(JSONObject source) {
        controlFlowState = (controlFlowSeed + 67) % 128;
        JSONObject copy = copyJsonWithFlag(source, false);
        controlFlowState = (controlFlowSeed + 13) % 128;
        return copy;
    }

    // Decodes an obfuscated string from the shared character table.
    private static String decode(char key, int length, int offset) {
        // The loop index lives in the shared field DecoderState.index, so the whole decode runs
        // under DecoderState.lock. Without the lock, two threads would reset and advance the same
        // index and corrupt each other's output.
        synchronized (DecoderState.lock) {
            char[] chars = new char[length];
            DecoderState.index = 0;
            while (true) {
                int i = DecoderState.index;
                if (i >= length) {
                    return new String(chars);
                }
                // Each output char is the table char at offset + i XORed with i * xorKey and with
                // key, then narrowed to its low 16 bits. offset + length must stay within the
                // table, or the read throws.
                chars[i] = (char) (int) (encodedChars[offset + i] ^ i * xorKey ^ key);
                i++;
                DecoderState.index = i;
            }
        }
    }

    /**
     * Copies by serializing source to text and parsing it back, so nested objects and arrays
     * become new instances and edits to the copy don't reach source. With removeParent set,
     * JsonKeys.REMOVABLE_KEY is dropped from the top level only. A null source or a parse failure
     * gives a new empty JSONObject instead of null.
     */
    public static JSONObject copyJsonWithFlag(JSONObject source, boolean removeParent) {
        int next = controlFlowSeed + 31;
        controlFlowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        if (source != null) {
            JSONObject copy;
            try {
                copy = new JSONObject(source.toString());
                if (removeParent) {
                    copy.remove(JsonKeys.REMOVABLE_KEY);
                }
            } catch (JSONException e) {
                return new JSONObject();
            }
            int after = controlFlowState + 31;
            controlFlowSeed = after % 128;
            if (after % 2 == 0) {
                throw null;
            }
            return copy;
        }
        return new JSONObject();
    }

    /**
     * Shallow merge of source into destination through mergeInto, without removing
     * JsonKeys.REMOVABLE_KEY. A key present in both objects takes the value from source.
     */
    public static void putAll(JSONObject destination, JSONObject source) {
        int next = controlFlowState + 113;
        controlFlowSeed = next % 128;
        int parity = next % 2;
        mergeInto(destination, source, false);
        int after = controlFlowSeed + 15;
        controlFlowState = after % 128;
        if (after % 2 != 0) {
            int crash = 11 / 0;
        }
    }

    /**
     * Fills four keys whose names come from decode. When timestamp is 0 or more, x, y, timestamp
     * and duration are stored as given. For a negative timestamp, four decoded keys are each set
     * to -1 and the arguments are ignored. A JSONException during put is logged through
     * AdQualityLogger, and the partly filled object is returned.
     */
    public static JSONObject buildJsonPayload(int x, int y, long timestamp, long duration) {
        JSONObject result = new JSONObject();
        JSONException error;
        if (timestamp > -1L) {
            controlFlowSeed = (controlFlowState + 3) % 128;
            try {
                char c = (char) (-1 - android.os.Process.getGidForName(""));
                int length = 1 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                result.put(decode(c, length,
                        45 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern(), x);
                float complexToFloat = TypedValue.complexToFloat(0);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                result.put(decode((char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                        1 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                        45 - KeyEvent.normalizeMetaState(0)).intern(), y);
                result.put(decode((char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 43130),
                        1 - KeyEvent.normalizeMetaState(0), (ViewConfiguration.getLongPressTimeout() >> 16) + 46)
                        .intern(), timestamp);
                result.put(decode((char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                        1 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                        AndroidCharacter.getMirror('0') - 1).intern(), duration);
                controlFlowSeed = (controlFlowState + 83) % 128;
                return result;
            } catch (JSONException e) {
                error = e;
            }
        } else {
            try {
                result.put(decode((char) (KeyEvent.getMaxKeyCode() >> 16), View.getDefaultSize(0, 0) + 1,
                        44 - KeyEvent.normalizeMetaState(0)).intern(), -1);
                result.put(decode((char) View.combineMeasuredStates(0, 0),
                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1, Color.argb(0, 0, 0, 0) + 45).intern(),
                        -1);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                result.put(decode((char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 43129),
                        1 - (ViewConfiguration.getScrollBarSize() >> 8),
                        46 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern(), -1);
                char c = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                result.put(decode(c, 1 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                        View.resolveSizeAndState(0, 0, 0) + 47).intern(), -1);
                return result;
            } catch (JSONException e) {
                error = e;
            }
        }
        // Reached only after a put threw, with error holding that exception. Both the tag and the
        // message are decoded.
        String tag = decode((char) (4731 - Color.green(0)), Color.alpha(0) + 9, TextUtils.indexOf("", "")).intern();
        long uptimeMillis = SystemClock.uptimeMillis();
        AdQualityLogger.logThrowableQuiet(tag,
                decode((char) (61802 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                (ViewConfiguration.getTapTimeout() >> 16) + 29, 48 - KeyEvent.normalizeMetaState(0)).intern(), error);
        return result;
    }

    /**
     * Recursive entry from truncateValue for nested objects. It passes no keep list, so no key of
     * a nested object is exempt.
     */
    private static void sanitizeObject(JSONObject obj, int limit) {
        controlFlowSeed = (controlFlowState + 123) % 128;
        sanitizeObjectExcept(obj, limit, null);
        int next = controlFlowState + 121;
        controlFlowSeed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Updates each top-level value of dest in place, skipping keys listed in keep. A null keep
     * exempts nothing, and the exemption does not reach nested objects. Strings longer than limit
     * are cut, nested containers are processed recursively, and other types are left alone. A
     * JSONException ends the walk and is logged, and keys processed before it stay changed.
     */
    public static void sanitizeObjectExcept(JSONObject dest, int limit, List<String> keep) {
        controlFlowSeed = (controlFlowState + 27) % 128;
        try {
            JSONArray names = dest.names();
            // names() gives null for an object with no keys, so an empty dest is left untouched.
            if (names != null) {
                for (int i = 0; i < names.length(); i++) {
                    controlFlowState = (controlFlowSeed + 29) % 128;
                    String name = names.optString(i);
                    if (keep != null) {
                        int next = controlFlowSeed + 115;
                        controlFlowState = next % 128;
                        if (next % 2 != 0) {
                            keep.contains(name);
                            throw null;
                        }
                        if (keep.contains(name)) {
                            continue;
                        }
                    }
                    sanitizeField(dest, name, limit);
                }
            }
        } catch (JSONException e) {
            char c = (char) (4731 - (android.os.Process.myTid() >> 22));
            float complexToFloat = TypedValue.complexToFloat(0);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            AdQualityLogger.logThrowableQuiet(decode(c, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 9,
                    -1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern(),
                    decode((char) (21038 - TextUtils.getOffsetBefore("", 0)),
                    (ViewConfiguration.getLongPressTimeout() >> 16) + 21, (byte) KeyEvent.getModifierMetaStateMask() + 10)
                    .intern(), e);
        }
    }

    /**
     * Writes the string that truncateValue returns back under field. A null result, for a
     * container already changed in place or for a non-string value, writes nothing. An empty
     * string becomes null, and put with a null value removes the mapping, so a value of "" deletes
     * the key.
     */
    private static void sanitizeField(JSONObject obj, String field, int limit) throws JSONException {
        String truncateValue = truncateValue(obj.opt(field), limit);
        if (truncateValue != null) {
            if (truncateValue.equals("")) {
                controlFlowState = (controlFlowSeed + 69) % 128;
                truncateValue = null;
            }
            obj.put(field, truncateValue);
        }
        controlFlowSeed = (controlFlowState + 65) % 128;
    }

    /**
     * Walks elements from index 0 and changes the array in place. length() is read again on every
     * pass.
     */
    private static void sanitizeArray(JSONArray source, int limit) {
        controlFlowSeed = ((controlFlowState = (controlFlowSeed + 13) % 128) + 21) % 128;
        int i = 0;
        while (i < source.length()) {
            int next = controlFlowSeed + 27;
            controlFlowState = next % 128;
            int parity = next % 2;
            sanitizeArrayItem(source, i, limit);
            if (parity != 0) {
                i += 36;
                continue;
            }
            i++;
        }
    }

    /**
     * Replaces the element at i only when truncateValue returns a string. Any Throwable, including
     * the checked JSONException that put can raise, leaves through rethrow as if it were
     * unchecked.
     */
    private static void sanitizeArrayItem(JSONArray source, int i, int limit) {
        try {
            String truncateValue = truncateValue(source.opt(i), limit);
            if (truncateValue != null) {
                controlFlowState = (controlFlowSeed + 13) % 128;
                source.put(i, truncateValue);
            }
            int next = controlFlowSeed + 91;
            controlFlowState = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Returns the string to store in place of value, or null when nothing should be written.
     * JSONObject and JSONArray values are processed in place and give null, as do numbers,
     * booleans and other non-strings. A string no longer than limit comes back unchanged.
     */
    private static String truncateValue(Object value, int limit) {
        int seed = controlFlowSeed;
        int next = seed + 75;
        controlFlowState = next % 128;
        if (next % 2 != 0) {
            boolean isObject = value instanceof JSONObject;
            throw null;
        }
        if (value instanceof JSONObject) {
            sanitizeObject((JSONObject) value, limit);
            controlFlowSeed = (controlFlowState + 3) % 128;
        } else if (value instanceof JSONArray) {
            seed += 91;
            controlFlowState = seed % 128;
            sanitizeArray((JSONArray) value, limit);
        } else if (value instanceof String) {
            seed += 57;
            controlFlowState = seed % 128;
            if (seed % 2 != 0) {
                ((String) value).length();
                throw null;
            }
            String str = (String) value;
            // A negative limit makes this test true for every string, and substring(0, limit) then
            // throws. Example: limit 3 and "abcdef" keep "abc", which Strings.DecoderMath.concat
            // combines with a decoded string.
            if (str.length() > limit) {
                StringBuilder builder = new StringBuilder().append(str.substring(0, limit));
                char c = (char) (54504 - TextUtils.getTrimmedLength(""));
                float complexToFloat = TypedValue.complexToFloat(0);
                String truncated = Strings.DecoderMath.concat(decode(c, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 14,
                        30 - (ViewConfiguration.getWindowTouchSlop() >> 8)), builder);
                int after = controlFlowSeed + 81;
                controlFlowState = after % 128;
                if (after % 2 != 0) {
                    throw null;
                }
                return truncated;
            }
            return str;
        }
        return null;
    }

    /**
     * Returns defaultValue only when optJSONArray finds no array under key, that is, when the key
     * is missing or holds another type. Otherwise it returns toStringList of the array, which can
     * be empty. obj must not be null, since it is dereferenced at once.
     */
    public static List<String> optStringList(JSONObject obj, String key, List<String> defaultValue) {
        int next = controlFlowSeed + 85;
        controlFlowState = next % 128;
        int parity = next % 2;
        JSONArray array = obj.optJSONArray(key);
        if (parity != 0) {
            int crash = 10 / 0;
            if (array == null) {
                controlFlowState = ((controlFlowSeed = (controlFlowState + 51) % 128) + 87) % 128;
                return defaultValue;
            }
        } else if (array == null) {
            controlFlowState = ((controlFlowSeed = (controlFlowState + 51) % 128) + 87) % 128;
            return defaultValue;
        }
        return toStringList(array);
    }

    /**
     * Copies each top-level key of source into destination and replaces existing values. Nested
     * values are shared between the two objects, not copied. Nothing happens if either argument is
     * null. A key whose put throws is skipped, and the loop goes on.
     */
    public static void mergeInto(JSONObject destination, JSONObject source, boolean fromWhiteList) {
        int next = controlFlowSeed + 117;
        controlFlowState = next % 128;
        if (next % 2 != 0) {
            int crash = 37 / 0;
            if (destination == null) {
                return;
            }
        } else if (destination == null) {
            return;
        }
        if (source != null) {
            Iterator<String> keys = source.keys();
            while (keys.hasNext()) {
                int step = controlFlowState + 17;
                controlFlowSeed = step % 128;
                if (step % 2 == 0) {
                    String key = keys.next();
                    try {
                        destination.put(key, source.opt(key));
                    } catch (JSONException e) {
                        continue;
                    }
                    throw null;
                }
                String key = keys.next();
                try {
                    destination.put(key, source.opt(key));
                } catch (JSONException e) {
                    // keys that cannot be copied are skipped
                }
            }
            // Removal runs after the copy loop, so it also deletes a REMOVABLE_KEY just copied
            // from source, as well as one destination already had. With a null source the method
            // returns before this point, even when fromWhiteList is true.
            if (fromWhiteList) {
                int step = controlFlowState + 61;
                controlFlowSeed = step % 128;
                if (step % 2 == 0) {
                    destination.remove(JsonKeys.REMOVABLE_KEY);
                    int crash = 73 / 0;
                } else {
                    destination.remove(JsonKeys.REMOVABLE_KEY);
                }
                controlFlowState = (controlFlowSeed + 91) % 128;
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable T is unchecked and erased, so any Throwable passes through
        // unchanged. The method always throws, and because callers write throw rethrow(t), the
        // calling method needs no return statement after the call.
        throw (T) thrown;
    }
}
