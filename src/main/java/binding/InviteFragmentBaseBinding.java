/*
 * Abstract base for the invite screen's binding. It stores the views a subclass gives it: the done
 * and share buttons, the two code texts, the invite code input, the list, and the scroll and
 * coordinator layouts. The view model field is public and starts null, and this class neither
 * observes nor binds it.
 */
package binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.presentation.screens.referral.invite.InviteFragmentVM;

public abstract class InviteFragmentBaseBinding extends ViewDataBinding {
    public final MaterialButton buttonDone;
    public final CoordinatorLayout coordinatorLayout;
    public final RecyclerView recyclerView;
    public final MaterialTextView userCodeTextView;
    public final MaterialTextView referralCodeTextView;
    public final NestedScrollView scrollView2;
    public final MaterialButton shareButton;
    public final AppCompatEditText inviteCodeEditText;
    public InviteFragmentVM mViewModel;

    /**
     * Arguments are stored in the order given. The two MaterialButton parameters share a type, as
     * do the two MaterialTextView ones, so a swapped pair still compiles but lands in the wrong
     * field.
     */
    public InviteFragmentBaseBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton buttonDone,
            CoordinatorLayout coordinatorLayout, RecyclerView recyclerView, MaterialTextView userCodeTextView,
            MaterialTextView referralCodeTextView, NestedScrollView scrollView2, MaterialButton shareButton,
            AppCompatEditText inviteCodeEditText) {
        super(bindingComponent, root, localFieldCount);
        this.buttonDone = buttonDone;
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerView = recyclerView;
        this.userCodeTextView = userCodeTextView;
        this.referralCodeTextView = referralCodeTextView;
        this.scrollView2 = scrollView2;
        this.shareButton = shareButton;
        this.inviteCodeEditText = inviteCodeEditText;
    }
}
