/*
 * Abstract base for the offer screen's binding: it keeps the views a subclass passes in, in a
 * fixed order, and exposes them with the OfferFragmentVM that subclass binds from.
 */
package binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.presentation.screens.offer.OfferFragmentVM;
import ua.com.wl.presentation.views.custom.overlap_layout.OverlapLayout;

public abstract class OfferFragmentBinding extends ViewDataBinding {
    public final MaterialTextView labelTextView;
    public final OverlapLayout overlapLayout;
    public final ConstraintLayout constraintLayout;
    /**
     * separatorView is typed as plain View, so only View methods apply to it.
     */
    public final View separatorView;
    public final MaterialTextView indicatorTextView;
    public final RecyclerView contentRecyclerView;
    public final MaterialTextView errorTextView;
    public final MaterialTextView expiryDateTextView;
    public final MaterialTextView infoTextView;
    public final MaterialTextView tagTextView;
    public final MaterialTextView nameTextView;
    public final MaterialTextView validFromTextView;
    public final RelativeLayout relativeLayout;
    public final RecyclerView recyclerView;
    public final NestedScrollView scrollView;
    public final MaterialTextView termsTextView;
    public final SwipeRefreshLayout swipeRefresh;
    public final AppCompatImageView imageView;
    /**
     * Not final and null until assigned; the binding holds no vm right after construction.
     */
    public OfferFragmentVM vm;

    /**
     * Eighteen views follow the int in a fixed order; many parameters share a type, such as the
     * six text views from errorTextView to validFromTextView and the two RecyclerViews, so a
     * subclass that passes them out of order still compiles but wires the wrong views.
     */
    public OfferFragmentBinding(Object o, View view, int i, MaterialTextView labelTextView, OverlapLayout overlapLayout, ConstraintLayout constraintLayout, View separatorView, MaterialTextView indicatorTextView, RecyclerView contentRecyclerView, MaterialTextView errorTextView, MaterialTextView expiryDateTextView, MaterialTextView infoTextView, MaterialTextView tagTextView, MaterialTextView nameTextView, MaterialTextView validFromTextView, RelativeLayout relativeLayout, RecyclerView recyclerView, NestedScrollView scrollView, MaterialTextView termsTextView, SwipeRefreshLayout swipeRefresh, AppCompatImageView imageView) {
        // i is handed to ViewDataBinding as the number of local observable fields.
        super(o, view, i);
        this.labelTextView = labelTextView;
        this.overlapLayout = overlapLayout;
        this.constraintLayout = constraintLayout;
        this.separatorView = separatorView;
        this.indicatorTextView = indicatorTextView;
        this.contentRecyclerView = contentRecyclerView;
        this.errorTextView = errorTextView;
        this.expiryDateTextView = expiryDateTextView;
        this.infoTextView = infoTextView;
        this.tagTextView = tagTextView;
        this.nameTextView = nameTextView;
        this.validFromTextView = validFromTextView;
        this.relativeLayout = relativeLayout;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.termsTextView = termsTextView;
        this.swipeRefresh = swipeRefresh;
        this.imageView = imageView;
    }
    /**
     * These four fields are not final and this constructor leaves them null; they hold a view only
     * once assigned.
     */
    public MaterialTextView incrementPreOrderButton;
    public MaterialTextView decrementPreOrderButton;
    public MaterialTextView permissionsTipTextView;
    public View activeStateView;
}
