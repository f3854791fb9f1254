/*
 * Binds the single-offer screen by resolving 21 tagged views plus the root. It re-renders the
 * offer's name, tag text and price whenever the view model's offer LiveData changes. setVariable
 * and field changes mark the binding dirty, and executeBindings clears the flag, re-registers the
 * LiveData on local field 0 and writes the three texts.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textview.MaterialTextView;

import offers2.Offer;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.screens.offer.OfferFragmentVM;
import ua.com.wl.presentation.views.custom.overlap_layout.OverlapLayout;

/** fragment_offer: the offer's picture, texts, promos, description and pre-order buttons. */
public class FragmentOfferBinding extends OfferFragmentBinding {
    /**
     * Filled by the static block below. Each id's slot is its array index plus one.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts true so that the first executePendingBindings performs a full bind before any
     * variable is set.
     */
    private boolean mDirty = true;

    static {
        int[] ids = {R.id.label_text_view, R.id.overlap_layout, R.id.constraint_layout, R.id.separator_view,
                R.id.indicator_text_view, R.id.content_recycler_view, R.id.error_text_view, R.id.expiry_date_text_view,
                R.id.info_text_view, R.id.tag_text_view, R.id.name_text_view, R.id.valid_from_text_view, R.id.relative_layout,
                R.id.recycler_view, R.id.scroll_view, R.id.terms_text_view, R.id.image_view,
                R.id.increment_pre_order_button, R.id.decrement_pre_order_button, R.id.permissions_tip_text_view,
                R.id.active_state_view};
        // Slot order follows array order, so label_text_view gets 1 and active_state_view gets 21.
        // Inserting an id in the middle shifts every later slot, and the constructor's casts must
        // then shift with it.
        for (int i = 0; i < ids.length; i++) sViewsWithIds.put(ids[i], i + 1);
    }

    public FragmentOfferBinding(DataBindingComponent bindingComponent, View root) {
        // 22 = 21 table ids + the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }

    private FragmentOfferBinding(DataBindingComponent bindingComponent, View root, Object[] b) {
        // The single local field holds the offer LiveData. The root (slot 0) is passed as the
        // SwipeRefreshLayout near the end of the list, and the image view comes from slot 17.
        super(bindingComponent, root, 1, (MaterialTextView) b[1], (OverlapLayout) b[2], (ConstraintLayout) b[3], (View) b[4],
                (MaterialTextView) b[5], (RecyclerView) b[6], (MaterialTextView) b[7], (MaterialTextView) b[8],
                (MaterialTextView) b[9], (MaterialTextView) b[10], (MaterialTextView) b[11], (MaterialTextView) b[12],
                (RelativeLayout) b[13], (RecyclerView) b[14], (NestedScrollView) b[15], (MaterialTextView) b[16],
                (SwipeRefreshLayout) b[0], (AppCompatImageView) b[17]);
        // These four views are not parameters of the parent constructor, so they are assigned here
        // from slots 18 to 21.
        incrementPreOrderButton = (MaterialTextView) b[18];
        decrementPreOrderButton = (MaterialTextView) b[19];
        permissionsTipTextView = (MaterialTextView) b[20];
        activeStateView = (View) b[21];
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != ua.com.wl.dongustavo.BR.viewModel) return false;
        vm = (OfferFragmentVM) variable;
        // Switching view models must drop the old offer observer and attach the new one, and that
        // only happens inside executeBindings, so a full rebind is requested.
        invalidateAll();
        return true;
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change of the observed offer makes the next pass redraw. Returning true tells the
        // base class the change mattered, so it schedules a rebind.
        mDirty = true;
        return true;
    }

    /** Local field 0 is the view model's offer: its name, short description and price (unless hidden). */
    @Override
    protected void executeBindings() {
        mDirty = false;
        LiveData<Offer> liveOffer = vm != null ? vm.getOffer() : null;
        // Registration is redone on every pass, so a new view model moves the observer to its
        // LiveData. A null LiveData simply unregisters field 0.
        updateLiveDataRegistration(0, liveOffer);
        Offer offer = liveOffer != null ? liveOffer.getValue() : null;
        nameTextView.setText(offer != null ? offer.name : null);
        tagTextView.setText(offer != null ? offer.about : null);
        // The price appears only when a variant exists and isPriceHidden is not TRUE. A null
        // isPriceHidden counts as visible; for example, a variant priced "120" with isPriceHidden
        // null shows "120", while TRUE clears the text.
        infoTextView.setText(offer != null && offer.variant != null && !Boolean.TRUE.equals(offer.isPriceHidden) ? offer.variant.price : null);
    }
}
