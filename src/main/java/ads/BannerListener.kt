/*
 * Turns a failed banner load into clearing the container that DeferredActionRunnable picks by
 * type; every other banner event is ignored.
 */
package ads

import android.app.Activity
import app.thermal.callbacks.DeferredActionRunnable
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener

/**
 * Banner listener of the screens whose banner container DeferredActionRunnable knows by [type]:
 * when no banner loads, the container is emptied on the main thread.
 */
class BannerListener(private val type: Int, private val activity: Activity) : LevelPlayBannerListener {
    override fun onAdLoadFailed(ironSourceError: IronSourceError) {
        // runOnUiThread runs the runnable at once when already on the main thread and posts it
        // otherwise, so DeferredActionRunnable always runs on the main thread.
        activity.runOnUiThread(DeferredActionRunnable(type, activity))
    }

    /**
     * A successful load, a click and the screen events need no handling, so the container is left
     * as it is.
     */
    override fun onAdLoaded(adInfo: AdInfo) {}

    override fun onAdClicked(adInfo: AdInfo) {}

    override fun onAdLeftApplication(adInfo: AdInfo) {}

    override fun onAdScreenPresented(adInfo: AdInfo) {}

    override fun onAdScreenDismissed(adInfo: AdInfo) {}
}
