/*
 * Maps the splash layout's error block, network tip text and retry button by id and hands them to
 * the base class, but binds no expression to any view. setVariable accepts the vm's variable id
 * without storing it, and executeBindings only clears the dirty flags, so each rebind is a no-op
 * that just ends the pending state.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.screens.auth.splash.SplashFragmentVM;

public class SplashFragmentBinding extends SplashFragmentLayoutBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.error_layout, 1);
        sViewsWithIds.put(R.id.network_tip_text_view, 2);
        sViewsWithIds.put(R.id.retry_button, 3);
    }

    /**
     * 0x1 vm change and 0x2 full refresh; no pass reads either bit.
     */
    public long mDirtyFlags = -1L;

    public SplashFragmentBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private SplashFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 1 local observable field, matching the single case in onFieldChange.
        super(bindingComponent, view, 1, (LinearLayoutCompat) bindings[1], (MaterialTextView) bindings[2],
                (MaterialButton) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Returning true for id 8 tells the runtime the variable belongs to this layout; any other
        // id returns false.
        if (8 == variableId) {
            // the view model is only type-checked, this layout binds nothing from it
            SplashFragmentVM vm = (SplashFragmentVM) variable;
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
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
        // Bits set here keep hasPendingBindings true until the next executeBindings clears them.
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVm((SplashFragmentVM) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVm(SplashFragmentVM vm, int fieldId) {
        // Only a whole-object change, fieldId 0, marks the vm bit.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing under the lock is the whole pass; no view changes.
            this.mDirtyFlags = 0L;
        }
    }
}
