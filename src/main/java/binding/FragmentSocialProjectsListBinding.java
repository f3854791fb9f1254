/*
 * Lays out the social projects list through RefreshListBinding, passing the component and root
 * unchanged.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentSocialProjectsListBinding extends RefreshListBinding {
    public FragmentSocialProjectsListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
