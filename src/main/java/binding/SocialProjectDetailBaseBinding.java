/*
 * Base binding for the social project detail screen. It keeps fourteen views, handed in by a
 * subclass, as public final fields, alongside a mutable viewModel reference that the constructor
 * leaves null. It adds no binding logic of its own: the super call only passes the root and the
 * number of observable fields to ViewDataBinding.
 */
package binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.presentation.screens.social_project.social_project_detail.SocialProjectDetailFragmentVM;

/** fragment_social_projects_detail: the project's image, name, goal and collected sums, progress, description and donate button. */
public abstract class SocialProjectDetailBaseBinding extends ViewDataBinding {
    public final LottieAnimationView animView;
    public final MaterialCardView cardView;
    public final MaterialCardView changeDisplayBtn;
    public final MaterialTextView bonusesText;
    public final RecyclerView recyclerView;
    public final MaterialTextView nameText;
    public final LinearProgressIndicator progressIndicator;
    public final NestedScrollView loadingView;
    public final SwipeRefreshLayout refreshLayout;
    public final MaterialTextView contentScroll;
    public final MaterialTextView moneyText;
    public final AppCompatImageView iconView;
    public final MaterialTextView titleCollected;
    public final MaterialButton coinsRow;
    /**
     * Public and not final, so it can be replaced after construction. Readers must allow for null.
     */
    public SocialProjectDetailFragmentVM viewModel;

    /**
     * Five MaterialTextView parameters are spread through the list, and two MaterialCardView
     * parameters sit side by side. Swapping two of the same type still compiles and silently binds
     * the wrong view, so keep positions matched to the field assignments below.
     */
    public SocialProjectDetailBaseBinding(Object bindingComponent, View root, int localFieldCount, LottieAnimationView animView,
            MaterialCardView cardView, MaterialCardView changeDisplayBtn, MaterialTextView bonusesText, RecyclerView recyclerView,
            MaterialTextView nameText, LinearProgressIndicator progressIndicator, NestedScrollView loadingView,
            SwipeRefreshLayout refreshLayout, MaterialTextView contentScroll, MaterialTextView moneyText,
            AppCompatImageView iconView, MaterialTextView titleCollected, MaterialButton coinsRow) {
        // Runs before any field is set. localFieldCount is how many observed-field slots a
        // subclass may register.
        super(bindingComponent, root, localFieldCount);
        this.animView = animView;
        this.cardView = cardView;
        this.changeDisplayBtn = changeDisplayBtn;
        this.bonusesText = bonusesText;
        this.recyclerView = recyclerView;
        this.nameText = nameText;
        this.progressIndicator = progressIndicator;
        this.loadingView = loadingView;
        this.refreshLayout = refreshLayout;
        this.contentScroll = contentScroll;
        this.moneyText = moneyText;
        this.iconView = iconView;
        this.titleCollected = titleCollected;
        this.coinsRow = coinsRow;
    }
}
