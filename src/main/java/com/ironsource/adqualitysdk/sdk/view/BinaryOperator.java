/*
 * Holds the left and right operand expressions of a binary node. It compares and hashes nodes by
 * their operand values, and renders them as text built from both operands. toString joins left and
 * right with a separator from the private block-cipher decode, then passes a decoded prefix and
 * that builder to Strings.DecoderMath.concat. The decode routine keeps its cursor and halves in
 * static fields of BlockCipher, so each call holds BlockCipher.lock for its whole run.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.view.View;
import android.view.ViewConfiguration;

public abstract class BinaryOperator extends Expression {

    /**
     * The left operand. It is private, so subclasses reach it only through getLeft.
     */
    private Expression left;

    /**
     * The right operand, read by subclasses through getRight.
     */
    private Expression right;

    // Counters that only feed the opaque parity branches below.
    private static int seedCounter = 1;
    private static int stateCounter = 0;
    private static int[] cipherKeys = {};

    public BinaryOperator(Expression left, Expression right, SourcePosition config) {
        super(config);
        this.left = left;
        this.right = right;
    }

    @Override
    public boolean equals(Object o) {
        int seed = BinaryOperator.seedCounter;
        stateCounter = (seed + 61) % 128;
        boolean same = true;
        if (this == o) {
            seed += 85;
            stateCounter = seed % 128;
            return seed % 2 != 0 ? false : same;
        }
        // Requires the exact same runtime class, so two different operator subclasses with equal
        // operands are never equal.
        if (o != null && getClass() == o.getClass()) {
            BinaryOperator other = (BinaryOperator) o;
            Expression ownLeft = left;
            // Null-tolerant check: the left sides match when both are null or when equals holds.
            // Any mismatch ends the comparison.
            if (ownLeft != null ? !ownLeft.equals(other.left) : other.left != null) {
                return false;
            }
            Expression ownRight = right;
            Expression otherRight = other.right;
            if (ownRight != null) {
                boolean equals = ownRight.equals(otherRight);
                int next = BinaryOperator.seedCounter + 21;
                stateCounter = next % 128;
                if (next % 2 != 0) {
                    int trap = 67 / 0;
                }
                return equals;
            }
            // Reached only when this right operand is null, so the nodes are equal exactly when
            // the other right operand is null too.
            if (otherRight == null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        Expression ownLeft = left;
        int rightHash = 0;
        int leftHash;
        if (ownLeft != null) {
            stateCounter = (seedCounter + 109) % 128;
            leftHash = ownLeft.hashCode();
            stateCounter = (seedCounter + 69) % 128;
        } else {
            leftHash = 0;
        }
        // Combines the hashes as 31 * left + right, with 0 for a null operand. For example,
        // leftHash 2 and rightHash 5 give 67.
        int result = leftHash * 31;
        Expression ownRight = right;
        if (ownRight != null) {
            seedCounter = (stateCounter + 41) % 128;
            rightHash = ownRight.hashCode();
        } else {
            seedCounter = (stateCounter + 83) % 128;
        }
        return result + rightHash;
    }

    public final Expression getLeft() {
        int seed = BinaryOperator.seedCounter;
        int next = seed + 95;
        stateCounter = next % 128;
        Expression result;
        if (next % 2 != 0) {
            result = left;
            int trap = 17 / 0;
        } else {
            result = left;
        }
        seed += 21;
        stateCounter = seed % 128;
        if (seed % 2 != 0) {
            int trap = 37 / 0;
        }
        return result;
    }

    public final Expression getRight() {
        int seed = seedCounter = (stateCounter + 17) % 128;
        Expression result = right;
        int next = seed + 3;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }

    @Override
    public String toString() {
        // Produces left text, then the decoded separator, then right text. View.resolveSize(0, 0)
        // returns 0 with an unspecified spec, so the separator length is 1.
        StringBuilder builder = new StringBuilder().append(getLeft().toString())
                .append(decode(new int[]{211428811, 1400594898}, 1 - View.resolveSize(0, 0)).intern())
                .append(getRight().toString());
        // A maximum fling velocity below 65536 shifts to 0, so the prefix length is 1.
        String text = Strings.DecoderMath.concat(decode(new int[]{501632855, -2128499869},
                1 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)), builder);
        int next = seedCounter + 47;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return text;
    }

    // Decodes an obfuscated string with a 16-round Feistel block cipher.
    private static String decode(int[] encoded, int length) {
        // Each pair of ints is one 64-bit block, split into four 16-bit chars. The block runs
        // through 16 rounds, a final swap and two whitening keys, then writes four output chars.
        // Only the first length chars are returned. An odd encoded length would read past the
        // array at index + 1.
        synchronized (BlockCipher.lock) {
            char[] block = new char[4];
            char[] output = new char[encoded.length << 1];
            // Works on a clone, so whatever expandKey does to keys leaves the static cipherKeys
            // array as it was.
            int[] keys = (int[]) cipherKeys.clone();
            BlockCipher.index = 0;
            while (true) {
                int index = BlockCipher.index;
                if (index >= encoded.length) {
                    return new String(output, 0, length);
                }
                int first = encoded[index];
                char leftHigh = block[0] = (char) (first >> 16);
                char leftLow = block[1] = (char) first;
                char rightHigh = block[2] = (char) (encoded[index + 1] >> 16);
                // The local index moves only to reach the second int. The loop advances through
                // BlockCipher.index, which grows by 2 per block further down.
                index++;
                char rightLow = block[3] = (char) encoded[index];
                BlockCipher.left = (leftHigh << 16) + leftLow;
                BlockCipher.right = (rightHigh << 16) + rightLow;
                BlockCipher.expandKey(keys);
                // Each round XORs the left half with that round's key, passes it through
                // roundFunction, XORs in the right half, then swaps the halves.
                for (int round = 0; round < 16; round++) {
                    int mixed = BlockCipher.roundFunction(BlockCipher.left ^= keys[round]) ^ BlockCipher.right;
                    int previous = BlockCipher.left;
                    BlockCipher.left = mixed;
                    BlockCipher.right = previous;
                }
                // Undoes the swap from the last round before applying keys[16] and keys[17] as
                // output whitening.
                int oldLeft = BlockCipher.left;
                int newLeft = BlockCipher.left = BlockCipher.right;
                BlockCipher.right = oldLeft;
                int finalRight = oldLeft ^ keys[16];
                BlockCipher.right = finalRight;
                int finalLeft = newLeft ^ keys[17];
                BlockCipher.left = finalLeft;
                block[0] = (char) (finalLeft >>> 16);
                block[1] = (char) finalLeft;
                block[2] = (char) (finalRight >>> 16);
                block[3] = (char) finalRight;
                BlockCipher.expandKey(keys);
                int position = BlockCipher.index;
                // The int pair that starts at index i lands at chars 2i to 2i+3. For example,
                // index 2 fills output chars 4 to 7.
                output[position << 1] = block[0];
                output[(position << 1) + 1] = block[1];
                output[(position << 1) + 2] = block[2];
                output[(position << 1) + 3] = block[3];
                BlockCipher.index = position + 2;
            }
        }
    }
}
