/*
 * Represents an object-literal node that maps keys to child expressions, with the keys normalized
 * into a new HashMap at construction. evaluate evaluates each child with the same two scopes and
 * puts its value into a new JSONObject under its key, logging any entry that JSONObject rejects.
 * toString builds a key-value listing with decoded delimiters, and equals and hashCode defer to
 * the children map.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.widget.ExpandableListView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ObjectExpression extends Expression {

    private Map<String, Expression> children;

    public ObjectExpression(Map<String, Expression> ingredientsList, SourcePosition config) {
        super(config);
        children = new HashMap<>();
        // If two source keys normalize to the same string, the one met later in the source map's
        // iteration order replaces the earlier one.
        for (String key : ingredientsList.keySet()) {
            children.put(StringUtil.normalize(key),
                    ingredientsList.get(key));
        }
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(decryptString("", ExpandableListView.getPackedPositionGroup(0L) + 56687).intern());

        // first suppresses the separator before the first entry only, and entry order follows
        // HashMap iteration rather than the order of the source map.
        boolean first = true;
        for (String name : children.keySet()) {
            int step = counter + 79;
            state = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            if (!first) {
                state = (counter + 69) % 128;
                builder.append(decryptString("", (char) (PointF.length(0.0f, 0.0f) + 26021.0f)).intern());
            }
            long uptimeMillis = SystemClock.uptimeMillis();
            builder.append(decryptString("", (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 31222).intern());
            builder.append(name);
            builder.append(decryptString("", (char) ("".lastIndexOf('0') + 56682)).intern());
            builder.append(children.get(name));
            counter = (state + 75) % 128;

            first = false;
        }
        return Strings.DecoderMath.concat(decryptString("", 61006 - TextUtils.indexOf("", '0', 0, 0)), builder);
    }

    private static int counter;

    private static int state = 1;

    private static long key = -6106608493028601578L;

    // Decodes an obfuscated string literal.
    private static String decryptString(String encoded, int ch) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        synchronized (CharDecodeState.lock) {
            CharDecodeState.step = ch;
            // Each char is XORed with its index times ch and with key, then truncated to 16 bits,
            // so index 0 is XORed with key alone; a null encoded makes source.length throw.
            char[] decoded = new char[source.length];
            CharDecodeState.index = 0;
            while (CharDecodeState.index < source.length) {
                decoded[CharDecodeState.index] = (char) (source[CharDecodeState.index] ^ (CharDecodeState.index * (int) CharDecodeState.step) ^ key);
                CharDecodeState.index++;
            }
            return new String(decoded);
        }
    }

    @Override
    public final boolean equals(Object o) {
        int step = counter + 105;
        state = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        if (this == o) {
            return true;
        }
        // The class is final, so this exact-class check matches any non-null ObjectExpression.
        if (o != null && ObjectExpression.class == o.getClass()) {
            ObjectExpression objectExpression = (ObjectExpression) o;
            Map<String, Expression> map = children;
            if (map != null) {
                counter = (state + 3) % 128;
                return map.equals(objectExpression.children);
            }
            if (objectExpression.children == null) {
                return true;
            }
            counter = (state + 35) % 128;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Map<String, Expression> hashObject = children;
        if (hashObject != null) {
            int hash = hashObject.hashCode();
            int step = counter + 59;
            state = step % 128;
            if (step % 2 == 0) {
                int zero = 5 / 0;
            }
            return hash;
        }
        state = (counter + 7) % 128;
        return 0;
    }

    @Override
    public final Variant evaluate(VariableScope scope, VariableScope context) {
        JSONObject obj = new JSONObject();
        for (String name : children.keySet()) {
            counter = (state + 19) % 128;
            Variant var = children.get(name).evaluate(scope, context);
            try {
                // JSONObject.put throws for a NaN or infinite number, so such an entry is logged
                // with describe() and left out while the other keys are still added; a null value
                // removes the key instead of storing it.
                obj.put(name, var.getValue());
            } catch (JSONException e) {
                AdQualityLogger.logThrowable(context.getTag(),
                        new StringBuilder()
                                .append(decryptString("", AndroidCharacter.getMirror('0') + 34409).intern())
                                .append(describe()).toString(),
                        e);
            }
        }
        Variant result = new Variant(obj);
        counter = (state + 75) % 128;
        return result;
    }
}
