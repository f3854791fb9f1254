/*
 * Binds the promotion screen by resolving seven views into public fields. It observes two LiveData
 * values from the view model: the UI state on local field 1, which drives the refresh spinner, and
 * the promotion on local field 0, which fills the name and date range. Setting the view model or
 * any change of either LiveData marks the binding dirty, and each executeBindings pass
 * re-registers both observers before writing the views.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textview.MaterialTextView;

import app.dto.common.DatesRangeDto;
import app.state.ViewState;
import promotions.Promotion;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.screens.promotion.PromotionFragmentVM;
import ua.com.wl.utils.TextFormatter;

/**
 * fragment_promotion: the promotion's image, name, dates, its HTML description (shop_list), its offers and the cart
 * view; it loads the promotion by observing the view model's state.
 */
public class FragmentPromotionBinding extends ViewDataBinding {
    /**
     * Slot numbers here must match the indexes read in the private constructor. Slot 0 is the
     * root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.promotion_image, 2);
        sViewsWithIds.put(R.id.shop_list, 3);
        sViewsWithIds.put(R.id.cart_view, 4);
        sViewsWithIds.put(R.id.promotion_name, 5);
        sViewsWithIds.put(R.id.promotion_dates, 6);
    }

    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView offersList;
    public final AppCompatImageView promotionImage;
    public final RecyclerView shopList;
    public final View cartView;
    public final MaterialTextView promotionName;
    public final MaterialTextView promotionDates;
    public PromotionFragmentVM mViewModel;
    /**
     * Starts true so that the first pass runs and attaches both observers.
     */
    private boolean mDirty = true;

    public FragmentPromotionBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus six table ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentPromotionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 for the promotion and 1 for the UI state.
        super(bindingComponent, root, 2);
        // The root must be a SwipeRefreshLayout, or this cast throws ClassCastException.
        swipeRefresh = (SwipeRefreshLayout) bindings[0];
        offersList = (RecyclerView) bindings[1];
        promotionImage = (AppCompatImageView) bindings[2];
        shopList = (RecyclerView) bindings[3];
        cartView = (View) bindings[4];
        promotionName = (MaterialTextView) bindings[5];
        promotionDates = (MaterialTextView) bindings[6];
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 8) return false;
        mViewModel = (PromotionFragmentVM) variable;
        // A new view model needs both observers moved, and that only happens in executeBindings.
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
        // A change on either field marks the binding dirty, and returning true makes the base
        // class schedule the pass.
        mDirty = true;
        return true;
    }

    /** Shows the promotion the view model holds (local field 0) and its loading state (local field 1). */
    @Override
    protected void executeBindings() {
        mDirty = false;
        LiveData<ViewState<kotlin.Unit>> stateData = mViewModel != null ? mViewModel.getUiState() : null;
        // Registering on every pass keeps the observer on the current view model's state. A null
        // LiveData unregisters slot 1.
        updateLiveDataRegistration(1, stateData);
        ViewState<kotlin.Unit> state = stateData != null ? stateData.getValue() : null;
        // A missing view model or a null state turns the spinner off.
        swipeRefresh.setRefreshing(state != null && state.isRefreshing());
        LiveData<Promotion> promotionData = mViewModel != null ? mViewModel.getPromotion() : null;
        updateLiveDataRegistration(0, promotionData);
        Promotion promotion = promotionData != null ? promotionData.getValue() : null;
        // With no promotion loaded, the name and date views keep whatever text they already show
        // rather than being cleared.
        if (promotion != null) {
            promotionName.setText(promotion.getName());
            DatesRangeDto dates = promotion.getDateRange();
            // A null date range clears the dates text. Otherwise each bound is formatted by
            // TextFormatter.formatDateTime with the same flags and inserted into
            // format_string_dates_range, lower bound first, then upper.
            promotionDates.setText(dates == null ? null : promotionDates.getResources().getString(R.string.format_string_dates_range,
                TextFormatter.formatDateTime(dates.getLower(), true, false), TextFormatter.formatDateTime(dates.getUpper(), true, false)));
        }
    }
}
