/*
 * Declares the card screen's views, which CardFragmentBinding2 binds. They cover the front and
 * back card layers and their content, the barcode image, the balance and transaction views, the
 * blocked notice, the refresh container and the included login stub. The constructor only stores
 * each view it is given. viewModel starts null. CardFragmentBinding2's setViewModel assigns it,
 * registers it for change tracking and requests a rebind.
 */
package binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.presentation.screens.card.CardFragmentVM;

public abstract class CardBindingBase extends ViewDataBinding {
    public final AppCompatImageView accountSupportImageView;
    /**
     * Shows the blocked-consumer notice. CardFragmentBinding2 fills it with the shop's phone
     * contacts, one per line, and underlines them at the end.
     */
    public final MaterialTextView consumerBlockedText;
    public final LottieAnimationView animationView;
    public final ConstraintLayout cardBackContent;
    public final ConstraintLayout cardFrontContent;
    public final LinearLayoutCompat cardLayerBack;
    public final ConstraintLayout cardLayerFront;
    public final MaterialTextView cardInfo1;
    public final MaterialTextView cardInfo2;
    public final MaterialCardView actionCard;
    public final AppCompatImageView codeImage;
    public final MaterialDivider divider;
    /**
     * This is a nested binding rather than a view. Its root is shown exactly when the main layout
     * is hidden, following showLoginStub.
     */
    public final LayoutStubLoginBinding includeLayoutStubNotAuthorized;
    public final AppCompatImageView infoButton;
    public final SwipeRefreshLayout refresh;
    public final MaterialTextView titleYourBalance;
    /**
     * The two flip buttons are mapped by id only and get no bound values.
     */
    public final AppCompatImageView toCardBackBtn;
    public final AppCompatImageView toCardFrontBtn;
    public final MaterialButton transactionButton;
    public final MaterialTextView transactionMessage;
    public CardFragmentVM viewModel;

    /**
     * Parameters come in this order because CardFragmentBinding2's private constructor casts its
     * mapped view slots in the same sequence. Reordering them here means reordering those casts.
     */
    public CardBindingBase(Object bindingComponent, View root, int localFieldCount, AppCompatImageView accountSupportImageView,
            MaterialTextView consumerBlockedText, LottieAnimationView animationView, ConstraintLayout cardBackContent,
            ConstraintLayout cardFrontContent, LinearLayoutCompat cardLayerBack, ConstraintLayout cardLayerFront,
            MaterialTextView cardInfo1, MaterialTextView cardInfo2, MaterialCardView actionCard, AppCompatImageView codeImage,
            MaterialDivider divider, LayoutStubLoginBinding includeLayoutStubNotAuthorized, AppCompatImageView infoButton,
            SwipeRefreshLayout refresh, MaterialTextView titleYourBalance, AppCompatImageView toCardBackBtn,
            AppCompatImageView toCardFrontBtn, MaterialButton transactionButton, MaterialTextView transactionMessage) {
        super(bindingComponent, root, localFieldCount);
        this.accountSupportImageView = accountSupportImageView;
        this.consumerBlockedText = consumerBlockedText;
        this.animationView = animationView;
        this.cardBackContent = cardBackContent;
        this.cardFrontContent = cardFrontContent;
        this.cardLayerBack = cardLayerBack;
        this.cardLayerFront = cardLayerFront;
        this.cardInfo1 = cardInfo1;
        this.cardInfo2 = cardInfo2;
        this.actionCard = actionCard;
        this.codeImage = codeImage;
        this.divider = divider;
        this.includeLayoutStubNotAuthorized = includeLayoutStubNotAuthorized;
        this.infoButton = infoButton;
        this.refresh = refresh;
        this.titleYourBalance = titleYourBalance;
        this.toCardBackBtn = toCardBackBtn;
        this.toCardFrontBtn = toCardFrontBtn;
        this.transactionButton = transactionButton;
        this.transactionMessage = transactionMessage;
    }
}
