/*
 * Calls methods through reflection, naming a class and its methods with strings decoded at run
 * time from int arrays. initWithContext loads the class through loadTargetClass and invokes a
 * static method on it with the context. registerReceiver and unregisterReceiver look up an
 * instance method on the given object and invoke it with the receiver arguments. Access and
 * invocation failures are caught and end in a null result or a plain return. Every decode goes
 * through decodeString, which works on BlockCipher's shared static fields while holding its lock.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.util.TypedValue;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public final class ReceiverBridge {
    /**
     * Eighteen round keys: entries 0 to 15 feed the sixteen rounds of decodeString, and entries 16
     * and 17 are XORed in after them.
     */
    private static int[] keyTable = {1520859784, -1517775975, 351061513, 702353297, 259056769, -299992268, 434004970, -1079557500, -1803141039, -1371811405, -1925407690, -3744197, -983238211, -555767032, 1098504651, 1968042599, -57731433, 1453619617};
    /**
     * Static counters stepped modulo 128 on each call, so they stay in 0 to 127. Their parity
     * picks a branch in initWithContext and unregisterReceiver, and they are read and written
     * without a lock.
     */
    private static int opCounterAlt = 1;
    private static int opCounter = 0;

    public static Object initWithContext(Context context) {
        int next = opCounterAlt + 69;
        opCounter = next % 128;
        int parity = next % 2;
        try {
            int[] encodedName = {-1623394081, 1884229833, 244369807, 1450388773, -1448988794, 2105003013};
            // When the advanced counter is even, lastIndexOf on an empty string gives -1, so 11
            // characters of the name are kept. The method is then invoked statically with the
            // context and its result is returned.
            if (parity == 0) {
                Method findMethod = ReflectUtils
                        .findMethod(loadTargetClass(),
                                decodeString(encodedName, TextUtils.lastIndexOf("", '0') + 12)
                                        .intern(),
                                Arrays.asList(new Object[]{context}));
                return findMethod.invoke(null, context);
            }
            Class<?> targetClass = loadTargetClass();
            String methodName = decodeString(encodedName, 43 >> TextUtils.lastIndexOf("", '7')).intern();
            Object[] args = new Object[1];
            args[1] = context;
            ReflectUtils.findMethod(targetClass, methodName, Arrays.asList(args));
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Access or invocation failures yield null, after the counter has been stepped once
            // more.
            int next2 = opCounter + 81;
            opCounterAlt = next2 % 128;
            if (next2 % 2 == 0) {
                int trap = 80 / 0;
            }
            return null;
        }
        throw null;
    }

    public static void registerReceiver(Object obj, BroadcastReceiver broadcastReceiver,
            IntentFilter intentFilter) {
        opCounter = (opCounterAlt + 7) % 128;
        try {
            // The receiver and filter are passed both to the lookup, to pick the matching method,
            // and to the invoke call.
            int[] encodedName = {
                    217755334, -1380498588, -1863557390, -1507653741, 403307466, 387608963,
                    60538680, 401320914
            };
            // complexToFraction(0, 0, 0) is 0, so the sign expression is 0 and 16 characters of
            // the method name are kept.
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            Method findMethod = ReflectUtils
                    .findMethod(obj,
                            decodeString(encodedName, 16 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1))
                                    .intern(),
                            Arrays.asList(new Object[]{broadcastReceiver, intentFilter}));
            findMethod.invoke(obj, broadcastReceiver, intentFilter);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // A failed access or invocation returns quietly, leaving opCounterAlt unchanged.
            return;
        }
        opCounterAlt = (opCounter + 41) % 128;
    }

    public static Class<?> loadTargetClass() {
        opCounter = (opCounterAlt + 13) % 128;
        int[] encodedName = {
                848289440, 1868021831, 1747475284, 1368179225, 694903300, -2111871834, -981097462,
                1135655421, 1299328162, -1105960496, -1566459425, -798492814, 572392015,
                1947427664, 39416981, 121312914, 1302194641, 733598850, 793142713, -1792206067,
                -1733146132, -53623226, -1431432116, 8620802, -824348698, 736628328, -1907862101,
                -1424647368, 479447697, 1483993234
        };
        // complexToFloat(0) is 0, so the length is 60, which is every character the 30 ints decode
        // to.
        float complexToFloat = TypedValue.complexToFloat(0);
        Class<?> loadClass = ReflectUtils
                .loadClass(decodeString(encodedName, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 60)
                        .intern(), false);
        opCounter = (opCounterAlt + 33) % 128;
        return loadClass;
    }

    public static void unregisterReceiver(Object obj, BroadcastReceiver broadcastReceiver) {
        int next = opCounter + 1;
        opCounterAlt = next % 128;
        int parity = next % 2;
        try {
            int[] encodedName = {
                    471905149, -1354322682, -593184248, -1189109173, 434661291, 1029681800,
                    -1054904985, 1697846408, -808781374, -955736223
            };
            // ImageFormat.getBitsPerPixel(0) is -1 for the unknown format 0, so this branch keeps
            // 18 of the 20 decoded characters before the lookup and invoke.
            if (parity != 0) {
                Method findMethod = ReflectUtils
                        .findMethod(obj,
                                decodeString(encodedName, 17 - ImageFormat.getBitsPerPixel(0))
                                        .intern(),
                                Arrays.asList(new Object[]{broadcastReceiver}));
                findMethod.invoke(obj, broadcastReceiver);
                return;
            }
            String methodName = decodeString(encodedName, 10 - ImageFormat.getBitsPerPixel(1)).intern();
            Object[] args = new Object[0];
            args[0] = broadcastReceiver;
            ReflectUtils.findMethod(obj, methodName, Arrays.asList(args));
        } catch (IllegalAccessException | InvocationTargetException e) {
            return;
        }
        throw null;
    }

    // Decodes an obfuscated string literal and keeps its first "length" characters.
    private static String decodeString(int[] input, int length) {
        // position, left and right are static scratch fields, so the whole decode holds
        // BlockCipher.lock to stop concurrent calls from overwriting each other's state.
        synchronized (BlockCipher.lock) {
            char[] cipherBlock = new char[4];
            // Each int yields two chars, so the buffer holds input.length * 2 chars; a length
            // above that makes the String constructor throw.
            char[] result = new char[input.length << 1];
            // Works on a copy, so the array passed to expandKey is never keyTable itself.
            int[] key = keyTable.clone();
            BlockCipher.position = 0;
            while (BlockCipher.position < input.length) {
                int currentWord = input[BlockCipher.position];
                cipherBlock[0] = (char) (currentWord >> 16);
                cipherBlock[1] = (char) currentWord;
                // Ints are read in pairs at position and position + 1, so input must have an even
                // length.
                currentWord = input[BlockCipher.position + 1];
                cipherBlock[2] = (char) (currentWord >> 16);
                cipherBlock[3] = (char) currentWord;
                // Each int of the pair is rebuilt from its two 16-bit chars into one 32-bit half.
                BlockCipher.left = (cipherBlock[0] << 16) + cipherBlock[1];
                BlockCipher.right = (cipherBlock[2] << 16) + cipherBlock[3];
                BlockCipher.expandKey(key);
                int round = 0;
                // Sixteen rounds: left is XORed with key[round], passed through roundFunction and
                // XORed with right to make the new left, while the old left becomes right.
                while (round < 16) {
                    currentWord = round + 1;
                    BlockCipher.left ^= key[round];
                    int mixed = BlockCipher.roundFunction(BlockCipher.left) ^ BlockCipher.right;
                    BlockCipher.right = BlockCipher.left;
                    BlockCipher.left = mixed;
                    round = currentWord;
                }
                // The three XORs swap left and right, undoing the last round's swap, before
                // key[16] and key[17] are applied.
                BlockCipher.left ^= BlockCipher.right;
                BlockCipher.right = BlockCipher.left ^ BlockCipher.right;
                BlockCipher.left = BlockCipher.left ^ BlockCipher.right;
                BlockCipher.right ^= key[16];
                BlockCipher.left ^= key[17];
                // Each half is split back into two chars, high 16 bits first.
                cipherBlock[0] = (char) (BlockCipher.left >>> 16);
                cipherBlock[1] = (char) BlockCipher.left;
                cipherBlock[2] = (char) (BlockCipher.right >>> 16);
                cipherBlock[3] = (char) BlockCipher.right;
                BlockCipher.expandKey(key);
                result[BlockCipher.position << 1] = cipherBlock[0];
                result[(BlockCipher.position << 1) + 1] = cipherBlock[1];
                result[(BlockCipher.position << 1) + 2] = cipherBlock[2];
                result[(BlockCipher.position << 1) + 3] = cipherBlock[3];
                // position moves two ints ahead, and the output index position * 2 moves four
                // chars ahead to match.
                BlockCipher.position += 2;
            }
            // Only the first length chars are returned, dropping the rest of the last block.
            return new String(result, 0, length);
        }
    }
}
