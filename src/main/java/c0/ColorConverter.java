/*
 * Delegates straight to ColorUtils.XYZToColor. The private constructor stops anyone from creating
 * an instance.
 */
package c0;

import androidx.core.graphics.ColorUtils;

/** CIE XYZ to colour conversion. */
public final class ColorConverter {
    private ColorConverter() {
    }

    public static int xyzToArgb(float x, float y, float z) {
        return ColorUtils.XYZToColor(x, y, z);
    }
}
