/*
 * Base binding for the donation sheet. It keeps twelve views, handed in by a subclass's
 * constructor, as public final fields, and leaves fragment and viewModel to be assigned later. It
 * holds no binding logic: the super call only passes the root and the count of observable fields
 * to ViewDataBinding.
 */
package binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.presentation.screens.social_project.bottom_sheet.ToParticipateInSocialProjectFragment;
import ua.com.wl.presentation.screens.social_project.bottom_sheet.ToParticipateInSocialProjectFragmentVM;

/** fragment_to_participate_in_social_project: the preset amounts, the typed amount, the balance and the donate button. */
public abstract class SocialProjectBindingBase extends ViewDataBinding {
    public final MotionLayout motionLayout;
    public final MaterialButton donate100Button;
    public final MaterialButton donate10Button;
    public final MaterialButton donate500Button;
    public final MaterialButton donate50Button;
    public final AppCompatEditText amountEditText;
    public final LinearLayoutCompat balanceImageView;
    public final MaterialButton cardView;
    public final MaterialButton participateButton;
    public final NestedScrollView scrollView;
    public final MaterialTextView balanceTextView;
    public final MaterialTextView yourBalanceTitle;
    /**
     * fragment and viewModel are public and mutable, and the constructor never sets them, so both
     * are null until assigned.
     */
    public ToParticipateInSocialProjectFragment fragment;
    public ToParticipateInSocialProjectFragmentVM viewModel;

    /**
     * The four preset buttons arrive in the order 100, 10, 500, 50, and six parameters are
     * MaterialButton. Swapped arguments still compile and land on the wrong field, so keep each
     * position matched to the assignment below.
     */
    public SocialProjectBindingBase(Object bindingComponent, View root, int localFieldCount, MotionLayout motionLayout,
            MaterialButton donate100Button, MaterialButton donate10Button, MaterialButton donate500Button,
            MaterialButton donate50Button, AppCompatEditText amountEditText, LinearLayoutCompat balanceImageView,
            MaterialButton cardView, MaterialButton participateButton, NestedScrollView scrollView,
            MaterialTextView balanceTextView, MaterialTextView yourBalanceTitle) {
        // Must run first in Java. localFieldCount sizes the observed-field slots a subclass can
        // later register.
        super(bindingComponent, root, localFieldCount);
        this.motionLayout = motionLayout;
        this.donate100Button = donate100Button;
        this.donate10Button = donate10Button;
        this.donate500Button = donate500Button;
        this.donate50Button = donate50Button;
        this.amountEditText = amountEditText;
        this.balanceImageView = balanceImageView;
        this.cardView = cardView;
        this.participateButton = participateButton;
        this.scrollView = scrollView;
        this.balanceTextView = balanceTextView;
        this.yourBalanceTitle = yourBalanceTitle;
    }
}
