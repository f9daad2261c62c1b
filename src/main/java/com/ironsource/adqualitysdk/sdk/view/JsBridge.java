/*
 * Exposes a set of named commands over mutable bridge state. invoke maps each command name to a
 * getter or setter for ready, text, url, name, score and enabled, or to toJson and buildMessage.
 * Command names and message pieces are rebuilt at runtime by decodeString and decodeChars, each
 * guarded by a static lock. toJson packages the name, score, url and enabled values under a data
 * key, and returns an empty wrapper when none of the first three is set.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridge extends CommandBase implements CommandHandler {

    /**
     * Starts empty so that buildMessage appends an empty string rather than "null" when setText
     * was never called.
     */
    private String text = "";
    private String url;
    private String name;
    /**
     * -1 marks the score as unset; toJson writes the score only when it is strictly above -1.
     */
    private double score = -1;
    private boolean ready;
    private boolean enabled = false;

    public JsBridge() {}

    @Override
    public final Object invoke(String command, List<Object> arguments, InvocationContext context) {
        switch (command.hashCode()) {
            case 701278346:
                if (command.equals(decodeChars("", true, new int[]{}).intern())) {
                    Boolean isReady = getArg(arguments, 0, Boolean.class);
                    setReady(isReady);
                }
                break;
            case 1641431166:
                if (command.equals(decodeChars("", false, new int[]{}).intern())) {
                    return isReady();
                }
                break;
            case -1679773410:
                if (command.equals(decodeString("", (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 14503).intern())) {
                    String url = getArg(arguments, 0, String.class);
                    setUrl(url);
                }
                break;
            case 91962794: {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (command.equals(decodeString("", 21893 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern())) {
                    return getUrl();
                }
                break;
            }
            case 1006114614:
                if (command.equals(decodeChars("", false, new int[]{}).intern())) {
                    String id = getArg(arguments, 0, String.class);
                    setName(id);
                }
                break;
            case -1457409854:
                if (command.equals(decodeString("", (android.os.Process.myPid() >> 22) + 59879).intern())) {
                    return getName();
                }
                break;
            case -303276684:
                if (command.equals(decodeString("", (ViewConfiguration.getScrollDefaultDelay() >> 16) + 60589).intern())) {
                    return getText();
                }
                break;
            case 1009851624:
                if (command.equals(decodeString("", View.combineMeasuredStates(0, 0) + 61961).intern())) {
                    String newText = getArg(arguments, 0, String.class);
                    setText(newText);
                }
                break;
            case 1712841667:
                if (command.equals(decodeString("", 2178 - (byte) KeyEvent.getModifierMetaStateMask()).intern())) {
                    return getScore();
                }
                break;
            case -1033133001:
                if (command.equals(decodeChars("", false, new int[]{}).intern())) {
                    Double newScore = getArg(arguments, 0, Double.class);
                    setScore(newScore);
                }
                break;
            case -2010356102:
                if (command.equals(decodeChars("", false, new int[]{}).intern())) {
                    return buildMessage();
                }
                break;
            case 1314266045:
                if (command.equals(decodeString("", TextUtils.indexOf("", '0', 0) + 34820).intern())) {
                    Boolean enable = getArg(arguments, 0, Boolean.class);
                    setEnabled(enable);
                    return isEnabled();
                }
                break;
            case 1402845873:
                if (command.equals(decodeChars("", false, new int[]{}).intern())) {
                    return isEnabled();
                }
                break;
            case -869156349: {
                float length = PointF.length(0.0F, 0.0F);
                if (command.equals(decodeString("", 45439 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern())) {
                    return toJson();
                }
                break;
            }
            default:
                break;
        }

        return null;
    }

    /**
     * Builds {DATA: {NAME, SCORE, URL, ENABLED}}, dropping absent entries. Because org.json's put
     * removes the key for a null value, a null name or url adds nothing. For example, name "a",
     * score 0.5 and url null give {DATA:{NAME:"a",SCORE:0.5}}.
     */
    public final JSONObject toJson() {
        JSONObject wrapper = new JSONObject();
        JSONObject json = new JSONObject();
        try {
            json.put(BridgeKeys.NAME, name);
            // NaN fails this test and is left out. An infinite score passes, makes put throw
            // JSONException, and the url is then skipped because it is put later in the same try.
            if (score > -1) {
                json.put(BridgeKeys.SCORE, score);
            }
            json.put(BridgeKeys.URL, url);
        } catch (JSONException e) {
            // suppress
        }
        // With name, url and score all unset the inner object is empty, so an enabled flag on its
        // own never produces output.
        if (json.length() <= 0) {
            return wrapper;
        }
        try {
            // ENABLED is written only when true; a false value is shown by the key being absent.
            if (enabled) {
                json.put(BridgeKeys.ENABLED, true);
            }
            wrapper.put(BridgeKeys.DATA, json);
        } catch (JSONException e) {
            // suppress
        }
        return wrapper;
    }

    private boolean isReady(){
        return this.ready;
    }

    private void setReady(boolean flag){
        this.ready = flag;
    }

    private void setText(String text){
        this.text = text;
    }

    private String getText(){
        return this.text;
    }

    public final void setScore(Double score){
        this.score = score;
    }

    private Double getScore(){
        return this.score;
    }

    public final void setName(String name){
        this.name = name;
    }

    private String getName(){
        return name;
    }

    public final void setUrl(String url){
        this.url = url;
    }

    private String getUrl(){
        return this.url;
    }

    public final void setEnabled(boolean flag){
        this.enabled = flag;
    }

    private boolean isEnabled(){
        return this.enabled;
    }

    /**
     * Chooses one of two decoded state strings from the ready flag. It appends the current text
     * after a decoded prefix, then passes a third decoded piece, the state and the builder to
     * Strings.DecoderMath.concat to form the result.
     */
    private String buildMessage(){
        String state;
        if(isReady()) {
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            state = decodeString("", 20730 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern();
        }else{
            state = decodeString("", 23827 - (ViewConfiguration.getTouchSlop() >> 8)).intern();
        }
        StringBuilder builder = new StringBuilder()
                .append(decodeChars("", false, new int[]{}).intern())
                .append(text);
        return Strings.DecoderMath.concat(decodeChars("", false, new int[]{}), state, builder);
    }


    /**
     * Source characters that decodeChars slices by offset and length; every call reads this same
     * static array.
     */
    private static char[] table = {};
    private static long key = 137102875315884865L;

    // XOR-decodes the characters of the given value using the seed
    private static String decodeString(String value, int mask) {
        char[] buffer;
        if (value != null) {
            buffer = value.toCharArray();
        } else {
            buffer = null;
        }
        // Same algorithm and shared CharDecodeState counters as the decoder in BridgeConfig; the
        // lock stops concurrent decodes from overwriting the static index mid-loop.
        synchronized (CharDecodeState.lock) {
            CharDecodeState.key = mask;
            char[] result = new char[buffer.length];
            for (CharDecodeState.index = 0; CharDecodeState.index < buffer.length; CharDecodeState.index++) {
                result[CharDecodeState.index] = (char) ((CharDecodeState.key * CharDecodeState.index) ^ buffer[CharDecodeState.index] ^ key);
            }
            return new String(result);
        }
    }

    // Rebuilds a string from a slice of the table: bit-unpacking, rotation, reversal and shift
    private static String decodeChars(String value, boolean flag, int[] config) {
        byte[] path;
        if (value != null) {
            try {
                path = value.getBytes("");
            } catch (UnsupportedEncodingException e) {
                // The checked encoding exception is rethrown unchecked through sneakyThrow, so
                // decodeChars needs no throws clause.
                throw sneakyThrow(e);
            }
        } else {
            path = null;

        }
        // config holds offset, length, shift and rotation, in that order. len characters are
        // copied from table starting at offset, so offset + len must not exceed table.length.
        synchronized (Decoder.lock) {
            char[] buffer = null;
            int offset = config[0];
            int len = config[1];
            int shift = config[2];
            int variant = config[3];
            char[] source = table;
            char[] data = new char[len];
            System.arraycopy(source, offset, data, 0, len);
            // When bytes are given, each output char is twice the source char, plus 1 only if the
            // byte equals exactly 1, minus the previous output char. For example, source 5 with
            // byte 1 after a previous char of 3 gives 10 + 1 - 3 = 8.
            if (path != null) {
                Decoder.index = 0;
                buffer = new char[len];
                char previous = 0;
                while (Decoder.index < len) {
                    if (path[Decoder.index] == 1) {
                        buffer[Decoder.index] = (char) ((data[Decoder.index] << 1) + 1 - previous);
                    } else {
                        buffer[Decoder.index] = (char) ((data[Decoder.index] << 1) - previous);
                    }
                    previous = buffer[Decoder.index];
                    Decoder.index++;
                }
            } else {
                buffer = data;
            }
            // Rotates left by variant: with len 5 and variant 2, "abcde" becomes "cdeab". variant
            // must not exceed len or the copies go out of bounds.
            if (variant > 0) {
                char[] copy = new char[len];
                System.arraycopy(buffer, 0, copy, 0, len);
                System.arraycopy(copy, 0, buffer, len - variant, variant);
                System.arraycopy(copy, variant, buffer, 0, len - variant);
            }
            // Reversal runs after rotation, so the rotation applies to the unreversed text.
            if (flag) {
                Decoder.index = 0;
                char[] reversed = new char[len];
                while (Decoder.index < len) {
                    reversed[Decoder.index] = buffer[len - Decoder.index - 1];
                    Decoder.index++;
                }
                buffer = reversed;
            }
            // The shift is subtracted from each char last, after unpacking, rotation and reversal.
            if (shift > 0) {
                for (Decoder.index = 0; Decoder.index < len; Decoder.index++) {
                    buffer[Decoder.index] = (char) (buffer[Decoder.index] - config[2]);
                }
            }
            return new String(buffer);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original checked exception propagates
        // unchanged. The declared RuntimeException return type lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
