/*
 * Calls a script function whenever a view's layout bounds change. onLayoutChange packs the
 * listener, the view and the eight new and old bound values in front of the stored extras. It then
 * invokes callFn directly when isSync is set, or posts a WebViewBindings$4$4 task. A throwable
 * raised while doing so is logged under the ctx tag with callFn's name.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.view.View;

import java.util.List;

final class WebViewBindings$4 implements View.OnLayoutChangeListener {
    private static int intsh;
    private static int longsh = 1;
    /**
     * Key material; decodeBlock clones it on each call, so the changes expandKey makes never reach
     * this shared array.
     */
    private static int[] array = {};
    private WebViewBindings owner;
    private List args;
    private boolean isSync;
    final FunctionCall callFn;
    final VariableScope scope;
    final VariableScope ctx;

    public WebViewBindings$4(WebViewBindings owner, List args, boolean isSync, FunctionCall callFn, VariableScope scope, VariableScope ctx) {
        this.owner = owner;
        this.args = args;
        this.isSync = isSync;
        this.callFn = callFn;
        this.scope = scope;
        this.ctx = ctx;
    }

    // Decodes an obfuscated string constant block by block.
    private static String decodeBlock(int[] encoded, int length) {
        // Reads the input two ints at a time as one 64-bit block. It runs 16 Feistel rounds with
        // keys[0..15], undoes the last swap, XORs with keys[16] and keys[17], and writes four
        // chars per block. All working values live in BlockCipher fields, hence the lock around
        // the whole loop.
        synchronized (BlockCipher.lock) {
            char[] block = new char[4];
            char[] result = new char[encoded.length << 1];
            int[] keys = array.clone();
            BlockCipher.index = 0;
            while (true) {
                int index = BlockCipher.index;
                if (index >= encoded.length) {
                    // The char buffer is twice the int count, and length trims it to the wanted
                    // string size.
                    return new String(result, 0, length);
                }
                int word = encoded[index];
                char c0 = block[0] = (char) (word >> 16);
                char c1 = block[1] = (char) word;
                char c2 = block[2] = (char) (encoded[index + 1] >> 16);
                index++;
                char c3 = block[3] = (char) encoded[index];
                BlockCipher.left = (c0 << 16) + c1;
                BlockCipher.right = (c2 << 16) + c3;
                BlockCipher.expandKey(keys);
                for (int round = 0; round < 16; round++) {
                    int mixed = BlockCipher.roundFunction(BlockCipher.left ^= keys[round]) ^ BlockCipher.right;
                    int previousLeft = BlockCipher.left;
                    BlockCipher.left = mixed;
                    BlockCipher.right = previousLeft;
                }
                int swappedRight = BlockCipher.left;
                int swappedLeft = BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swappedRight;
                int finalRight = swappedRight ^ keys[16];
                BlockCipher.right = finalRight;
                int finalLeft = swappedLeft ^ keys[17];
                BlockCipher.left = finalLeft;
                block[0] = (char) (finalLeft >>> 16);
                block[1] = (char) finalLeft;
                block[2] = (char) (finalRight >>> 16);
                block[3] = (char) finalRight;
                BlockCipher.expandKey(keys);
                int position = BlockCipher.index;
                result[position << 1] = block[0];
                result[(position << 1) + 1] = block[1];
                result[(position << 1) + 2] = block[2];
                result[(position << 1) + 3] = block[3];
                // Advances by two ints per block and reads encoded[index + 1] each time, so the
                // input must hold an even number of ints.
                BlockCipher.index = position + 2;
            }
        }
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        intsh = (longsh + 55) % 128;
        try {
            // The order is fixed: listener, view, left, top, right, bottom, oldLeft, oldTop,
            // oldRight, oldBottom, then the extras; extras [x] give an eleven-item list.
            List callArgs = WebViewBindings.combineArgs(args,
                    new Object[]{this, view, Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right),
                            Integer.valueOf(bottom), Integer.valueOf(oldLeft), Integer.valueOf(oldTop), Integer.valueOf(oldRight),
                            Integer.valueOf(oldBottom)});
            if (isSync) {
                callFn.invoke(scope, ctx, callArgs);
                return;
            }
            // The task holds only the built list, so later layout changes do not alter the values
            // it passes.
            TaskRunner.post(new WebViewBindings$4$4(this, callArgs));
        } catch (Throwable thrown) {
            AdQualityLogger.logThrowable(ctx.getTag(),
                    new StringBuilder()
                            .append(decodeBlock(new int[]{}, View.resolveSizeAndState(0, 0, 0) + 39).intern())
                            .append(callFn.getName()).toString(), thrown);
            return;
        }
        int next = intsh + 21;
        longsh = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }
}
