/*
 * Commands that convert a number to a char, turn a class into its array class, call a constructor,
 * and test an object by invoking one of its methods by name. The static counter and index fields
 * are rewritten modulo 128 on these calls, and their parity decides whether getArrayClass and
 * isInstance throw. decodeText builds the text of the failure log entry in invokeConstructor.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

public final class ReflectCommands extends CommandBase {
    private static long seed;
    private static int mask;
    private static int counter = 0, index = 1;

private static char separatorChar = '\u4005';

/**
 * Yields one char per char of accState: each is XORed with a running key stream that starts from
 * neckRight and like, after the first char of neckRight is XORed with stepKey and the third char
 * of like is raised by jitter.
 */
private static String decodeText(char stepKey, String accState, String like, int jitter, String neckRight) {
    Object terms = null;

    Object profilesRight = null;
    char[] baseline2 = ((char[]) (neckRight != null ? neckRight.toCharArray() : neckRight));

    char[] dedupeBuffer = ((char[]) (like != null ? like.toCharArray() : like));
    char[] accident = ((char[]) (accState != null ? accState.toCharArray() : accState));
    String externalResources;

    // SYNCHRONIZE to prevent concurrent access to DecoderState
    synchronized (DecoderStateB.lock) {
        terms = baseline2.clone();
        profilesRight = dedupeBuffer.clone();
        // Stage 1: key shaping
        ((char[]) terms)[0] = (char)(((char[]) terms)[0] ^ stepKey);
        ((char[]) profilesRight)[2] += (char) jitter;
        // Stage 2: decode each char with the running key stream
        int len = accident.length;
        char[] obf = new char[len];
        // cursor and lastChar are static fields of DecoderStateB, so the lock keeps two decodes
        // from overwriting each other's position.
        DecoderStateB.cursor = 0;
        while ( DecoderStateB.cursor < len ) {
            // Key slots rotate through 0..3: at cursor 0 the loop reads slot 2 and rewrites slot
            // 3, at cursor 1 it reads 3 and rewrites 0, so both key arrays need four chars.
            int i1 = (DecoderStateB.cursor + 2) % 4;
            int i2 = (DecoderStateB.cursor + 3) % 4;
            DecoderStateB.lastChar = (char)(((((char[]) terms)[DecoderStateB.cursor % 4] * 32718 + ((char[]) profilesRight)[i1]) % 65535) & 0xFFFF);
            ((char[]) profilesRight)[i2] = (char)(((((char[]) terms)[i2] * 32718 + ((char[]) profilesRight)[i1]) / 65535) & 0xFFFF);
            ((char[]) terms)[i2] = (char)(DecoderStateB.lastChar & 0xFFFF);
            obf[DecoderStateB.cursor] = (char)((accident[DecoderStateB.cursor] ^ (int)DecoderStateB.lastChar ^ seed ^ mask ^ separatorChar) & 0xFFFF);
            DecoderStateB.cursor += 1;
        }
        externalResources = (String)new String(obf);
    }

    return externalResources;
}

    public static char toChar(List<Object> args) {
        counter = (index + 23) % 128;
        // Any Number is narrowed to int, then to char, keeping the low 16 bits: 65 gives 'A', and
        // 65601 also gives 'A'.
        char c = (char) getArg(args, 0, Number.class).intValue();
        index = (counter + 37) % 128;
        return c;
    }

    public static Class getArrayClass(List<Object> args){
        index = (counter + 123) % 128;
        Class c = getArg(args, 0, Class.class);
        c = Array.newInstance(c, 0).getClass();
        int check = counter + 93;
        index = check % 128;
        // This throws when counter is odd; with counter at its initial 0 the check is 93 and the
        // array class is returned.
        if (check % 2 == 0) {
            throw null;
        }
        return c;
    }

    public static Object invokeConstructor(VariableScope ch, List<Object> args) {
        List<Class> types = null;
        Class cls = getArg(args, 0, Class.class);
        List<Object> values = new ArrayList<>();
        if (args.size()>1){
            values = getArg(args, 1, List.class);
            counter = (index + 41) % 128;
        }
        if (args.size()>2){
            counter = (index + 3) % 128;
            types = getArg(args, 2, List.class);
            counter = (index + 103) % 128;
        }
        try {
            // Use the explicit parameter types when they were passed
            if (types != null) {
                Class[] cc = new Class[types.size()];
                // types must hold only Class objects, otherwise toArray throws
                // ArrayStoreException, which the catch below turns into a log entry and a null
                // result.
                types.toArray(cc);
                return JavaReflect.newInstance(cls, values, cc);
            } else {
                return JavaReflect.newInstance(cls, values);
            }
        } catch (Exception e) {
            // Logged under the scope's name with the class name, the values and any types; the
            // caller gets null instead of an exception.
            AdQualityLogger.logThrowable(ch.getInfo().getName(),
                    decodeText((char) (12825 - ExpandableListView.getPackedPositionGroup(0L)), "", "\0\0\0\0", (ViewConfiguration.getScrollBarSize() >> 8) + 1532455605, "").intern() + cls.getName() + decodeText((char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1), "", "\0\0\0\0", TextUtils.lastIndexOf("", '0', 0, 0) + 1430513884, "").intern() + values +
                            (types != null ? decodeText((char) ((ViewConfiguration.getScrollBarSize() >> 8) + 16152), "", "\0\0\0\0", Color.rgb(0, 0, 0) + 385579142, "").intern() + types : ""), e);
            return null;
        }
    }

    public static boolean isInstance(List<Object> args) {
        index = (counter + 99) % 128;
        Object object = getArg(args, 0, Object.class);
        String method = getArg(args, 1, String.class);
        List<Object> params = getArg(args, 2, List.class);
        // Any non-null return counts, so a method that returns Boolean.FALSE still makes this
        // true; only a null result falls through.
        if (JavaReflect.invokeMethod(object, method, params)!=null){
            return true;
        }
        int check = counter + 9;
        index = check % 128;
        if (check % 2 == 0) {
            throw null;
        }
        return false;
    }
}
