/*
 * Binds a NestedScrollView holding one RecyclerView and carries no data variables. On a pass
 * triggered by invalidateAll, executeBindings reads three dimension resources and gives the list a
 * LinearLayoutManager, an EdgeSpacingFactory decoration and disabled change animations through
 * ExtensionUtils. The constructor schedules that pass by calling invalidateAll; setVariable
 * schedules nothing.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.decor.EdgeSpacingFactory;
import app.jobs.ExtensionUtils;
import ua.com.wl.dongustavo.R;

public class OrdersListBinding extends OrdersListBaseBinding {

    /**
     * Starts with every bit set. The constructor's call to invalidateAll() then narrows it to 0x1.
     */
    public long dirtyFlags = -1L;

    public OrdersListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gets two slots and no id map: slot 0 is the scroll view and slot 1 is the
        // RecyclerView handed to the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private OrdersListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (RecyclerView) bindings[1]
        );
        ((NestedScrollView) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (0 was passed to super), so every change report
        // returns false.
        switch (localFieldId) {
            case 0 :{
                return false;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a later invalidateAll sets a fresh bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.recyclerview.widget.RecyclerView recyclerViewRecyclerView = null;
        float recyclerViewResourcesGetDimensionRecyclerViewResUtilsRes2 = 0f;
        float recyclerViewResourcesGetDimensionRecyclerViewResUtilsRes2RecyclerViewResUtilsRes = 0f;

        // Only invalidateAll() sets bit 0x1. So the layout manager, spacing and animation setting are applied
        // once per invalidateAll() call, not on every pass.
        if ((dirtyFlags & 0x1L) != 0) {
            recyclerViewRecyclerView = this.recyclerView;
            // getDimension returns pixel values. Here that is 16dp and 4dp from the list's
            // resources, then 16dp again through a separate Resources reference; all three go to
            // EdgeSpacingFactory in that order.
            recyclerViewResourcesGetDimensionRecyclerViewResUtilsRes2 = recyclerViewRecyclerView.getResources().getDimension(R.dimen.unit_dp_16);
            recyclerViewResourcesGetDimensionRecyclerViewResUtilsRes2RecyclerViewResUtilsRes = recyclerViewRecyclerView.getResources().getDimension(R.dimen.unit_dp_4);
            android.content.res.Resources recyclerViewRecyclerViewResUtils10Res = recyclerViewRecyclerView.getResources();
            float recyclerViewResourcesGetDimensionRecyclerViewRecyclerViewResUtils10ResRes = recyclerViewRecyclerViewResUtils10Res.getDimension(R.dimen.unit_dp_16);

            // The factory lambda receives a view and builds the manager from that view's context.
            ExtensionUtils.applyLayoutManager(this.recyclerView, view -> new LinearLayoutManager(view.getContext()));
            
            ExtensionUtils.addItemDecoration(recyclerViewRecyclerView,new EdgeSpacingFactory( 
                 recyclerViewResourcesGetDimensionRecyclerViewResUtilsRes2 
              , recyclerViewResourcesGetDimensionRecyclerViewResUtilsRes2RecyclerViewResUtilsRes 
              , recyclerViewResourcesGetDimensionRecyclerViewRecyclerViewResUtils10ResRes
              ));
            ExtensionUtils.setChangeAnimationsEnabled(this.recyclerView,false);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags with 0x1, the one bit executeBindings tests.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int viewId, Object variable) {
          // Accepts any id, ignores the value and always returns true; this binding holds no
          // variables to set.
          return true;
    }

}
