/*
 * Choreographer frame callback that runs one wrapped task on each frame; here that task is the
 * DispatchFramesTask that posts this callback again. A throwable from the task is caught and
 * passed to AdQualityLogger with two message strings built by decodeText, so it does not propagate
 * into the frame dispatch.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.Choreographer;
import android.view.Gravity;
import android.view.View;

final class FrameTickCallback implements Choreographer.FrameCallback {
    private static int offsetBase = 1;

    private static long timeSeed;

    private static char keyChar = '\u115d';

    private static int keyInt = 0;

    private static int tick;

    /**
     * The task run on each frame; it is set once in the constructor.
     */
    private BaseTask task;

    public FrameTickCallback(BaseTask baseTask) {
        this.task = baseTask;
    }

    // Decodes an obfuscated string.
    private static String decodeText(char c, String data, String keyB, int offset, String keyA) {
        char[] keyAChars = (char[]) (keyA != null ? keyA.toCharArray() : keyA);
        char[] keyBChars = (char[]) (keyB != null ? keyB.toCharArray() : keyB);
        char[] dataChars = (char[]) (data != null ? data.toCharArray() : data);
        // The index and last value live in shared static fields of DecoderStateB, so the whole
        // loop runs while holding its lock.
        synchronized (DecoderStateB.lock) {
            // The loop writes into clones of the key arrays, so the arrays built from the
            // arguments are not changed.
            char[] stateA = (char[]) keyAChars.clone();
            char[] stateB = (char[]) keyBChars.clone();
            stateA[0] = (char) (c ^ stateA[0]);
            stateB[2] += (char) offset;
            // The output has exactly as many characters as the data string, so empty data yields
            // an empty string.
            int length = dataChars.length;
            char[] result = new char[length];
            DecoderStateB.index = 0;
            // Each step mixes the two four-slot state arrays, then XORs the mixed value with one
            // data character and the static seed fields. The loop ends when the shared index
            // reaches the data length.
            while (true) {
                int index = DecoderStateB.index;
                if (index >= length) {
                    return new String(result);
                }
                int nextSlot = (index + 2) % 4;
                int targetSlot = (index + 3) % 4;
                int product = stateA[index % 4] * 32718;
                char mixer = stateB[nextSlot];
                char value = (char) ((product + mixer) % 65535);
                DecoderStateB.last = value;
                stateB[targetSlot] = (char) ((stateA[targetSlot] * 32718 + mixer) / 65535);
                stateA[targetSlot] = value;
                int position = DecoderStateB.index;
                result[position] = (char) (int) (value ^ dataChars[position] ^ timeSeed ^ keyInt ^ keyChar);
                DecoderStateB.index = position + 1;
            }
        }
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        tick = (offsetBase + 119) % 128;
        try {
            // Runs the frame's work; any throwable, including errors, is caught below and logged
            // instead of being rethrown.
            this.task.run();
        } catch (Throwable throwable) {
            long threadTime = SystemClock.currentThreadTimeMillis();
            AdQualityLogger.logThrowableIf(decodeText((char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1),
                    "", "\0\0\0\0",
                    Gravity.getAbsoluteGravity(0, 0), "").intern(),
                    decodeText((char) (Color.green(0) + 51417),
                    "", "\0\0\0\0",
                    View.resolveSizeAndState(0, 0, 0), "").intern(), throwable, false);
            return;
        }

        tick = (offsetBase + 71) % 128;
    }

}
