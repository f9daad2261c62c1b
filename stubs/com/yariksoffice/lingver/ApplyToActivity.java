// Stand-in for Lingver's "apply to activity" function object (locale library com.yariksoffice.lingver).
// Kind 0, the only kind used, applies the stored locale.
package com.yariksoffice.lingver;

import android.app.Activity;

public class ApplyToActivity {
    private final int kind;
    private final Lingver lingver;

    public ApplyToActivity(int kind, Lingver lingver) {
        this.kind = kind;
        this.lingver = lingver;
    }

    public void apply(Activity activity) {
        if (kind == 0) {
            lingver.applyForActivity(activity);
        }
    }
}
