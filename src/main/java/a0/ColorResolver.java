/*
 * Resolves a colour resource id to a colour int by delegating to a_2.b.
 */
package a0;

import android.content.Context;

/** Colour lookup by resource. */
public final class ColorResolver {
    private ColorResolver() {
    }

    public static int getColor(Context context, int color) {
        return a_2.b(context, color);
    }
}
