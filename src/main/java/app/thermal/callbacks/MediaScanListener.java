/*
 * Media-scan completion callback that ignores both the scanned path and the URI.
 */
package app.thermal.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String s, Uri uri) {
    }
}
