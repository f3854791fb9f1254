/*
 * Binds an Integer count to the visibility of a container that holds an icon and a message text.
 * setCount, reached directly or through setVariable with id 9, stores the value, sets a dirty bit
 * and requests a rebind. executeBindings then applies the count as the container's visibility.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.dongustavo.R;

public class IconMessageBinding2 extends CountBinding {

    /**
     * Puts the icon in slot 1 and the message in slot 2 of the three-slot array from mapBindings;
     * slot 0 is the container.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.icon_image_view, 1);
        viewsWithIds.put(R.id.message_text_view, 2);
    }

    public long dirtyFlags;
    public final ConstraintLayout container;

    public IconMessageBinding2(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }

    private IconMessageBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (MaterialTextView) bindings[2]
        );
        // All bits stay set until invalidateAll narrows them to 0x2, the full-refresh bit.
        this.dirtyFlags = -1L;
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int visibility = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0;
        }
        Integer value = this.count;

        if ((dirtyFlags & 0x3L) != 0x0L) {
            // The count is used directly as a View visibility constant, e.g. 0 shows the container
            // and 8 hides it. safeUnbox turns a null count into 0, so a missing count leaves the
            // container visible.
            visibility = ViewDataBinding.safeUnbox(value);
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            this.container.setVisibility(visibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setCount((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCount(Integer count) {
        this.count = count;
        synchronized (this) {
            // Bit 0x1 marks the count as changed; together with 0x2 it forms the 0x3 mask that
            // executeBindings checks.
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

}
