/*
 * Provides script-facing timer commands. Each turns its argument list into a TimerTask through
 * createTimerTask and hands it to TaskRunner; setInterval and stopTimer also pass a delay from
 * parseDelay. Argument 0 is either an existing TimerTask, reused as is, which lets clearTimeout,
 * pauseTimer and resumeTimer act on a task made earlier, or a FunctionCall wrapped in a new
 * ScheduledCallbackTask. Every command returns null.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.view.View;

import java.util.List;
import java.util.TimerTask;

public final class TimerFunctions extends CommandBase {
    private static long cipherKey = 2861468976792730L;

    public final TimerTask createTimerTask(VariableScope context2, List<Object> list, VariableScope variableScope) {
        try {
            if (isArgOfType(list, 0, TimerTask.class)) {
                return getArg(list, 0, TimerTask.class);
            }
            FunctionCall functionCall = getArg(list, 0, FunctionCall.class);
            // With more than two elements, the arguments from index 2 on go to the callback and
            // index 1 is left for the delay. With fewer, everything after the function is passed.
            // For example, [fn, 500, a] gives callback arguments [a], while [fn, a] gives [a].
            return new ScheduledCallbackTask(list.size() > 2 ? argsFrom(list, 2) : argsFrom(list, 1), functionCall, variableScope, context2);
        } catch (Exception e) {
            // Any failure while building the task is logged under the caller's tag and yields
            // null, which the calling command still hands to TaskRunner.
            AdQualityLogger.logThrowable(context2.getTag(), decrypt("", View.combineMeasuredStates(0, 0)).intern(), e);
            return null;
        }
    }

    /**
     * Prefers an Integer at index 1, otherwise reads index 2 when the list has more than two
     * elements, and defaults to 0. For example, [fn, 500] gives 500, [fn, "x", 300] gives 300 and
     * [fn] gives 0.
     */
    private static long parseDelay(List<Object> list) {
        long delay = 0;
        if (list.size() > 1 && isArgOfType(list, 1, Integer.class)) {
            delay = getArg(list, 1, Integer.class).intValue();
        } else if (list.size() > 2) {
            delay = getArg(list, 2, Integer.class).intValue();
        }
        return delay;
    }

    // Each char after the 4-char header is xor-ed with a header char and a position-scaled key
    private static String decrypt(String s, int i) {
        char[] chars = s != null ? s.toCharArray() : null;
        // The lock guards the shared static CharCipher fields that the loop uses as its cursor, so
        // concurrent calls cannot interleave their steps.
        synchronized (CharCipher.lock) {
            char[] decoded = CharCipher.prepare(cipherKey, chars, i);
            CharCipher.index = 4;
            while (true) {
                int index = CharCipher.index;
                if (index >= decoded.length) {
                    return new String(decoded, 4, decoded.length - 4);
                }
                int offset = CharCipher.offset = index - 4;
                decoded[index] = (char) (decoded[index] ^ decoded[index % 4] ^ offset * cipherKey);
                index++;
                CharCipher.index = index;
            }
        }
    }

    public final Object clearTimeout(VariableScope context2, List<Object> list, VariableScope variableScope) {
        TaskRunner.clearTimeout(createTimerTask(context2, list, variableScope));
        return null;
    }

    public final Object setInterval(VariableScope context2, List<Object> list, VariableScope variableScope) {
        TaskRunner.setInterval(createTimerTask(context2, list, variableScope), parseDelay(list));
        return null;
    }

    public final Object setTimeout(VariableScope context2, List<Object> list, VariableScope variableScope) {
        // No delay is parsed here, unlike setInterval and stopTimer.
        TaskRunner.setTimeout(createTimerTask(context2, list, variableScope));
        return null;
    }

    public final Object stopTimer(VariableScope context2, List<Object> list, VariableScope variableScope) {
        // Schedules the task once, after the delay from parseDelay, through runOnceAfter.
        TaskRunner.runOnceAfter(createTimerTask(context2, list, variableScope), parseDelay(list));
        return null;
    }

    public final Object pauseTimer(VariableScope context2, List<Object> list, VariableScope variableScope) {
        TaskRunner.pauseTimer(createTimerTask(context2, list, variableScope));
        return null;
    }

    public final Object resumeTimer(VariableScope context2, List<Object> list, VariableScope variableScope) {
        TaskRunner.resumeTimer(createTimerTask(context2, list, variableScope));
        return null;
    }
}
