/*
 * Wraps ContextCompat and AppCompatResources lookups in static methods; private constructors keep
 * both classes from being instantiated.
 */
package a0;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

/** The app's resource and service lookups. */
public final class a_2 {
    private a_2() {
    }

    public static <T> T c(Context context, Class<T> service) {
        return ContextCompat.getSystemService(context, service);
    }

    /**
     * ContextCompat.getColor applies the context's theme on API 23 and later.
     */
    public static int b(Context context, int color) {
        return ContextCompat.getColor(context, color);
    }

    public static final class b_2 {
        private b_2() {
        }

        public static Drawable b(Context context, int drawable) {
            // AppCompatResources can also inflate vector drawables on older API levels.
            return AppCompatResources.getDrawable(context, drawable);
        }
    }
}
