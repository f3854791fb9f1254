/*
 * Fills the cart's item count, total price and empty-cart layout from the view model's cart
 * totals. setVariable keeps the view model and calls invalidateAll, which sets a boolean dirty
 * flag and requests a rebind. executeBindings clears the flag, registers the totals LiveData as
 * local field 0 and formats both strings from resources. Each totals update comes back through
 * onFieldChange and reformats them.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.model.CartStatus;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.screens.cart.CartFragmentVM;

/** fragment_cart: the cart rows, the empty text and the checkout card. */
public class FragmentCartBinding extends CartFragmentBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Holds the slot 9 view, the same view that is also passed to the super constructor.
     */
    private final LinearLayoutCompat emptyCartLayout;
    private boolean mDirty = true;

    static {
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.subtitle_text, 2);
        sViewsWithIds.put(R.id.empty_text, 3);
        sViewsWithIds.put(R.id.checkout_button, 4);
        sViewsWithIds.put(R.id.cart_list, 5);
        sViewsWithIds.put(R.id.cart_checkout_button_layout, 6);
        sViewsWithIds.put(R.id.cart_checkout_layout, 7);
        sViewsWithIds.put(R.id.cord_checkout_card, 8);
        sViewsWithIds.put(R.id.empty_cart_layout, 9);
    }

    public FragmentCartBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FragmentCartBinding(DataBindingComponent bindingComponent, View root, Object[] b) {
        // Slot 0, outside the id table, is cast as a ConstraintLayout. The binding has 1 observed
        // field.
        super(bindingComponent, root, 1, (ConstraintLayout) b[0], (MaterialTextView) b[1], (MaterialTextView) b[2],
                (MaterialTextView) b[3], (MaterialButton) b[4], (RecyclerView) b[5], (LinearLayoutCompat) b[6],
                (ConstraintLayout) b[7], (MaterialCardView) b[8], (LinearLayoutCompat) b[9]);
        emptyCartLayout = (LinearLayoutCompat) b[9];
        // Storing the binding under the dataBinding tag lets it be looked up from the root view.
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != ua.com.wl.dongustavo.BR.viewModel) return false;
        viewModel = (CartFragmentVM) variable;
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
        mDirty = true;
        return true;
    }

    /** Local field 0 is the cart's totals: the count and price above Checkout; an empty cart says so instead. */
    @Override
    protected void executeBindings() {
        mDirty = false;
        LiveData<CartStatus> liveTotals = viewModel != null ? viewModel.getCartTotals() : null;
        updateLiveDataRegistration(0, liveTotals);
        CartStatus totals = liveTotals != null ? liveTotals.getValue() : null;
        // Missing totals count as zero items, which makes the empty layout visible.
        int count = totals != null ? totals.offersCount : 0;
        titleText.setText(titleText.getResources().getString(R.string.main_text_cart_offers_count, count));
        // The price falls back to 0f when no totals are loaded, so the format still gets a number.
        subtitleText.setText(subtitleText.getResources().getString(R.string.main_text_cart_offers_price, totals != null ? totals.offersPrice : 0f));
        // Example: an offersCount of 3 hides the empty layout, and 0 or a negative count shows it.
        emptyCartLayout.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
    }
}
