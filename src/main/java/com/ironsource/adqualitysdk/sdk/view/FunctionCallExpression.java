/*
 * Represents a call node made of a normalized function name and an array of argument expressions
 * filled from the constructor's list. evaluate first turns every argument into a plain value in
 * order. For one particular name decoded at run time it only logs the call and returns an empty
 * Variant. Otherwise it resolves the name in scope as a FunctionCall and invokes it. If that
 * throws, it tries a rule from the context's finder, and then the context's Fallback handler.
 * toString and formatCall render the name and arguments, and equals and hashCode use the name and
 * the argument array.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FunctionCallExpression extends Expression {

    private String name;
    private Expression[] args;

    public FunctionCallExpression(String functionName, List<Expression> arguments, SourcePosition config) {
        super(config);
        // The name is normalized once here, so getName, equals, hashCode and every lookup in
        // evaluate use the value returned by StringUtil.normalize.
        this.name = StringUtil.normalize(functionName);
        // The array is sized exactly to the list, so toArray fills it in place, and later changes
        // to the caller's list do not reach args.
        this.args = new Expression[arguments.size()];
        arguments.toArray(args);
    }

    @Override
    public Variant evaluate(VariableScope scope, VariableScope context) {
        state = (counter + 47) % 128;
        // Arguments are evaluated before any dispatch, so their side effects happen even when the
        // logging branch or a fallback ends up handling the call.
        List<Object> arguments = evaluateArgs(scope, context);
        String calledName = getName();
        int length = Color.blue(0) + 3;
        int rotation = TextUtils.indexOf("", "", 0, 0) + 2;
        long uptimeMillis = SystemClock.uptimeMillis();
        // On a match the call is logged with the context tag and the first argument, and a Variant
        // wrapping null is returned; an empty argument list makes get(0) throw
        // IndexOutOfBoundsException.
        if (calledName.equals(decryptString(length, "", false, rotation,
                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 269).intern())) {
            AdQualityLogger.logThrowableShort(new StringBuilder()
                    .append(decryptString((Process.myTid() >> 22) + 4, "", true,
                            Color.rgb(0, 0, 0) + 16777219, (ViewConfiguration.getFadingEdgeLength() >> 16) + 235)
                            .intern())
                    .append(context.getTag())
                    .toString(), new StringBuilder()
                    .append(arguments.get(0))
                    .toString());
            return new Variant(null);
        }
        Variant result;
        try {
            // The resolve, the cast and the invoke all sit inside the try, so an exception from
            // resolve, a ClassCastException from a non-FunctionCall value, or an exception thrown
            // by invoke all lead to the fallback path.
            FunctionCall functionCall = (FunctionCall) scope.resolve(getName());
            result = new Variant(functionCall.invoke(scope, context, arguments));
        } catch (Exception e) {
            // Fall back to a registered function, then to the context's fallback handler
            if (context.getFinder().findRule(getName()) != null) {
                // A rule found by name takes priority over the Fallback handler, and its result is
                // returned with setEscaped(false) applied.
                return context.getFinder().findRule(getName()).invoke(scope, context, arguments).setEscaped(false);
            }
            Fallback fallback = context.getFallback();
            String fallbackName = getName();
            // markCall runs before the handler is called, so it takes effect even if handle then
            // throws.
            context.markCall();
            Variant fallbackResult = new Variant(fallback.handle(context, fallbackName, arguments, scope));
            int step = state + 65;
            counter = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return fallbackResult;
        }
        counter = (state + 69) % 128;
        return result;
    }

    private static int counter;

    private static int state = 1;

    private static int salt = 163;

    // Decodes an obfuscated string literal: shifts each char, then optionally rotates and reverses the result.
    private static String decryptString(int length, String encoded, boolean reverse, int rotation, int offset) {
        // Each of the first length chars is shifted by offset minus salt; for example, an offset
        // of 269 with salt 163 adds 106 to every char.
        char[] source = encoded != null ? encoded.toCharArray() : null;
        synchronized (CharCipherState.lock) {
            char[] decoded = new char[length];
            CharCipherState.index = 0;
            while (CharCipherState.index < length) {
                CharCipherState.current = source[CharCipherState.index];
                decoded[CharCipherState.index] = (char) (CharCipherState.current + offset);
                decoded[CharCipherState.index] -= salt;
                CharCipherState.index++;
            }
            // Rotation moves the first rotation chars to the end, so for length 5 and rotation 2,
            // abcde becomes cdeab.
            if (rotation > 0) {
                CharCipherState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - CharCipherState.rotation, CharCipherState.rotation);
                System.arraycopy(copy, CharCipherState.rotation, decoded, 0, length - CharCipherState.rotation);
            }
            // Reversal runs after rotation, so the rotated array is the one that gets reversed.
            if (reverse) {
                char[] reversed = new char[length];
                CharCipherState.index = 0;
                while (CharCipherState.index < length) {
                    reversed[CharCipherState.index] = decoded[length - CharCipherState.index - 1];
                    CharCipherState.index++;
                }
                decoded = reversed;
            }
            return new String(decoded);
        }
    }

    @Override
    public boolean equals(Object o) {
        int i = state;
        counter = (i + 107) % 128;
        if (this == o) {
            return true;
        }
        if (o != null) {
            i += 105;
            counter = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            // Equal only for the same runtime class, equal names and argument arrays that are
            // equal element by element through Arrays.equals.
            if (getClass() == o.getClass()) {
                // same type -> check for fields value equality
                FunctionCallExpression that = (FunctionCallExpression) o;
                if (!this.name.equals(that.name)) {
                    counter = (state + 21) % 128;
                    return false;
                }
                // names are equal -> compare arrays
                return Arrays.equals(this.args, that.args);
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i = state;
        int step = i + 37;
        counter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        int hash = 0;
        if (name != null) {
            i += 39;
            counter = i % 128;
            if (i % 2 != 0) {
                hash = name.hashCode();
                int zero = 90 / 0;
            } else {
                hash = name.hashCode();
            }
        }
        // Matches equals by combining the argument array hash with 31 times the name hash, where a
        // null name contributes 0.
        return Arrays.hashCode(args) + hash * 31;
    }

    @Override
    public String toString() {
        state = (counter + 29) % 128;
        String result = formatCall(args);
        state = (counter + 15) % 128;
        return result;
    }

    /**
     * Renders whatever array it is given, not only args: the name, a decoded separator, and the
     * arguments joined by Expression.joinArgs, all combined with one more decoded piece through
     * Strings.DecoderMath.concat. toString passes args.
     */
    public String formatCall(Object[] arguments) {
        StringBuilder builder = new StringBuilder()
                .append(name)
                .append(decryptString(KeyEvent.getDeadChar(0, 0) + 1, "", false, 1 - View.resolveSize(0, 0),
                        203 - TextUtils.indexOf("", "")).intern())
                .append(Expression.joinArgs(arguments));
        int length = 1 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        int rotation = 1 - (ViewConfiguration.getLongPressTimeout() >> 16);
        float pointLength = PointF.length(0.0F, 0.0F);
        String result = Strings.DecoderMath.concat(decryptString(length, "", false, rotation,
                204 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)), builder);
        state = (counter + 81) % 128;
        return result;
    }

    /**
     * Evaluates args from left to right with the same two scopes and keeps only each Variant's raw
     * value, so the list has one entry per argument, in the same order.
     */
    public final List<Object> evaluateArgs(VariableScope scope, VariableScope context) {
        ArrayList<Object> result = new ArrayList<>();
        state = (counter + 57) % 128;
        for (Expression argument : args) {
            result.add(argument.evaluate(scope, context).getValue());
            state = (counter + 101) % 128;
        }
        return result;
    }

    public final String getName() {
        int i = counter;
        String name = this.name;
        state = (i + 25) % 128;
        return name;
    }

    public final Expression[] getArgs() {
        int i = state;
        Expression[] args = this.args;
        counter = (i + 121) % 128;
        return args;
    }
}
