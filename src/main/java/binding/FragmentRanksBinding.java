/*
 * Binds the ranks screen by resolving a frame and two pagers through an id-to-slot table. It
 * stores the view model it is given but writes nothing from it, so it never has pending bindings.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.screens.ranks.RanksFragmentVM;

/** fragment_ranks: the title pager over the body pager; the view model is bound under id 8. */
public class FragmentRanksBinding extends RanksFragmentBinding {
    /**
     * Slot numbers must match the indexes read in the private constructor. Slot 0 is the root,
     * which is not used here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.frame_layout, 2);
        sViewsWithIds.put(R.id.second_pager, 3);
    }

    public FragmentRanksBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus three table ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentRanksBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order: frame (2), first
        // pager (1), second pager (3).
        super(bindingComponent, root, 0, (FrameLayout) bindings[2], (ViewPager2) bindings[1], (ViewPager2) bindings[3]);
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 8 is accepted. Storing the view model requests no rebind because nothing is
        // bound from it.
        if (variableId != 8) return false;
        vm = (RanksFragmentVM) variable;
        return true;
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
