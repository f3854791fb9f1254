/*
 * Binds fragment_promotions' three views into final fields. mapBindings fills a four-slot array
 * through the id-to-slot map, and the private constructor casts slots 1 to 3. The binding takes no
 * variables and computes nothing.
 */
package app.databinding.filter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ua.com.wl.dongustavo.R;

/** fragment_promotions: the promotions list in a swipe-to-refresh and the filter button. */
public class FragmentPromotionsBinding extends androidx.databinding.ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers index the array from mapBindings, and each slot must match its cast in the
        // private constructor.
        sViewsWithIds.put(R.id.swipe_refresh, 1);
        sViewsWithIds.put(R.id.recycler_promotions, 2);
        sViewsWithIds.put(R.id.fab_filter, 3);
    }

    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerPromotions;
    public final FloatingActionButton fabFilter;

    public FragmentPromotionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentPromotionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        swipeRefresh = (SwipeRefreshLayout) bindings[1];
        recyclerPromotions = (RecyclerView) bindings[2];
        fabFilter = (FloatingActionButton) bindings[3];
        // Tags the root with this binding under R.id.dataBinding, so the binding can be found from
        // the view later.
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no layout variables, so every id, with any value, is refused with false.
        return false;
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
