/*
 * Binds a FAQ row from a FaqItem. setVariable stores the item under BR.item and sets a dirty bit,
 * and executeBindings writes the title and description whenever any bit is set. The dirty flags
 * are read and changed only inside synchronized blocks, so a set on one thread and a bind on
 * another do not lose each other's update.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.dongustavo.BR;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.screens.faq.FaqItem;

/** item_faq: a question's title and its answer (shown or hidden by the row). */
public class ItemFaqBinding extends FaqItemBinding {
    /**
     * Only the indicator and divider are mapped by id. The card, title and description reach slots
     * 0 to 2 through their layout tags, which the constructor then clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.indicator_view, 4);
        sViewsWithIds.put(R.id.vertical_divider_view, 5);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports work before any variable is set.
     */
    private long mDirtyFlags = -1L;

    public ItemFaqBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemFaqBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialCardView) bindings[0], (MaterialTextView) bindings[1],
                (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[5], (MaterialTextView) bindings[2]);
        // Clears the tags that mapBindings used to find these views.
        cardView.setTag(null);
        titleView.setTag(null);
        descriptionView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.item) return false;
        vm = (FaqItem) variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Checking and clearing inside the lock means a concurrent setVariable either lands
            // before the clear and is bound now, or lands after it and its bit stays set for the
            // next bind.
            if (mDirtyFlags == 0) return;
            mDirtyFlags = 0;
        }
        // A null item clears both texts.
        titleView.setText(vm == null ? null : vm.getTitle());
        descriptionView.setText(vm == null ? null : vm.getDescription());
    }
}
