/*
 * Negates a single operand. evaluate evaluates the operand with both scopes, converts it with
 * asBoolean and wraps the inverted result in a new Variant. toString puts the decoded operator
 * text in front of the operand's own string form.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.widget.ExpandableListView;

/**
 * Boolean negation operator
 */
public final class NotOperator extends Expression {
  private static int flowState = 0;
  private static int flowSeed = 1;
  private static long decodeKey = 5066746396993037588L;
  /**
   * Assigned only in the constructor and read by both evaluate and toString.
   */
  private Expression operand;

  public NotOperator(Expression operand, SourcePosition config) {
    super(config);
    this.operand = operand;
  }

  // Decodes an obfuscated string with the XOR scheme keyed by decodeKey.
  private static String decode(String encoded, int offset) {
    char[] chars = encoded != null ? encoded.toCharArray() : null;
    synchronized (XorDecoder.lock) {
      char[] decoded = XorDecoder.prepare(decodeKey, chars, offset);
      XorDecoder.index = 4;
      while (true) {
        int index = XorDecoder.index;
        if (index >= decoded.length) {
          return new String(decoded, 4, decoded.length - 4);
        }
        int position = XorDecoder.position = index - 4;
        // This is the same XOR step as the modulo operator's, but keyed by this class's own
        // decodeKey.
        decoded[index] = (char) (int) (decoded[index] ^ decoded[index % 4] ^ position * decodeKey);
        index++;
        XorDecoder.index = index;
      }
    }
  }

  @Override
  public final String toString() {
    String text = new StringBuilder()
        .append(decode("\u24ef\u0902\u24ce\u3bb7\u15c6", -1 - ExpandableListView.getPackedPositionChild(0L))
            .intern()).append(operand).toString();
    int i = flowSeed + 1;
    flowState = i % 128;
    if (i % 2 != 0) {
      throw null;
    }
    return text;
  }

  @Override
  public final Variant evaluate(VariableScope variableScope,
                               VariableScope context) {
    return new Variant(!operand.evaluate(variableScope, context).asBoolean());
  }
}
