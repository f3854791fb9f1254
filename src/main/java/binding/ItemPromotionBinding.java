/*
 * Exposes the single thumbnail view of a promotion row and binds no data itself. Every variable id
 * is refused, nothing is ever pending and executeBindings is empty. Any image the row shows must
 * be loaded by the code holding thumbImageView, since the library's rebind passes never alter it.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ua.com.wl.dongustavo.R;

/** item_promotion: a promotion's picture; the adapter loads it. */
public class ItemPromotionBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.thumb_image_view, 1);
    }

    public final AppCompatImageView thumbImageView;

    public ItemPromotionBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots, with the thumbnail id at slot 1 as registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemPromotionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        thumbImageView = (AppCompatImageView) bindings[1];
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the library this layout declares no variable for the id.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
