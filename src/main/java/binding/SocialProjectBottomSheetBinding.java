/*
 * Base for the thank-you bottom sheet. It holds the animation view, bonus text and close button as
 * final fields, which ThankYouForParticipatingSocialProjectBottomSheetDialogBinding passes in from
 * its mapped slots 1 to 3. The constructor only stores them.
 */
package binding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class SocialProjectBottomSheetBinding extends ViewDataBinding {
    public final LottieAnimationView animView;
    public final MaterialTextView bonusText;
    public final MaterialButton closeButton;

    public SocialProjectBottomSheetBinding(Object bindingComponent, View root, int localFieldCount, LottieAnimationView animView, MaterialTextView bonusText, MaterialButton closeButton) {
        super(bindingComponent, root, localFieldCount);
        this.animView = animView;
        this.bonusText = bonusText;
        this.closeButton = closeButton;
    }
}
