package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** thank_you_for_participating_social_project_bottom_sheet_dialog: views only. */
public class ThankYouForParticipatingSocialProjectBottomSheetDialogBinding extends SocialProjectBottomSheetBinding {
    public ThankYouForParticipatingSocialProjectBottomSheetDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
