package com.ironsource.adqualitysdk.sdk.view;

import android.graphics.Color;
import android.os.Process;

public final class LessOrEqualOperator extends StrictComparisonOperator {
    private static int flowSeed = 1;
    private static char gridSize = '\u0002';
    private static int flowState = 0;
    private static char[] alphabet = {'<', '=', '>', '?'};

    public LessOrEqualOperator(Expression left, Expression right, SourcePosition position) {
        super(left, right, position);
    }

    @Override
    public final boolean matchesCompareResult(int i) {
        int i2 = (flowSeed + 97) % 128;
        flowState = i2;
        if (i <= 0) {
            i2 += 61;
            flowSeed = i2 % 128;
            return true;
        }
        return false;
    }

    // Decodes an obfuscated string pair by pair through a square table of alphabet characters.
    private static String decode(int length, byte offset, String encoded) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (PairDecoder.lock) {
            char[] table = alphabet;
            char size = gridSize;
            char[] decoded = new char[length];
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) (chars[length] - offset);
            }
            if (length > 1) {
                PairDecoder.index = 0;
                while (true) {
                    int index = PairDecoder.index;
                    if (index >= length) {
                        break;
                    }
                    PairDecoder.first = chars[index];
                    PairDecoder.second = chars[PairDecoder.index + 1];
                    if (PairDecoder.first == PairDecoder.second) {
                        decoded[PairDecoder.index] = (char) (PairDecoder.first - offset);
                        decoded[PairDecoder.index + 1] = (char) (PairDecoder.second - offset);
                    } else {
                        PairDecoder.firstRow = PairDecoder.first / size;
                        PairDecoder.firstColumn = PairDecoder.first % size;
                        PairDecoder.secondRow = PairDecoder.second / size;
                        PairDecoder.secondColumn = PairDecoder.second % size;
                        if (PairDecoder.firstColumn == PairDecoder.secondColumn) {
                            PairDecoder.firstRow = Strings.DecoderMath.wrapIndex(PairDecoder.firstRow, size, 1, size);
                            PairDecoder.secondRow = Strings.DecoderMath.wrapIndex(PairDecoder.secondRow, size, 1, size);
                            int firstCell = PairDecoder.firstRow * size + PairDecoder.firstColumn;
                            int secondCell = PairDecoder.secondRow * size + PairDecoder.secondColumn;
                            int position = PairDecoder.index;
                            decoded[position] = table[firstCell];
                            decoded[position + 1] = table[secondCell];
                        } else if (PairDecoder.firstRow == PairDecoder.secondRow) {
                            PairDecoder.firstColumn = Strings.DecoderMath.wrapIndex(PairDecoder.firstColumn, size, 1, size);
                            PairDecoder.secondColumn = Strings.DecoderMath.wrapIndex(PairDecoder.secondColumn, size, 1, size);
                            int firstCell = PairDecoder.firstRow * size + PairDecoder.firstColumn;
                            int secondCell = PairDecoder.secondRow * size + PairDecoder.secondColumn;
                            int position = PairDecoder.index;
                            decoded[position] = table[firstCell];
                            decoded[position + 1] = table[secondCell];
                        } else {
                            int firstCell = PairDecoder.firstRow * size + PairDecoder.secondColumn;
                            int secondCell = PairDecoder.secondRow * size + PairDecoder.firstColumn;
                            int position = PairDecoder.index;
                            decoded[position] = table[firstCell];
                            decoded[position + 1] = table[secondCell];
                        }
                    }
                    PairDecoder.index += 2;
                }
            }
            result = new String(decoded);
        }
        return result;
    }

    @Override
    public final String getOperator() {
        int i = flowSeed + 43;
        flowState = i % 128;
        int i2 = 0;
        int length;
        if (i % 2 != 0) {
            length = 3 >> (Process.getThreadPriority(0) >>> 38) - 95;
            i2 = 1;
        } else {
            length = (Process.getThreadPriority(0) + 20 >> 6) + 2;
        }
        return decode(length, (byte) Color.red(i2), "\u0001\0").intern();
    }
}
