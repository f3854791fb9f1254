/*
 * Binds a single Integer, rootVisibility, onto the root ConstraintLayout of a message layout whose
 * animation, texts and button are only looked up by id and passed to the base class.
 * setRootVisibility records the value and a dirty bit and requests a rebind; executeBindings then
 * applies it. No LiveData or observable fields are watched, so changes arrive only through the
 * setter or setVariable.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.dongustavo.R;

public class LottieMessageBinding extends LayoutStubLoginBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lottieAnimationView, 1);
        sViewsWithIds.put(R.id.title_message, 2);
        sViewsWithIds.put(R.id.message, 3);
        sViewsWithIds.put(R.id.log_in_button, 4);
    }

    public final ConstraintLayout rootLayout;
    /**
     * Bit 0x1 marks a new rootVisibility and 0x2 a full refresh.
     */
    public long mDirtyFlags = -1L;

    public LottieMessageBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private LottieMessageBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 0 local observable fields, which is why onFieldChange has no cases.
        super(bindingComponent, view, 0, (MaterialButton) bindings[4], (LottieAnimationView) bindings[1],
                (MaterialTextView) bindings[3], (MaterialTextView) bindings[2]);
        // Slot 0 is the root; slots 1 to 4 come from the id table above.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (9 == variableId) {
            // Only variable id 9 is accepted; a non-Integer value there throws ClassCastException
            // on the cast.
            setRootVisibility((Integer) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRootVisibility(Integer rootVisibility) {
        this.rootVisibility = rootVisibility;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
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
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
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
        int rootVisibility2 = 0;
        Integer rootVisibility = this.rootVisibility;
        // Either bit triggers the update, so invalidateAll alone reapplies the current value.
        long visibilityFlags = dirtyFlags & 0x3L;

        if (visibilityFlags != 0L) {
            // safeUnbox turns null into 0, which is View.VISIBLE: with no value set, the root
            // stays visible.
            rootVisibility2 = ViewDataBinding.safeUnbox(rootVisibility);
        }
        if (visibilityFlags != 0L) {
            this.rootLayout.setVisibility(rootVisibility2);
        }
    }

}
