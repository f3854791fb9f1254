/*
 * Finds the NavController that owns a view, via Navigation.findNavController.
 */
package androidx.navigation;

import android.view.View;

/** The app's navigation lookup. */
public final class t_2 {
    private t_2() {
    }

    public static NavController b(View view) {
        return Navigation.findNavController(view);
    }
}
