/*
 * Binds one Integer variable, visibility (id 9), to the visibility of the layout's root
 * ConstraintLayout. The icon and message views are only looked up and passed to the base class.
 * setVisibility stores the value and sets bit 0x1, invalidateAll sets 0x2, and executeBindings
 * applies the value when either bit is set.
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

public class MessageBinding extends MessageBindingBase {

    /**
     * The icon goes to slot 1 and the message text to slot 2; slot 0 is the root kept in
     * mboundView0.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.icon_image_view, 1);
        viewIndexes.put(R.id.message_text_view, 2);
    }

    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    public MessageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIndexes));
    }

    private MessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (MaterialTextView) bindings[2]
                );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setVisibility(Integer Visibility) {
        // The value is stored before the flag is set, so a pass scheduled by requestRebind reads
        // the new value.
        this.mVisibility = Visibility;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // variable id of visibility
            if (9 == variableId) {
                // Any non-null value that is not an Integer makes this cast throw
                // ClassCastException.
                setVisibility((Integer) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int visibilityInt = 0;
        Integer visibility = mVisibility;

        if ((dirtyFlags & 0x3L) != 0) {
                    // safeUnbox turns null into 0, which equals View.VISIBLE, so an unset
                    // visibility shows the layout; View.GONE (8) hides it.
                    visibilityInt = ViewDataBinding.safeUnbox(visibility);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setVisibility(visibilityInt);
        }
    }
}
