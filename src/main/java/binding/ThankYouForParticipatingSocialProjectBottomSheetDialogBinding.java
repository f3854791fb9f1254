/*
 * Binding for the thank-you sheet with no variables. It maps three views by id into the base's
 * fields and keeps only a dirty flag. The constructor's invalidateAll sets the flag and requests a
 * rebind. executeBindings just clears the flag, so hasPendingBindings reports false until the next
 * invalidateAll.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import ua.com.wl.dongustavo.R;

/** The thank-you sheet binds no variables; slot 0 is the root. */
public class ThankYouForParticipatingSocialProjectBottomSheetDialogBinding extends SocialProjectBottomSheetBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.anim_view, 1);
        sViewsWithIds.put(R.id.bonus_text, 2);
        sViewsWithIds.put(R.id.close_button, 3);
    }

    /**
     * Starts as -1 with every bit set, so the binding counts as pending until its first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ThankYouForParticipatingSocialProjectBottomSheetDialogBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private ThankYouForParticipatingSocialProjectBottomSheetDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (LottieAnimationView) bindings[1], (MaterialTextView) bindings[2], (MaterialButton) bindings[3]);
        ((View) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // All reads and writes of the flag synchronize on this binding, so this check sees a whole
        // value written by invalidateAll or executeBindings.
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
