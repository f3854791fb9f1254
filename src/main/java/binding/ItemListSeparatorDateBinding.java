/*
 * Binds a layout that takes no data, handing the component and root unchanged to
 * StaticLayoutBinding.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** item_list_separator_date: views only. */
public class ItemListSeparatorDateBinding extends StaticLayoutBinding {
    public ItemListSeparatorDateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
