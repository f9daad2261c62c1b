// Stand-in for the ironSource mediation SDK's ISBannerSize: the banner sizes the app asks for
// (width x height in dp).
package com.ironsource.mediationsdk;

/**
 * Only BANNER and RECTANGLE exist here, unlike ironSource's fuller set.
 */
public class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize(320, 50);
    public static final ISBannerSize RECTANGLE = new ISBannerSize(300, 250);

    private final int width;
    private final int height;

    private ISBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
