/*
 * Calls script functions when a view is attached to or detached from a window. Both window events
 * go through invokeCallback and differ only in the function they pass. invokeCallback builds the
 * argument list with combineArgs, then either invokes the function directly when isSync is set or
 * posts a WebViewBindings$3$4 task. Any throwable raised there is logged with the ctx tag and the
 * function's name instead of propagating.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.view.View;
import android.widget.ExpandableListView;

import java.util.List;

final class WebViewBindings$3 implements View.OnAttachStateChangeListener {
    private static long saltSeed = 1170260114113792132L;
    /**
     * longsh and intsh are rewritten on each event, and their remainders pick between branches;
     * they are static, so all instances share them.
     */
    private static int longsh;
    private static int intsh = 1;
    private WebViewBindings owner;
    private FunctionCall attachFn;
    private FunctionCall detachFn;
    private List args;
    /**
     * Set from the factory's fourth argument; false routes every call through TaskRunner.
     */
    private boolean isSync;
    final VariableScope scope;
    final VariableScope ctx;

    public WebViewBindings$3(WebViewBindings owner, FunctionCall attachFn, FunctionCall detachFn, List args,
                             boolean isSync, VariableScope scope, VariableScope ctx) {
        this.owner = owner;
        this.attachFn = attachFn;
        this.detachFn = detachFn;
        this.args = args;
        this.isSync = isSync;
        this.scope = scope;
        this.ctx = ctx;
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(String encoded, int key) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        // Each output char is the input char XOR key times its index XOR saltSeed. Key and index
        // live in CharDecodeState fields, so the whole loop holds CharDecodeState.lock.
        synchronized (CharDecodeState.lock) {
            CharDecodeState.key = key;
            char[] result = new char[chars.length];
            CharDecodeState.index = 0;
            while (true) {
                int index = CharDecodeState.index;
                if (index >= chars.length) {
                    return new String(result);
                }
                result[index] = (char) (int) (chars[index] ^ CharDecodeState.key * index ^ saltSeed);
                CharDecodeState.index++;
            }
        }
    }

    private void invokeCallback(FunctionCall fn, View view) {
        int next = longsh + 47;
        intsh = next % 128;
        int parity = next % 2;
        Throwable error;
        failed:
        {
            List callArgs;
            direct:
            {
                try {
                    if (parity == 0) {
                        Object[] extra = new Object[4];
                        extra[1] = this;
                        extra[1] = view;
                        callArgs = WebViewBindings.combineArgs(args, extra);
                        if (isSync) {
                            break direct;
                        }
                    } else {
                        // Listener and view go in front of the stored extras: extras [a, b] yield
                        // [listener, view, a, b].
                        callArgs = WebViewBindings.combineArgs(args, new Object[]{this, view});
                        if (isSync) {
                            break direct;
                        }
                    }
                    // The posted task keeps this list, so the later call still sees the view from
                    // this event.
                    TaskRunner.post(new WebViewBindings$3$4(this, fn, callArgs));
                    return;
                } catch (Throwable thrown) {
                    error = thrown;
                    break failed;
                }
            }
            int check = longsh + 81;
            intsh = check % 128;
            int checkParity = check % 2;
            try {
                if (checkParity == 0) {
                    fn.invoke(scope, ctx, callArgs);
                    throw null;
                }
                fn.invoke(scope, ctx, callArgs);
                return;
            } catch (Throwable thrown) {
                error = thrown;
            }
        }
        // Reached only through the two catch blocks; the throwable is logged and the listener
        // method returns normally.
        AdQualityLogger.logThrowable(ctx.getTag(),
                new StringBuilder()
                        .append(decodeString("", 25127 - ExpandableListView.getPackedPositionGroup(0L)).intern())
                        .append(fn.getName()).toString(), error);
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        int next = intsh + 33;
        longsh = next % 128;
        if (next % 2 != 0) {
            invokeCallback(attachFn, view);
            int unused = 47 / 0;
        } else {
            invokeCallback(attachFn, view);
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        longsh = (intsh + 41) % 128;
        invokeCallback(detachFn, view);
        int next = intsh + 81;
        longsh = next % 128;
        if (next % 2 != 0) {
            int unused = 90 / 0;
        }
    }
}
