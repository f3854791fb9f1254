/*
 * Binds the news feed layout by passing the component and root view to RefreshListBinding, which
 * supplies every view and behaviour.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentNewsFeedBinding extends RefreshListBinding {
    public FragmentNewsFeedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
