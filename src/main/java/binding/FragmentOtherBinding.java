package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.screens.other.OtherFragmentVM;

/** Binding of fragment_other: the menu rows of the Other tab; the view model is held, nothing is bound to it. */
public class FragmentOtherBinding extends ViewDataBinding {
    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.scroll_nested, 1);
        viewIndexes.put(R.id.cl_profile, 2);
        viewIndexes.put(R.id.city_button, 3);
        viewIndexes.put(R.id.block_shops, 4);
        viewIndexes.put(R.id.block_loyalty_program, 5);
        viewIndexes.put(R.id.block_actions, 6);
        viewIndexes.put(R.id.block_feedback, 7);
        viewIndexes.put(R.id.block_vacancies, 8);
        viewIndexes.put(R.id.block_how_load_image, 9);
        viewIndexes.put(R.id.block_load_images, 10);
        viewIndexes.put(R.id.block_user_confidentiality, 11);
        viewIndexes.put(R.id.block_reward, 12);
        viewIndexes.put(R.id.block_offer_agr, 13);
        viewIndexes.put(R.id.block_loyalty_program_agr, 14);
        viewIndexes.put(R.id.block_delete_account, 15);
        viewIndexes.put(R.id.block_sign_out, 16);
        viewIndexes.put(R.id.block_support, 17);
        viewIndexes.put(R.id.block_about, 18);
    }

    public final NestedScrollView scrollNested;
    public final View clProfile;
    public final View cityButton;
    public final View blockShops;
    public final View blockLoyaltyProgram;
    public final View blockActions;
    public final View blockFeedback;
    public final View blockVacancies;
    public final View blockHowLoadImage;
    public final View blockLoadImages;
    public final View blockUserConfidentiality;
    public final View blockReward;
    public final View blockOfferAgr;
    public final View blockLoyaltyProgramAgr;
    public final View blockDeleteAccount;
    public final View blockSignOut;
    public final View blockSupport;
    public final View blockAbout;
    protected OtherFragmentVM mviewModel;

    public FragmentOtherBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, viewIndexes));
    }

    private FragmentOtherBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        scrollNested = (NestedScrollView) bindings[1];
        clProfile = (View) bindings[2];
        cityButton = (View) bindings[3];
        blockShops = (View) bindings[4];
        blockLoyaltyProgram = (View) bindings[5];
        blockActions = (View) bindings[6];
        blockFeedback = (View) bindings[7];
        blockVacancies = (View) bindings[8];
        blockHowLoadImage = (View) bindings[9];
        blockLoadImages = (View) bindings[10];
        blockUserConfidentiality = (View) bindings[11];
        blockReward = (View) bindings[12];
        blockOfferAgr = (View) bindings[13];
        blockLoyaltyProgramAgr = (View) bindings[14];
        blockDeleteAccount = (View) bindings[15];
        blockSignOut = (View) bindings[16];
        blockSupport = (View) bindings[17];
        blockAbout = (View) bindings[18];
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 8) return false;
        mviewModel = (OtherFragmentVM) variable;
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
