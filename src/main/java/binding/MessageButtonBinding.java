/*
 * Binds a click listener onto the button and an Integer visibility onto the whole root layout of a
 * message row. Each setter stores its value, sets its own dirty bit and requests a rebind;
 * executeBindings then applies only the parts whose bits, or the full-refresh bit, are set.
 * Nothing is observed, so updates come only through the setters or setVariable.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.dongustavo.R;

public class MessageButtonBinding extends MessageButtonBaseBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_image_view, 2);
        sViewsWithIds.put(R.id.message_text_view, 3);
    }

    /**
     * 0x1 listener, 0x2 visibility, 0x4 full refresh.
     */
    public long mDirtyFlags = -1L;

    public MessageButtonBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private MessageButtonBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (MaterialButton) bindings[1], (AppCompatImageView) bindings[2],
                (MaterialTextView) bindings[3], (ConstraintLayout) bindings[0]);
        this.button.setTag(null);
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 5 is the listener and 9 the visibility; any other id returns false.
        if (5 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            if (9 != variableId) {
                return false;
            }
            setMessageVisibility((Integer) variable);
        }
        return true;
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setMessageVisibility(Integer messageVisibility) {
        this.messageVisibility = messageVisibility;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        // Replaces pending bits with the full-refresh bit, which alone reapplies both values on
        // the next pass.
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        View.OnClickListener clickListener = this.clickListener;
        int rootVisibility = 0;
        Integer messageVisibility = this.messageVisibility;
        // 0x5 and 0x6 each combine one value bit with the full-refresh bit. Example: only
        // setClickListener ran, so dirtyFlags is 0x1; listenerFlags is 0x1 and visibilityFlags 0,
        // and the root's visibility is left as it was.
        long listenerFlags = 0x5L & dirtyFlags;
        long visibilityFlags = dirtyFlags & 0x6L;

        if (visibilityFlags != 0L) {
            // A null visibility unboxes to 0, View.VISIBLE.
            rootVisibility = ViewDataBinding.safeUnbox(messageVisibility);
        }
        if (listenerFlags != 0L) {
            // A null listener is set as well, which clears any earlier one.
            this.button.setOnClickListener(clickListener);
        }
        if (visibilityFlags != 0L) {
            // Hides or shows the whole row, not just the message text.
            this.rootLayout.setVisibility(rootVisibility);
        }
    }

}
