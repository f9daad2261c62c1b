/*
 * Orders objects as version strings by casting both to String and delegating to
 * TextMatchUtils.compareVersions.
 */
package com.ironsource.adqualitysdk.sdk.view;

import java.util.Comparator;

final class VersionComparator implements Comparator {
    public VersionComparator() {
    }

    @Override
    public final int compare(Object first, Object second) {
        // A non-null argument that is not a String fails the cast with a ClassCastException.
        return TextMatchUtils.compareVersions((String) first, (String) second);
    }
}
