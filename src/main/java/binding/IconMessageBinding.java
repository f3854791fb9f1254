/*
 * Binds an icon-and-message layout and drives the visibility of its root ConstraintLayout from an
 * Integer variable. setVisibilityValue, reached directly or through setVariable with id 9, stores
 * the value, sets dirty bit 1 and requests a rebind. invalidateAll sets bit 2 instead.
 * executeBindings copies and clears the flags under the lock, then applies the unboxed value to
 * the root when either bit is set.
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

public class IconMessageBinding extends IconMessageBindingBase {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is the invalidate-all bit, kept apart from bit 1 used by the visibility
            // variable; mask 3 in executeBindings covers both.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    static {
        VIEWS_WITH_IDS.put(R.id.icon_image_view, 1);
        VIEWS_WITH_IDS.put(R.id.message_text_view, 2);
    }

    public IconMessageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEWS_WITH_IDS));
    }

    private IconMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (MaterialTextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void setVisibilityValue(Integer visibilityValue) {
        this.visibilityValue = visibilityValue;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 9 is handled; any other id returns false. A non-Integer value throws
        // ClassCastException in the cast below.
        if (9 != variableId) {
            return false;
        }
        setVisibilityValue((Integer) variable);
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and resetting together under the lock means a setter call made during this
            // pass sets its bit again, and its requestRebind schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int vis = 0;
        Integer visibilityValue = this.visibilityValue;
        long changedFlags = dirtyFlags & 3L;
        if (changedFlags != 0L) {
            // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so a root with no
            // value set stays shown.
            vis = ViewDataBinding.safeUnbox(visibilityValue);
        }
        if (changedFlags != 0L) {
            this.rootLayout.setVisibility(vis);
        }
    }
}
