/*
 * Binds the notifications history layout by locating its two views once and accepting a view model
 * that nothing reads, so no rebinding ever happens.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** fragment_notifications_history: the notifications list under pull-to-refresh. */
public class FragmentNotificationsHistoryBinding extends NotificationsHistoryFragmentBinding {
    public FragmentNotificationsHistoryBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills two slots from RefreshListBinding's shared id table: slot 0 is the
        // root and slot 1 is the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, RefreshListBinding.sViewsWithIds));
    }

    private FragmentNotificationsHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] b) {
        // A local field count of 0 reserves no observable slots, so onFieldChange is never reached
        // with real data. The root in slot 0 must be a SwipeRefreshLayout, or this cast throws
        // ClassCastException.
        super(bindingComponent, root, 0, (RecyclerView) b[1], (SwipeRefreshLayout) b[0]);
        root.setTag(ua.com.wl.dongustavo.R.id.dataBinding, this);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, which tells the caller the variable was not handled. Storing
        // the view model schedules no rebind because executeBindings writes nothing.
        if (variableId != 8) return false;
        mViewModel = (ua.com.wl.presentation.screens.history.notifications.NotificationsHistoryFragmentVM) variable;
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
