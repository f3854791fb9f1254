/*
 * Inflates a layout into its generated data binding via DataBindingUtil, attaching it to parent
 * only when attach is true.
 */
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/** The app's binding inflation helper. */
public final class g_2 {
    private g_2() {
    }

    public static <T extends ViewDataBinding> T d(LayoutInflater inflater, int layout, ViewGroup parent, boolean attach) {
        return DataBindingUtil.inflate(inflater, layout, parent, attach);
    }
}
