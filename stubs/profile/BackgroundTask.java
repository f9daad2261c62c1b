// Stand-in for androidx.profileinstaller's private ProfileInstallerInitializer lambda that CharDecoder
// posts (kind 0: writeInBackground): writes the profile on a single background thread through the
// public ProfileInstaller.writeProfile, as the initializer does.
package profile;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class BackgroundTask implements Runnable {
    private final Context context;

    /** Only kind 0, the delayed profile write, is posted. */
    public BackgroundTask(Context context, int kind) {
        this.context = context;
    }

    @Override
    public void run() {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
        executor.execute(() -> ProfileInstaller.writeProfile(context));
    }
}
