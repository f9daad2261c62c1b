/*
 * Represents a block of statements in the script interpreter. createResult runs each child against
 * one shared child scope, stops early on an escaped, raw or optional result, and returns the last
 * result produced. toString builds a text form from decoded fragments placed around each child's
 * own text. equals and hashCode both work over the children array, so blocks with equal children
 * in the same order are equal and hash alike. The static counters and key tables are shared by
 * every instance, and decodeString coordinates with other decoders through DecodeBuffer.lock.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Arrays;
import java.util.List;

/**
 * Runs its child handlers in list order as one block. All children share one new VariableScope built
 * from the caller's context.
 */
public final class BlockStatement extends Statement {

    /**
     * Static counters shared by every instance; createResult, toString, equals and hashCode all
     * rewrite them as a side effect.
     */
    private static int tempIndex;
    private static int stateSeedA = 1;
    /**
     * stateSeedB, stateOffset and stateStep feed decodeString: the first char, the base read
     * position and the char count respectively.
     */
    private static int stateSeedB = 2146138604;
    private static int stateOffset = 1057057020;
    private static int stateStep = 1;
    /**
     * Key tables read by decodeString; byteKeyTable is used whenever it is non-null, and
     * shortKeyTable is read only when it is null.
     */
    private static short[] shortKeyTable;
    private static byte[] byteKeyTable = {15, 80, 80, 80, 0, 0, 0, 0};

    /**
     * Children in run order; only the constructor assigns this array.
     */
    private Statement[] children;

    /**
     * Children are copied into an array here, so later changes to the passed list do not reach
     * this handler.
     */
    public BlockStatement(List<Statement> children) {
        this.children = new Statement[children.size()];
        children.toArray(this.children);
    }

    @Override
    public final Result createResult(VariableScope context, Chain chain) {
        // Each child's result overwrites this, so the block gives back only the most recent
        // result, never a combination of them.
        Result result = new Result(null);
        // A fresh scope per call means two runs of the same block never share this scope; the
        // caller's context is only passed to its constructor.
        VariableScope context2 = new VariableScope(context);
        Statement[] statements = children;
        int length = statements.length;
        tempIndex = (stateSeedA + 69) % 128;
        // With no children the loop is skipped and the Result holding null is returned.
        for (int i2 = 0; i2 < length; i2++) {
            result = statements[i2].createResult(context2, chain);
            // An escaped or raw result stops the block and is returned unchanged, so the caller
            // can see why it stopped.
            if (result.isEscaped() || result.isRaw()) {
                break;
            }
            int i4 = tempIndex + 67;
            stateSeedA = i4 % 128;
            if (i4 % 2 == 0) {
                result.isOptional();
                throw null;
            }
            // An optional result also ends the block. Otherwise the last child's result is
            // returned.
            if (result.isOptional()) {
                break;
            }
        }
        return result;
    }

    @Override
    public final String toString() {
        // Each fragment is interned, so repeated toString calls reuse one String instance per
        // fragment.
        StringBuilder sb = new StringBuilder();
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        sb.append(decodeString((short) (-129 - (packedPositionForChild < 0L ? -1 : (packedPositionForChild == 0L ? 0 : 1))),
                (ViewConfiguration.getTouchSlop() >> 8) - 1057057020,
                -2146138481 - (ViewConfiguration.getPressedStateDuration() >> 16), (byte) Color.alpha(0),
                TextUtils.getTrimmedLength("") + 1).intern());
        // After a decoded header, each child's text is wrapped in a decoded prefix and suffix, in
        // child order.
        Statement[] statements = children;
        int length = statements.length;
        tempIndex = (stateSeedA + 77) % 128;
        int i4 = 0;
        while (i4 < length) {
            tempIndex = (stateSeedA + 99) % 128;
            Statement statement = statements[i4];
            short s = (short) (View.resolveSize(0, 0) - 80);
            int i2 = -1057057019 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
            sb.append(decodeString(s, i2,
                    (packedPositionForChild1 < 0L ? -1 : (packedPositionForChild1 == 0L ? 0 : 1)) - 2146138571,
                    (byte) Color.red(0), 3 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern());
            // Each child contributes its own toString output, so nested blocks expand recursively.
            sb.append(statement.toString());
            short s1 = (short) (111 - Drawable.resolveOpacity(0, 0));
            int i3 = -1057057017 - (byte) KeyEvent.getModifierMetaStateMask();
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            sb.append(decodeString(s1, i3,
                    -2146138594 - (packedPositionForGroup < 0L ? -1 : (packedPositionForGroup == 0L ? 0 : 1)),
                    (byte) Gravity.getAbsoluteGravity(0, 0), ViewConfiguration.getMaximumFlingVelocity() >> 16).intern());
            i4++;
            stateSeedA = (tempIndex + 113) % 128;
        }
        // A final decoded fragment is joined with the built text through
        // Strings.DecoderMath.concat.
        return Strings.DecoderMath.concat(decodeString((short) (View.combineMeasuredStates(0, 0) - 71), -1057057016 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), (ViewConfiguration.getScrollBarFadeDuration() >> 16) - 2146138479, (byte) (-1 - (byte) KeyEvent.getModifierMetaStateMask()), ExpandableListView.getPackedPositionType(0L)), sb);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            tempIndex = (stateSeedA + 31) % 128;
            return true;
        }
        if (o != null) {
            int i2 = tempIndex + 117;
            stateSeedA = i2 % 128;
            if (i2 % 2 == 0) {
                Class<?> cls = o.getClass();
                int i3 = 71 / 0;
                if (BlockStatement.class != cls) {
                    return false;
                }
            } else {
                // Exact class match: an object of any other class is unequal even if it holds the
                // same children.
                Class<?> cls = o.getClass();
                if (BlockStatement.class != cls) {
                    return false;
                }
            }
            // Arrays.equals calls equals on each pair of children, so the child statements decide
            // equality themselves, and the arrays must also have the same length.
            BlockStatement other = (BlockStatement) o;
            Statement[] statements = this.children;
            Statement[] otherChildren = other.children;
            // Children are compared element by element. Two null arrays count as equal, and a
            // null array against a non-null one does not.
            if (statements != null) {
                return Arrays.equals(statements, otherChildren);
            }
            if (otherChildren == null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i3 = stateSeedA;
        tempIndex = (i3 + 33) % 128;
        Statement[] statements = this.children;
        if (statements != null) {
            i3 += 21;
            tempIndex = i3 % 128;
            if (i3 % 2 != 0) {
                statements.hashCode();
                throw null;
            }
            // The hash comes from the children's hashes, and is 0 when children is null.
            return Arrays.hashCode(statements);
        }
        // Worked example: a block built from an empty list has a zero-length array, which
        // Arrays.hashCode turns into 1, not 0; 0 is reached only when children is null.
        return 0;
    }

    // Decodes an obfuscated string from the key tables.
    private static String decodeString(short pidBits, int baseCodeA, int baseCodeB, byte baseCodeC, int tidBits) {
        String out;
        // Same scheme as EmptyStatement.decodeString, but over stateStep, stateOffset, stateSeedB
        // and this class's tables. DecodeBuffer is shared between the two, hence the same lock.
        synchronized (DecodeBuffer.lock) {
            StringBuilder sb = new StringBuilder();
            // keyShift is the output length. Example: stateStep 1 and tidBits 2 give keyShift 3,
            // so one seed char plus two table reads; a keyShift of 0 or less yields an empty
            // string.
            int keyShift = BlockStatement.stateStep + tidBits;
            // If stateStep + tidBits is exactly -1, the length is read from byteKeyTable at
            // stateOffset + baseCodeA, and the read start moves by one.
            int keyOffset = keyShift == -1 ? 1 : 0;
            if (keyOffset != 0) {
                // The length entry is cast to byte or short, so on the byte path a table value
                // plus stateStep above 127 wraps negative and the result is empty.
                keyShift = BlockStatement.byteKeyTable != null ? (byte) (BlockStatement.stateStep + BlockStatement.byteKeyTable[BlockStatement.stateOffset + baseCodeA]) : (short) (BlockStatement.stateStep + BlockStatement.shortKeyTable[BlockStatement.stateOffset + baseCodeA]);
            }
            if (keyShift > 0) {
                // Entries are read backwards from pos, one per char after the first.
                DecodeBuffer.pos = (keyShift + BlockStatement.stateOffset) - 2 + baseCodeA + keyOffset;
                // mask is XORed into every table entry read after the first char; baseCodeC
                // supplies it.
                DecodeBuffer.mask = baseCodeC;
                // The first char comes from stateSeedB plus baseCodeB alone, with no table read,
                // and the char cast keeps only the low 16 bits.
                char current = (char) (BlockStatement.stateSeedB + baseCodeB);
                DecodeBuffer.current = current;
                DecodeBuffer.previous = current;
                sb.append(current);
                DecodeBuffer.index = 1;
                while (DecodeBuffer.index < keyShift) {
                    short current2;
                    if (BlockStatement.byteKeyTable != null) {
                        // The byte cast wraps entry plus pidBits into -128..127 before masking.
                        current2 = (byte) (BlockStatement.byteKeyTable[DecodeBuffer.pos--] + pidBits);
                    } else {
                        current2 = (short) (BlockStatement.shortKeyTable[DecodeBuffer.pos--] + pidBits);
                    }
                    char previous = DecodeBuffer.previous;
                    // Each char is the previous char plus the masked entry, so the chars form a
                    // chain of deltas and an error in one entry shifts every char after it.
                    DecodeBuffer.current = (char) (previous + (current2 ^ DecodeBuffer.mask));
                    sb.append(DecodeBuffer.current);
                    DecodeBuffer.previous = DecodeBuffer.current;
                    DecodeBuffer.index++;
                }
            }
            out = sb.toString();
        }
        return out;
    }


}
