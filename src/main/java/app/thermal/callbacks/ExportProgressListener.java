/*
 * Relays video export events from a VideoProcessor to ThermalVideoActivity. Each event is posted
 * with runOnUiThread, so the UI work runs on the main thread whichever thread the processor calls
 * from.
 */
package app.thermal.callbacks;

import com.talletix.thermaleffect.ui.activity.ThermalVideoActivity;

import java.io.File;

import video.VideoProcessor;

public final class ExportProgressListener implements VideoProcessor.Listener {
    public final ThermalVideoActivity activity;
    public final File file;

    public ExportProgressListener(ThermalVideoActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final void onProgress(double progress) {
        activity.runOnUiThread(new ProgressTextUpdater(activity, progress));
    }

    @Override
    public final void onCompleted() {
        // On success, the activity, the value 4 and the exported file are passed to a CharDecoder
        // runnable on the UI thread.
        activity.runOnUiThread(new app.preview.CharDecoder(activity, 4, file));
    }

    @Override
    public final void onFailed(Exception exception) {
        // The exception is not passed on; only a VideoCleanupRunnable with the value 1 is posted.
        activity.runOnUiThread(new VideoCleanupRunnable(activity, 1));
    }
}
