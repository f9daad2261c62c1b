// Stand-in for emoji2's private FontRequestEmojiCompatConfig.FontRequestMetadataLoader (b_2): only the
// members DeferredActionRunnable (action 15) uses.
package androidx.emoji2.text;

import android.content.Context;

import androidx.core.provider.FontsContractCompat;

public final class l_2 {
    private l_2() {
    }

    public abstract static class b_2 {
        /** mContext. */
        public Context a;
        /** mLock. */
        public final Object d = new Object();
        /** mCallback. */
        public EmojiCompat.MetadataRepoLoaderCallback h;

        /** retrieveFontInfo(). */
        public abstract FontsContractCompat.FontInfo d() throws Exception;

        /** cleanUp(). */
        public abstract void b();
    }
}
