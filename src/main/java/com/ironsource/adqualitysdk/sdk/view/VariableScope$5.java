/*
 * Finds the WebViews belonging to an object by invoking a script FunctionCall on the scope's
 * resolved target, with that object as the only argument, and casting the returned value to a
 * list. If the call throws, a short error made of two strings built by alzmpert, plus name, is
 * logged and null is returned, so callers must handle null as well as a list. alzmpert rebuilds
 * text from the static byte table hjti, or from the short table opnwer when hjti is null, while
 * holding CipherState.lock.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import java.util.Collections;
import java.util.List;

final class VariableScope$5 implements WebViewFinder {
    private VariableScope context;
    private FunctionCall function;
    private String name;

    public VariableScope$5(VariableScope aContext, FunctionCall aFunction, String aName) {
        context = aContext;
        function = aFunction;
        name = aName;
    }

    /**
     * Fixed parameters and tables for alzmpert; hjti is always tried first, and opnwer is read
     * only when hjti is null.
     */
    private static int sefr = -1396985137;

    private static int counter;
    private static int thuar = 1;
    private static int kla = -1359739768;
    private static int lmniw = 19;
    private static byte[] hjti = {};
    private static short[] opnwer = null;

    // Decodes a string from the shared byte (or short) table.
    private static String alzmpert(short longi, int z, int schl, byte il, int koem) {
        // The CipherState fields serve as working variables, so the lock keeps two calls from
        // sharing them.
        synchronized (CipherState.lock) {
            StringBuilder kart = new StringBuilder();
            int p = koem + lmniw;
            int temp = 0;
            // A computed length of -1 means the length is read from the table at kla + z instead.
            if (p == -1)
                temp = 1;

            if (temp != 0) {
                if (hjti != null)
                    p = (byte) (hjti[kla + z] + lmniw);
                else p = (short) (opnwer[kla + z] + lmniw);
            }
            // A non-positive length gives an empty string; otherwise the table is read backwards
            // from CipherState.count.
            if (p > 0) {
                CipherState.count = z + p - 2 + kla + temp;
                CipherState.state = il;
                CipherState.shift = (char) (schl + sefr);
                // The first character comes from schl + sefr alone, not from the table.
                kart.append(CipherState.shift);
                CipherState.previous = CipherState.shift;
                CipherState.iteration = 1;
                while (CipherState.iteration < p) {
                    short step;
                    if (hjti != null)
                        step = (byte) (hjti[CipherState.count--] + longi);
                    else
                        step = (short) (opnwer[CipherState.count--] + longi);
                    // Each later character is the previous one plus the table entry offset by
                    // longi and XORed with il.
                    CipherState.shift = (char) (CipherState.previous + (step ^ CipherState.state));
                    kart.append(CipherState.shift);
                    CipherState.previous = CipherState.shift;
                    CipherState.iteration++;
                }
            }
            return kart.toString();
        }
    }

    @Override
    public final List<WebView> findWebViews(Object object) {
        thuar = (counter + 43) % 128;
        List r;
        try {
            VariableScope target = VariableScope.resolveTarget(context);
            // A value that is not a List throws ClassCastException inside the try and is handled
            // like a failed call; element types are not checked.
            r = (List<WebView>) function.invoke(target, context, Collections.singletonList(object)).getValue();
        } catch (final Exception e) {
            // Only the short form of the throwable is logged, and the message appends name to the
            // second built string.
            AdQualityLogger.logThrowableShort(alzmpert((short) View.getDefaultSize(0, 0),
                    1359739768 + (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                    1396985219 - KeyEvent.getDeadChar(0, 0),
                    (byte) View.MeasureSpec.makeMeasureSpec(0, 0),
                    -20 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(),
                    new StringBuilder().append(alzmpert((short) (1 + TextUtils.lastIndexOf("", '0')),
                            1359739784 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                            1396985206 + (ViewConfiguration.getJumpTapTimeout() >> 16),
                            (byte) View.MeasureSpec.makeMeasureSpec(0, 0),
                            -19 + TextUtils.indexOf("", '0', 0, 0)).intern())
                            .append(name)
                            .toString());
            // null rather than an empty list tells the caller that the call failed.
            return null;
        }
        int next = counter + 109;
        thuar = next % 128;
        if (next % 2 == 0) {
            int trap = 64 / 0;
        }
        return r;
    }
}
