// Stand-in for Lingver's "apply to activity" function object (locale library com.yariksoffice.lingver),
// under the minified name the app uses. Kind 0, the only kind used, applies the stored locale.
package T2;

import android.app.Activity;

public class b_2 {
    private final int kind;
    private final a_2 lingver;

    public b_2(int kind, a_2 lingver) {
        this.kind = kind;
        this.lingver = lingver;
    }

    public void apply(Activity activity) {
        if (kind == 0) {
            lingver.applyForActivity(activity);
        }
    }
}
