/*
 * Orders sizes by the sum of their absolute width and height differences from a target, so
 * Collections.min picks the closest size; anything other than a Size fails its cast.
 */
package app.camera;

import android.util.Size;

import java.util.Comparator;

public final class SizeComparator implements Comparator {
    public final int targetHeight;
    public final int targetWidth;

    public SizeComparator(int targetWidth, int targetHeight) {
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        Size widthA = (Size) o1;
        Size heightA = (Size) o2;
        // Example: for a 1280x720 target, 1280x960 scores 0 + 240 = 240 and 1920x1080 scores 640 +
        // 360 = 1000, so 1280x960 sorts first.
        return (Math.abs(this.targetWidth - widthA.getWidth()) + Math.abs(this.targetHeight - widthA.getHeight())) - (Math.abs(this.targetWidth - heightA.getWidth()) + Math.abs(this.targetHeight - heightA.getHeight()));
    }
}
