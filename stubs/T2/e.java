// Stand-in for Lingver's LingverApplicationCallbacks (locale library com.yariksoffice.lingver), under
// the minified name the app uses: re-applies the locale after a configuration change.
package T2;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;

public class e implements ComponentCallbacks {
    private final c_2 callback;

    public e(c_2 callback) {
        this.callback = callback;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        callback.apply(newConfig);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onLowMemory() {
    }
}
