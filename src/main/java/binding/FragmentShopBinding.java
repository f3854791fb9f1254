/*
 * Binds the shop screen's views to a ShopFragmentVM. The view model is set under variable id 8,
 * and executeBindings then observes its ui state and shop LiveData as local fields 1 and 0. A
 * change in either LiveData reaches onFieldChange, which marks the binding dirty so the library
 * runs executeBindings again. setVariable and invalidateAll also mark it dirty and ask for a
 * rebind. The refresh spinner follows the state's refreshing flag, and the name, address, about,
 * schedule and phone texts follow the shop; the other views are only exposed as fields.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.model.Shop;
import app.state.ViewState;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.screens.shop.ShopFragmentVM;

/** fragment_shop: the shop's photo, name, address, schedule, phone and description, its services and delivery prices; it loads the shop by observing the view model's state. */
public class FragmentShopBinding extends ViewDataBinding {
    /**
     * Maps each layout view id to its slot in the array mapBindings fills. Slot 0 is the root,
     * which the constructor reads as swipeToRefresh, so the twelve slots run from 0 to 11.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image_shop_logo, 1);
        sViewsWithIds.put(R.id.button_open_image_slider, 2);
        sViewsWithIds.put(R.id.text_shop_name, 3);
        sViewsWithIds.put(R.id.text_shop_address, 4);
        sViewsWithIds.put(R.id.text_shop_about, 5);
        sViewsWithIds.put(R.id.label_shop_services, 6);
        sViewsWithIds.put(R.id.recycler_shop_services, 7);
        sViewsWithIds.put(R.id.text_shop_delivery_price_info, 8);
        sViewsWithIds.put(R.id.recycler_shop_pre_order_delivery_price, 9);
        sViewsWithIds.put(R.id.text_shop_schedule, 10);
        sViewsWithIds.put(R.id.text_shop_phone, 11);
    }

    public final SwipeRefreshLayout swipeToRefresh;
    public final AppCompatImageView imageShopLogo;
    public final MaterialButton buttonOpenImageSlider;
    public final MaterialTextView textShopName;
    public final MaterialTextView textShopAddress;
    public final MaterialTextView textShopAbout;
    public final MaterialTextView labelShopServices;
    public final RecyclerView recyclerShopServices;
    public final MaterialTextView textShopDeliveryPriceInfo;
    public final RecyclerView recyclerShopPreOrderDeliveryPrice;
    public final MaterialTextView textShopSchedule;
    public final MaterialTextView textShopPhone;
    public ShopFragmentVM mViewModel;
    /**
     * Starts true, so hasPendingBindings reports work before the first bind has run.
     */
    private boolean mDirty = true;

    public FragmentShopBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots cover the root plus the eleven ids above, so the count must stay one more
        // than the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private FragmentShopBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 for the shop LiveData and 1 for the ui state LiveData, matching the
        // ids that executeBindings registers.
        super(bindingComponent, root, 2);
        swipeToRefresh = (SwipeRefreshLayout) bindings[0];
        imageShopLogo = (AppCompatImageView) bindings[1];
        buttonOpenImageSlider = (MaterialButton) bindings[2];
        textShopName = (MaterialTextView) bindings[3];
        textShopAddress = (MaterialTextView) bindings[4];
        textShopAbout = (MaterialTextView) bindings[5];
        labelShopServices = (MaterialTextView) bindings[6];
        recyclerShopServices = (RecyclerView) bindings[7];
        textShopDeliveryPriceInfo = (MaterialTextView) bindings[8];
        recyclerShopPreOrderDeliveryPrice = (RecyclerView) bindings[9];
        textShopSchedule = (MaterialTextView) bindings[10];
        textShopPhone = (MaterialTextView) bindings[11];
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id is declined with false, and the current view model stays in place.
        if (variableId != 8) return false;
        mViewModel = (ShopFragmentVM) variable;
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
        // Returning true tells the library that the change matters, so it schedules another
        // executeBindings. The field id is not checked because both LiveData fields feed the same
        // bind.
        mDirty = true;
        return true;
    }

    /** Shows the shop the view model holds (local field 0) and its loading state (local field 1). */
    @Override
    protected void executeBindings() {
        // Cleared before the views are set; a later onFieldChange or invalidateAll sets it again.
        mDirty = false;
        LiveData<ViewState<kotlin.Unit>> stateData = mViewModel != null ? mViewModel.getUiState() : null;
        // Registering under id 1 moves the observer to the current view model's state LiveData, or
        // drops it when stateData is null, so an old view model stops driving this screen.
        updateLiveDataRegistration(1, stateData);
        ViewState<kotlin.Unit> state = stateData != null ? stateData.getValue() : null;
        // A missing view model, LiveData or value all read as not refreshing; for example, a null
        // state gives setRefreshing(false).
        swipeToRefresh.setRefreshing(state != null && state.isRefreshing());
        LiveData<Shop> shopData = mViewModel != null ? mViewModel.getShop() : null;
        updateLiveDataRegistration(0, shopData);
        Shop shop = shopData != null ? shopData.getValue() : null;
        // With no shop yet, the texts keep whatever they last showed; only a non-null shop
        // overwrites them.
        if (shop != null) {
            textShopName.setText(shop.name);
            textShopAddress.setText(shop.address);
            textShopAbout.setText(shop.about);
            textShopSchedule.setText(shop.schedule);
            // A shop without contacts clears the phone text instead of failing on the missing
            // contacts.
            textShopPhone.setText(shop.contacts != null ? shop.contacts.phone : null);
        }
    }
}
