// Stand-in for Lingver's configuration-change function object (locale library com.yariksoffice.lingver),
// under the minified name the app uses: re-applies the locale to the application context.
package T2;

import android.content.Context;
import android.content.res.Configuration;

public class c_2 {
    private final a_2 lingver;
    private final Context appContext;

    public c_2(a_2 lingver, Context appContext) {
        this.lingver = lingver;
        this.appContext = appContext;
    }

    public void apply(Configuration newConfig) {
        lingver.processConfigurationChange(appContext, newConfig);
    }
}
