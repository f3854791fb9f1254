package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.dongustavo.R;

/** thank_you_for_participating_social_project_bottom_sheet_dialog: the thanks after a donation, its sum and a close button. */
public abstract class SocialProjectBottomSheetBinding extends StaticLayoutBinding {
    public final LottieAnimationView animView;
    public final MaterialTextView bonusText;
    public final MaterialButton closeButton;

    protected SocialProjectBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        animView = root.findViewById(R.id.anim_view);
        bonusText = root.findViewById(R.id.bonus_text);
        closeButton = root.findViewById(R.id.close_button);
    }
}
