/*
 * Binds the order-rating screen to an OrderRateFragmentVM. The view model's comment, order,
 * UI-state and rating LiveData are pushed into text views, a shop image, a rating view, a submit
 * button, a progress bar, a scroll view and an included error page. setVariable stores the view
 * model and observes it, and each LiveData it returns is registered as a local field; a change to
 * any of them sets one dirty bit through onFieldChange. executeBindings takes and clears those
 * bits under the lock and rewrites only the view groups whose mask matches. The error page's retry
 * click sends a load action back into the view model's event flow.
 */
package binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.screens.order.rate.OrderRateFragmentVM;
import ua.com.wl.presentation.views.binding.ImageBindings;
import ua.com.wl.presentation.views.custom.RatingView;
import ua.com.wl.utils.TextFormatter;

import callback.ClickListenerImpl;
import kotlin.Unit;
import app.orders.SimpleOrderDto;
import app.state.ProjectActionState;
import app.state.ViewState;

public class OrderRateFragmentBinding2 extends OrderRateFragmentBinding implements ClickListenerImpl.ClickHandler {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    /**
     * Retry listener, created once in the constructor and handed to the error page whenever bit 32
     * is dirty.
     */
    public final View.OnClickListener mCallback76;
    /**
     * Dirty bits: 1 is comment, 2 is order, 4 is UI state and 8 is rating (LiveData fields 0 to
     * 3). 16 is the view model itself (field 4) and 32 is a full invalidation. Every group mask
     * includes 16 and 32, so a new view model or invalidateAll refreshes all groups.
     */
    public long mDirtyFlags;
    /**
     * Binding of the included error page. Its state, visibility, retry listener, lifecycle owner
     * and pending work are all driven from this class.
     */
    public final ErrorPageBinding mboundView141;
    public final ProgressBar mboundView1;
    public final MaterialTextView mboundView10;
    public final AppCompatImageView mboundView5;
    public final MaterialTextView mboundView6;
    public final MaterialTextView mboundView7;
    public final MaterialTextView mboundView8;
    public final MaterialTextView mboundView9;

    static {
        // 16 binding slots. The root (slot 0) includes layout_stub_error_page, whose binding lands
        // in slot 14. table_layout has an id but no expression, so it is mapped to slot 15 by id
        // alone.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(16);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"layout_stub_error_page"}, new int[]{14}, new int[]{R.layout.layout_stub_error_page});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.table_layout, 15);
    }

    public OrderRateFragmentBinding2(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 16, sIncludes, sViewsWithIds));
    }

    private OrderRateFragmentBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Passes 5 as the number of locally observed fields, matching ids 0 to 4 in onFieldChange.
        // The superclass receives the views at fixed slots, for example the scroll view at 2 and
        // the table layout at 15.
        super(dataBindingComponent, view, 5, (AppCompatEditText) bindings[12], (MaterialTextView) bindings[4], (MaterialTextView) bindings[3], (MaterialButton) bindings[13], (RatingView) bindings[11], (NestedScrollView) bindings[2], (TableLayout) bindings[15]);
        this.mDirtyFlags = -1;
        // mapBindings has already found each bound view by its tag, so the tags are cleared.
        this.commentEditText.setTag(null);
        this.materialTextView5.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        // Slot 14 holds the included page's binding, not a view. setContainedBinding links it to
        // this binding as its parent.
        ErrorPageBinding errorPageBinding = (ErrorPageBinding) bindings[14];
        this.mboundView141 = errorPageBinding;
        setContainedBinding(errorPageBinding);
        ProgressBar progressBar = (ProgressBar) bindings[1];
        this.mboundView1 = progressBar;
        progressBar.setTag(null);
        MaterialTextView materialTextView5 = (MaterialTextView) bindings[10];
        this.mboundView10 = materialTextView5;
        materialTextView5.setTag(null);
        AppCompatImageView appCompatImageView = (AppCompatImageView) bindings[5];
        this.mboundView5 = appCompatImageView;
        appCompatImageView.setTag(null);
        MaterialTextView materialTextView = (MaterialTextView) bindings[6];
        this.mboundView6 = materialTextView;
        materialTextView.setTag(null);
        MaterialTextView materialTextView2 = (MaterialTextView) bindings[7];
        this.mboundView7 = materialTextView2;
        materialTextView2.setTag(null);
        MaterialTextView materialTextView3 = (MaterialTextView) bindings[8];
        this.mboundView8 = materialTextView3;
        materialTextView3.setTag(null);
        MaterialTextView materialTextView4 = (MaterialTextView) bindings[9];
        this.mboundView9 = materialTextView4;
        materialTextView4.setTag(null);
        this.ratingTitle.setTag(null);
        this.submitButton.setTag(null);
        this.ratingView.setTag(null);
        this.scrollView.setTag(null);
        // Storing the binding under R.id.dataBinding lets the root view be mapped back to this
        // binding.
        view.setTag(R.id.dataBinding, this);
        // Callback id 1 routes clicks to onClick with i equal to 1. It is the only callback, so
        // onClick does not check the id.
        this.mCallback76 = new ClickListenerImpl(this, 1);
        // Replaces the -1 above with bit 32 alone, so the first pass binds every group and
        // attaches the retry listener.
        invalidateAll();
    }

    /**
     * Retry from the error page: with a view model present, it sets the event flow's value to
     * ProjectActionState.Load; with none, the click has no effect.
     */
    @Override
    public final void onClick(int i, View view) {
        OrderRateFragmentVM orderRateFragmentVM = this.mviewModel;
        boolean areEqual = true;
        if (orderRateFragmentVM == null) {
            areEqual = false;
        }
        if (areEqual) {
            orderRateFragmentVM.getEventsFlow().setValue(ProjectActionState.Load.INSTANCE);
        }
    }

    /**
     * The dirty bits are snapshotted and cleared under the lock, so a change arriving while views
     * are written sets new bits for another pass instead of being lost. Values are computed per
     * source group, and each is written only when its group is in the snapshot.
     */
    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OrderRateFragmentVM orderRateFragmentVM2 = this.mviewModel;
        String comment;
        SimpleOrderDto orderItem;
        String orderDate;
        String shopSubtitle;
        String shopImageUrl;
        String shopTitle;
        int shopSubtitleVisibility;
        ViewState<Unit> viewState;
        int progressVisibility;
        int errorVisibility;
        String orderNumber;
        int contentVisibility;
        boolean submitEnabled;
        Integer rating;
        // Mask 63 covers bits 1 through 32. When none is set, the values keep their null or zero
        // defaults and no setter below runs.
        if ((63 & j) != 0) {
            // 49 is 32 | 16 | 1: the comment changed, the view model was replaced, or a full
            // invalidation is pending.
            if ((j & 49) != 0) {
                LiveData commentData;
                if (orderRateFragmentVM2 != null) {
                    commentData = orderRateFragmentVM2.getComment();
                } else {
                    commentData = null;
                }
                // Points field 0 at whatever LiveData the current view model returns, or at null
                // when there is none, before its value is read.
                updateLiveDataRegistration(0, commentData);
                if (commentData != null) {
                    comment = (String) commentData.getValue();
                } else {
                    comment = null;
                }
            } else {
                comment = null;
            }
            // The scroll view defaults to GONE (8) and becomes VISIBLE (0) only when the UI state
            // reports success.
            contentVisibility = 8;
            // 50 is 32 | 16 | 2, the order group.
            long orderDirty = j & 50;
            if (orderDirty != 0) {
                LiveData<SimpleOrderDto> orderData;
                if (orderRateFragmentVM2 != null) {
                    orderData = orderRateFragmentVM2.getOrder();
                } else {
                    orderData = null;
                }
                updateLiveDataRegistration(1, orderData);
                if (orderData != null) {
                    orderItem = orderData.getValue();
                } else {
                    orderItem = null;
                }
                String createdAt;
                int number;
                app.dto.shop.Shop shop;
                if (orderItem != null) {
                    createdAt = orderItem.getChangedAt();
                    number = orderItem.getId();
                    shop = orderItem.getShop();
                } else {
                    number = 0;
                    shop = null;
                    createdAt = null;
                }
                // The date shown comes from the order's changed-at value, formatted with both
                // flags false. A null order passes null.
                orderDate = TextFormatter.formatDateTime(createdAt, false, false);
                // With no order the number falls back to 0, so the title still shows the
                // order_text_number string, filled with 0.
                orderNumber = this.ratingTitle.getResources().getString(R.string.order_text_number, Integer.valueOf(number));
                if (shop != null) {
                    shopSubtitle = shop.address;
                    shopImageUrl = shop.thumbImage;
                    shopTitle = shop.name;
                } else {
                    shopSubtitle = null;
                    shopImageUrl = null;
                    shopTitle = null;
                }
                // TextUtils.isEmpty treats null and empty alike, so a missing or empty shop
                // address hides the subtitle view (GONE).
                boolean hasSubtitle = !TextUtils.isEmpty(shopSubtitle);
                if (orderDirty != 0) {
                    j |= hasSubtitle ? 128 : 64;
                }
                if (!hasSubtitle) {
                    shopSubtitleVisibility = 8;
                } else {
                    shopSubtitleVisibility = 0;
                }
            } else {
                orderNumber = null;
                shopSubtitle = null;
                shopImageUrl = null;
                shopTitle = null;
                orderItem = null;
                orderDate = null;
                shopSubtitleVisibility = 0;
            }
            // 52 is 32 | 16 | 4, the UI-state group.
            long stateDirty = j & 52;
            if (stateDirty != 0) {
                LiveData<ViewState<Unit>> stateData;
                if (orderRateFragmentVM2 != null) {
                    stateData = orderRateFragmentVM2.getUiState();
                } else {
                    stateData = null;
                }
                updateLiveDataRegistration(2, stateData);
                if (stateData != null) {
                    viewState = stateData.getValue();
                } else {
                    viewState = null;
                }
                boolean error;
                boolean loading;
                boolean success;
                if (viewState != null) {
                    error = viewState.getFailed();
                    loading = viewState.getLoading();
                    success = viewState.getSucceeded();
                } else {
                    success = false;
                    error = false;
                    loading = false;
                }
                if (stateDirty != 0) {
                    j |= error ? 2048 : 1024;
                }
                if ((j & 52) != 0) {
                    j |= loading ? 32768 : 16384;
                }
                if ((j & 52) != 0) {
                    j |= success ? 512 : 256;
                }
                // Example: a state with loading true and failed false shows the progress bar,
                // hides the error page and keeps the content GONE. A null state hides all three.
                errorVisibility = error ? 0 : 8;
                progressVisibility = loading ? 0 : 8;
                if (success) {
                    contentVisibility = 0;
                }
            } else {
                // These fallbacks never reach a view, because the setters for this group run only
                // under the same 52 mask.
                viewState = null;
                errorVisibility = 0;
                progressVisibility = 0;
                contentVisibility = 0;
            }
            // 56 is 32 | 16 | 8, the rating group.
            long ratingDirty = j & 56;
            if (ratingDirty != 0) {
                LiveData ratingData;
                if (orderRateFragmentVM2 != null) {
                    ratingData = orderRateFragmentVM2.getRating();
                } else {
                    ratingData = null;
                }
                updateLiveDataRegistration(3, ratingData);
                if (ratingData != null) {
                    rating = (Integer) ratingData.getValue();
                } else {
                    rating = null;
                }
                // safeUnbox turns a null rating into 0, so submit is enabled only for a rating of
                // at least 1. A rating of 3 enables it; null or 0 disables it.
                if (ViewDataBinding.safeUnbox(rating) > 0) {
                    submitEnabled = true;
                } else {
                    submitEnabled = false;
                }
                if (ratingDirty != 0) {
                    j |= submitEnabled ? 8192 : 4096;
                }
            } else {
                rating = null;
                submitEnabled = false;
            }
        } else {
            orderNumber = null;
            contentVisibility = 0;
            shopSubtitle = null;
            comment = null;
            viewState = null;
            submitEnabled = false;
            shopImageUrl = null;
            shopTitle = null;
            shopSubtitleVisibility = 0;
            progressVisibility = 0;
            orderItem = null;
            orderDate = null;
            rating = null;
            errorVisibility = 0;
        }
        // Each block below runs only for the mask used to compute its values, so a value left at
        // its fallback is never written.
        if ((j & 49) != 0) {
            TextViewBindingAdapter.setText(this.commentEditText, comment);
        }
        if ((j & 50) != 0) {
            TextViewBindingAdapter.setText(this.materialTextView5, orderDate);
            // The total money price goes through format_string_currency. Cashback and bonus totals
            // are plain String.valueOf text. A null order or null amount clears the view.
            TextViewBindingAdapter.setText(this.mboundView10, orderItem != null ? this.mboundView10.getResources().getString(R.string.format_string_currency, orderItem.getPriceInMoneyTotal()) : null);
            ImageBindings.setImage(this.mboundView5, shopImageUrl);
            TextViewBindingAdapter.setText(this.mboundView6, shopTitle);
            TextViewBindingAdapter.setText(this.mboundView7, shopSubtitle);
            this.mboundView7.setVisibility(shopSubtitleVisibility);
            TextViewBindingAdapter.setText(this.mboundView8, orderItem != null && orderItem.getCashBackAmount() != null ? String.valueOf(orderItem.getCashBackAmount()) : null);
            TextViewBindingAdapter.setText(this.mboundView9, orderItem != null && orderItem.getPriceInBonusesTotal() != null ? String.valueOf(orderItem.getPriceInBonusesTotal()) : null);
            TextViewBindingAdapter.setText(this.ratingTitle, orderNumber);
        }
        if ((52 & j) != 0) {
            // The included page receives the whole view state plus its visibility. The progress
            // bar and scroll view take their visibility from the same state snapshot.
            this.mboundView141.setViewState(viewState);
            this.mboundView141.setErrorVisibility(errorVisibility);
            this.mboundView1.setVisibility(progressVisibility);
            this.scrollView.setVisibility(contentVisibility);
        }
        // Bit 32 comes only from invalidateAll, so the retry listener is set on the first pass
        // after construction and after each later full invalidation.
        if ((32 & j) != 0) {
            this.mboundView141.setOnRetryClick(this.mCallback76);
        }
        if ((j & 56) != 0) {
            this.submitButton.setEnabled(submitEnabled);
            // A null rating passes null to setRating; otherwise it is converted with
            // RatingView.Rating.Companion.of. The second argument is false.
            this.ratingView.setRating(rating != null ? RatingView.Rating.Companion.of(rating) : null, false);
        }
        // Runs the included page's pending bindings after its variables were set above, so it
        // updates in this same pass.
        executeBindingsOn(this.mboundView141);
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Maps local field id i to dirty bit 1 << i: 0 comment, 1 order, 2 UI state, 3 rating, 4
        // view model. Only whole-object changes (i2 of 0) count. A specific property id returns
        // false and triggers no rebind. Returning true tells the base class a rebind is needed.
        switch (i) {
            case 0:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 1:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            case 2:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            case 3:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            case 4:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only variable id 8, the view model, is accepted; any other id returns false.
        if (8 != i) {
            return false;
        }
        OrderRateFragmentVM orderRateFragmentVM = (OrderRateFragmentVM) obj;
        // Observes the new view model as field 4, so its change notifications set bit 16 through
        // onFieldChange. Bit 16 makes every group re-read its LiveData getter from the new object.
        updateRegistration(4, orderRateFragmentVM);
        this.mviewModel = orderRateFragmentVM;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(8);
        requestRebind();
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean outer binding still reports pending work when the included error page has any.
        if (this.mboundView141.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning bit 32 alone is enough, since every mask contains it. The included page is
            // invalidated too, so both rebind fully.
            this.mDirtyFlags = 32;
        }
        this.mboundView141.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included page's LiveData observation follows the same
        // lifecycle as this binding.
        this.mboundView141.setLifecycleOwner(lifecycleOwner);
    }
}
