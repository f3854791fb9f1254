/*
 * Maps a pull-to-refresh root and its list into two binding slots and exposes them as fields; each
 * overridden hook does nothing or returns false.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ua.com.wl.dongustavo.R;

/** A list (id recycler_view) under a pull-to-refresh root; no binding expressions. */
public class RefreshListBinding extends ViewDataBinding {
    /**
     * Only the list needs an id entry; the root takes slot 0 without one.
     */
    static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    public RefreshListBinding(DataBindingComponent bindingComponent, View root) {
        // 2 is the slot count: the root plus the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    RefreshListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1); // one local field, for a subclass's expressions
        recyclerView = (RecyclerView) bindings[1];
        // Slot 0 is the root view, so this cast holds only when the layout's root is a
        // SwipeRefreshLayout.
        swipeRefresh = (SwipeRefreshLayout) bindings[0];
        // The root's plain tag is not cleared here; the keyed setTag leaves it unchanged.
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since no variables are stored.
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
