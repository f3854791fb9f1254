/*
 * Binds the onboarding layout's ViewPager2, TabLayout, close image and further button to fields of
 * FragmentBinding, with no variable data. The constructor maps the root and four id-marked views
 * into five slots and passes them in the base constructor's order. It then tags the root with this
 * object and calls invalidateAll to request the first rebind. One dirty bit tracks pending work,
 * and executeBindings only resets it.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import ua.com.wl.dongustavo.R;

public class OnboardingBinding extends FragmentBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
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
        // Slot numbers for the id-marked views; slot 0 is the root, hence the five slots requested
        // from mapBindings.
        VIEWS_WITH_IDS.put(R.id.onboarding_view_pager, 1);
        VIEWS_WITH_IDS.put(R.id.tab_layout_pager, 2);
        VIEWS_WITH_IDS.put(R.id.close_onboarding_btn, 3);
        VIEWS_WITH_IDS.put(R.id.further_btn, 4);
    }

    public OnboardingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEWS_WITH_IDS));
    }

    private OnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: close image (3) and further button (4) come
        // before the pager (1) and tab layout (2).
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[3], (MaterialButton) bindings[4], (ViewPager2) bindings[1], (TabLayout) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing a value.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
