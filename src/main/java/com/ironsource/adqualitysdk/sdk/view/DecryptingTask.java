/*
 * Looks up an int through a ConfigHolder2, using a key rebuilt from an encoded string, and posts a
 * ResultDispatchTask through TaskRunner to hand the result to a ResultCallback. That task reads
 * the callback field from this task, so the callback is fixed at construction.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.graphics.Color;

final class DecryptingTask extends BaseTask {
   private static char key3 = '\u6e1c';
   final ResultCallback callback;
   private static int step = 1;
   private static int counter;
   private ConfigHolder2 config;
   private static char key1 = '\u432b';
   private static char key0 = '\uaf93';
   private static char key2 = '\ua93a';

   // Decrypts an obfuscated string two characters at a time.
   private static String decryptString(String data, int length) {
      char[] input = data != null ? data.toCharArray() : null;
      // DecryptState.index is a static cursor shared by every caller, so the lock keeps concurrent
      // decodes from interleaving.
      synchronized (DecryptState.lock) {
         char[] output = new char[input.length];
         DecryptState.index = 0;
         char[] pair = new char[2];
         // Each pass rewrites two input characters through sixteen mixing rounds keyed by the four
         // static chars, so the input length must be even. The length argument then keeps only
         // that many leading output characters.
         while (true) {
            int pos = DecryptState.index;
            if (pos >= input.length) {
               return new String(output, 0, length);
            }

            pair[0] = input[pos];
            pair[1] = input[pos + 1];
            int sum = 58224;
            for (int round = 0; round < 16; round++) {
               char second = pair[1];
               char first = pair[0];
               char decodedSecond = (char) (second - (first + sum ^ (first << 4) + key2 ^ (first >>> 5) + key3));
               pair[1] = decodedSecond;
               int mixed = decodedSecond + sum ^ (decodedSecond << 4) + key0;
               pair[0] = (char) (first - ((decodedSecond >>> 5) + key1 ^ mixed));
               sum -= 40503;
            }

            int target = DecryptState.index;
            output[target] = pair[0];
            output[target + 1] = pair[1];
            DecryptState.index = target + 2;
         }
      }
   }

   @Override
   public final void run() {
      // The decoded key is interned and resolved by the config before the lookup. The value found
      // reaches the callback inside the dispatch task.
      int position = ConfigHolder2.getConfig(this.config).lookup(ConfigHolder2.resolveKey(this.config, decryptString("", 1 - Color.green(0)).intern()));
      TaskRunner.post(new ResultDispatchTask(this, position));
      step = (counter + 53) % 128;
   }

   public DecryptingTask(ConfigHolder2 config, ResultCallback callback) {
      this.config = config;
      this.callback = callback;
   }
}
