/*
 * Exposes the map's zoom-in, zoom-out and my-location buttons, found through the id table. It has
 * no variables and no observed fields, so the binding hooks refuse or do nothing and a rebind
 * never changes a view.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ua.com.wl.dongustavo.R;

/** fragment_map: the map with its zoom and my-location buttons. */
public class FragmentMapBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.zoom_in, 1);
        sViewsWithIds.put(R.id.zoom_out, 2);
        sViewsWithIds.put(R.id.icon_my_location, 3);
    }

    public final FloatingActionButton zoomIn;
    public final FloatingActionButton zoomOut;
    public final FloatingActionButton iconMyLocation;

    public FragmentMapBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 4 covers slot 0 plus the three button slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentMapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so no LiveData is ever registered.
        super(bindingComponent, root, 0);
        zoomIn = (FloatingActionButton) bindings[1];
        zoomOut = (FloatingActionButton) bindings[2];
        iconMyLocation = (FloatingActionButton) bindings[3];
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused.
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
