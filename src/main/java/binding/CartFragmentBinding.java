/*
 * Declares the abstract binding base for the cart screen, holding the view references and a
 * CartFragmentVM field that bound expressions read.
 */
package binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.presentation.screens.cart.CartFragmentVM;

public abstract class CartFragmentBinding extends ViewDataBinding {

    public final MaterialButton checkoutButton;

    public final MaterialTextView emptyText;

    public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;

    public final RecyclerView cartList;

    public final MaterialTextView titleText;

    /**
     * Starts null and is not assigned anywhere in this class.
     */
    public CartFragmentVM viewModel;

    public final MaterialTextView subtitleText;

    public CartFragmentBinding(Object obj, View root, int localFieldCount, androidx.constraintlayout.widget.ConstraintLayout containerLayout,
                               MaterialTextView titleText, MaterialTextView subtitleText, MaterialTextView emptyText,
                               MaterialButton checkoutButton, RecyclerView cartList, LinearLayoutCompat cartCheckoutButtonLayout,
                               androidx.constraintlayout.widget.ConstraintLayout cartCheckoutLayout, MaterialCardView cordCheckoutCard,
                               LinearLayoutCompat emptyCartLayout) {
        // Stores six of the ten views passed in: the container, three texts, the checkout button
        // and the list; localFieldCount goes to ViewDataBinding unchanged.
        super(obj, root, localFieldCount);
        this.checkoutButton = checkoutButton;
        this.containerLayout = containerLayout;
        this.emptyText = emptyText;
        this.cartList = cartList;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
