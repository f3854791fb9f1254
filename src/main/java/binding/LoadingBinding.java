/*
 * Abstract binding that keeps a reference to the layout's ProgressBar; a subclass supplies the
 * binding logic.
 */
package binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class LoadingBinding extends ViewDataBinding {
    public final ProgressBar progressBar;

    public LoadingBinding(Object obj, View view, int i, ProgressBar progressBar2) {
        super(obj, view, i);
        this.progressBar = progressBar2;
    }
}
