// Stand-in for emoji2's private FontRequestEmojiCompatConfig.FontRequestMetadataLoader: only the
// members DeferredActionRunnable (action 15) uses.
package androidx.emoji2.text;

import android.content.Context;

import androidx.core.provider.FontsContractCompat;

public abstract class FontMetadataLoader {
    public Context context;
    public final Object lock = new Object();
    public EmojiCompat.MetadataRepoLoaderCallback callback;

    public abstract FontsContractCompat.FontInfo retrieveFontInfo() throws Exception;

    public abstract void cleanUp();
}
