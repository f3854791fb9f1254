/*
 * Base binding with no views of its own; it only declares mVisibility and an abstract
 * setVisibility for a subclass.
 */
package binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressBindingBase extends ViewDataBinding {
    public Integer mVisibility;

    public abstract void setVisibility(Integer visibility);

    public ProgressBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
