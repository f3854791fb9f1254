package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ua.com.wl.dongustavo.R;

/** fragment_pre_orders' binding: views only. */
public class FragmentPreOrdersBinding2 extends FragmentPreOrdersBinding {
    public FragmentPreOrdersBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, new LottieMessageBinding(bindingComponent, root.findViewById(R.id.login_stub)),
                root.findViewById(R.id.recycler_view), (SwipeRefreshLayout) root);
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return variableId == 8;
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
