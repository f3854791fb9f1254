/*
 * Binds the Other tab's menu layout by resolving a scroll container and 28 further row views
 * through an id-to-slot table into public fields. It keeps the view model it is given without
 * reading it, because executeBindings binds nothing. It has no observable fields and never reports
 * pending bindings. The constructor still requests one rebind, which runs an empty pass.
 */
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
    /**
     * Maps each menu view id to its slot, numbered 1 to 29 in the order of the fields below. Slot
     * 0 is the root.
     */
    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        // Each slot number must match the index read in the private constructor. Renumbering one
        // entry without changing the matching cast puts the wrong view into that field.
        viewIndexes.put(R.id.scroll_nested, 1);
        viewIndexes.put(R.id.cl_profile, 2);
        viewIndexes.put(R.id.city_button, 3);
        viewIndexes.put(R.id.block_profile, 4);
        viewIndexes.put(R.id.block_ranks, 5);
        viewIndexes.put(R.id.block_transactions, 6);
        viewIndexes.put(R.id.block_news, 7);
        viewIndexes.put(R.id.block_notifications, 8);
        viewIndexes.put(R.id.block_establishments, 9);
        viewIndexes.put(R.id.block_bookings, 10);
        viewIndexes.put(R.id.block_invite, 11);
        viewIndexes.put(R.id.block_shops, 12);
        viewIndexes.put(R.id.block_loyalty_program, 13);
        viewIndexes.put(R.id.block_actions, 14);
        viewIndexes.put(R.id.block_feedback, 15);
        viewIndexes.put(R.id.block_vacancies, 16);
        viewIndexes.put(R.id.block_how_load_image, 17);
        viewIndexes.put(R.id.block_load_images, 18);
        viewIndexes.put(R.id.block_settings, 19);
        viewIndexes.put(R.id.block_faq, 20);
        viewIndexes.put(R.id.block_terms, 21);
        viewIndexes.put(R.id.block_user_confidentiality, 22);
        viewIndexes.put(R.id.block_reward, 23);
        viewIndexes.put(R.id.block_offer_agr, 24);
        viewIndexes.put(R.id.block_loyalty_program_agr, 25);
        viewIndexes.put(R.id.block_delete_account, 26);
        viewIndexes.put(R.id.block_sign_out, 27);
        viewIndexes.put(R.id.block_support, 28);
        viewIndexes.put(R.id.block_about, 29);
    }

    /**
     * Every resolved view is public and final, so code holding the binding can reach each row
     * directly. The fields cannot be reassigned after construction.
     */
    public final NestedScrollView scrollNested;
    public final View clProfile;
    public final View cityButton;
    public final View blockProfile;
    public final View blockRanks;
    public final View blockTransactions;
    public final View blockNews;
    public final View blockNotifications;
    public final View blockEstablishments;
    public final View blockBookings;
    public final View blockInvite;
    public final View blockShops;
    public final View blockLoyaltyProgram;
    public final View blockActions;
    public final View blockFeedback;
    public final View blockVacancies;
    public final View blockHowLoadImage;
    public final View blockLoadImages;
    public final View blockSettings;
    public final View blockFaq;
    public final View blockTerms;
    public final View blockUserConfidentiality;
    public final View blockReward;
    public final View blockOfferAgr;
    public final View blockLoyaltyProgramAgr;
    public final View blockDeleteAccount;
    public final View blockSignOut;
    public final View blockSupport;
    public final View blockAbout;
    /**
     * Kept only for code that reads it back, since no binding expression uses it.
     */
    protected OtherFragmentVM mviewModel;

    public FragmentOtherBinding(DataBindingComponent bindingComponent, View root) {
        // 30 slots = 29 table ids + the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, null, viewIndexes));
    }

    private FragmentOtherBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing here is observed.
        super(bindingComponent, root, 0);
        // Only the scroll container is cast to a concrete type. Every row is kept as a plain View,
        // so a row may be any view class in the layout.
        scrollNested = (NestedScrollView) bindings[1];
        clProfile = (View) bindings[2];
        cityButton = (View) bindings[3];
        blockProfile = (View) bindings[4];
        blockRanks = (View) bindings[5];
        blockTransactions = (View) bindings[6];
        blockNews = (View) bindings[7];
        blockNotifications = (View) bindings[8];
        blockEstablishments = (View) bindings[9];
        blockBookings = (View) bindings[10];
        blockInvite = (View) bindings[11];
        blockShops = (View) bindings[12];
        blockLoyaltyProgram = (View) bindings[13];
        blockActions = (View) bindings[14];
        blockFeedback = (View) bindings[15];
        blockVacancies = (View) bindings[16];
        blockHowLoadImage = (View) bindings[17];
        blockLoadImages = (View) bindings[18];
        blockSettings = (View) bindings[19];
        blockFaq = (View) bindings[20];
        blockTerms = (View) bindings[21];
        blockUserConfidentiality = (View) bindings[22];
        blockReward = (View) bindings[23];
        blockOfferAgr = (View) bindings[24];
        blockLoyaltyProgramAgr = (View) bindings[25];
        blockDeleteAccount = (View) bindings[26];
        blockSignOut = (View) bindings[27];
        blockSupport = (View) bindings[28];
        blockAbout = (View) bindings[29];
        ((View) bindings[0]).setTag(null);
        // Tagging the root with this binding lets the data binding library find this instance from
        // the view later.
        root.setTag(R.id.dataBinding, this);
        // This requests a first pass even though executeBindings writes nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // There is no dirty flag to set, so this only schedules a pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because no state ever needs binding.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 8 is accepted. The stored view model triggers no rebind.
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
