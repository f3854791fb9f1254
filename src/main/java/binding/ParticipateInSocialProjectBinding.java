/*
 * Binds the bottom sheet for donating bonuses to a social project from a fragment variable and a
 * view model variable. setVariable stores them, sets dirty bits and registers the view model as
 * local field 4. Each executeBindings pass registers the view model's in-progress, card,
 * amount-changed and donate-amount LiveData as fields 0 to 3, so their changes set bits 1, 2, 4
 * and 8. It then derives progress, balance and donate amount and updates only the views whose
 * masks meet the flags.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import card.CardDetails;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.screens.social_project.bottom_sheet.ToParticipateInSocialProjectFragment;
import ua.com.wl.presentation.screens.social_project.bottom_sheet.ToParticipateInSocialProjectFragmentVM;
import ua.com.wl.presentation.views.binding.AmountBonusesFocusListener;
import ua.com.wl.presentation.views.binding.AmountBonusesTextWatcher;
import ua.com.wl.presentation.views.binding.CharityBindings;
import ua.com.wl.presentation.views.binding.ParticipateClickListener;

public class ParticipateInSocialProjectBinding extends SocialProjectBindingBase {
    /**
     * Only slots 10 to 12 are found by id; slots 0 to 9 come from the layout's binding tags, which
     * the constructor then resets to null, so 13 slots are requested.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;
    /**
     * Donation-box image from slot 3; executeBindings picks its drawable from the donate amount.
     */
    public final AppCompatImageView donationBoxImageView;

    static {
        VIEWS_WITH_IDS.put(R.id.card_view, 10);
        VIEWS_WITH_IDS.put(R.id.your_balance_title, 11);
        VIEWS_WITH_IDS.put(R.id.balance_image_view, 12);
    }

    public ParticipateInSocialProjectBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, VIEWS_WITH_IDS));
    }

    private ParticipateInSocialProjectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 5 matches the observables registered: four LiveData values as
        // fields 0 to 3 and the view model as field 4.
        super(bindingComponent, root, 5, (MotionLayout) bindings[1], (MaterialButton) bindings[6],
                (MaterialButton) bindings[4], (MaterialButton) bindings[7], (MaterialButton) bindings[5],
                (AppCompatEditText) bindings[8], (LinearLayoutCompat) bindings[12], (MaterialButton) bindings[10],
                (MaterialButton) bindings[9], (NestedScrollView) bindings[0], (MaterialTextView) bindings[2],
                (MaterialTextView) bindings[11]);
        this.motionLayout.setTag(null);
        this.donate100Button.setTag(null);
        this.donate10Button.setTag(null);
        this.donate500Button.setTag(null);
        this.donate50Button.setTag(null);
        this.amountEditText.setTag(null);
        this.participateButton.setTag(null);
        this.donationBoxImageView = (AppCompatImageView) bindings[3];
        this.donationBoxImageView.setTag(null);
        this.scrollView.setTag(null);
        this.balanceTextView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is the invalidate-all bit; every mask executeBindings tests, apart from 0x100,
            // contains it, so full invalidation refreshes every view.
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Local fields map to bits 0→1, 1→2, 2→4, 3→8, 4→0x10. Only fieldId 0, a whole-value
        // change, marks a bit; any other fieldId or unknown local id returns false, so no rebind
        // is requested.
        if (localFieldId == 0) {
            androidx.lifecycle.u_2 inProgress = (androidx.lifecycle.u_2) variable;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        if (localFieldId == 1) {
            LiveData card = (LiveData) variable;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        if (localFieldId == 2) {
            androidx.lifecycle.u_2 amountChanged = (androidx.lifecycle.u_2) variable;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        if (localFieldId == 3) {
            LiveData baseDonateAmount = (LiveData) variable;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        if (localFieldId != 4) {
            return false;
        }
        ToParticipateInSocialProjectFragmentVM viewModel = (ToParticipateInSocialProjectFragmentVM) variable;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 2 is the fragment, marked with bit 0x20, and id 8 is the view model, marked
        // with bit 0x10; any other id returns false.
        if (2 == variableId) {
            this.fragment = (ToParticipateInSocialProjectFragment) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else if (8 != variableId) {
            return false;
        } else {
            ToParticipateInSocialProjectFragmentVM viewModel = (ToParticipateInSocialProjectFragmentVM) variable;
            // Registering as local field 4 stops observing a previously set view model and starts
            // observing this one, so later changes on it set bit 0x10.
            updateRegistration(4, viewModel);
            this.viewModel = viewModel;
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(8);
            requestRebind();
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and reset together under the lock, so notifications that arrive
            // during the pass set fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ToParticipateInSocialProjectFragment fragment = this.fragment;
        ToParticipateInSocialProjectFragmentVM viewModel = this.viewModel;
        boolean inProgress;
        boolean notInProgress;
        Long canDonate2;
        LiveData baseSavedStateHandle2;
        long baseDonateAmount;
        long baseCardData;
        CardDetails cardDetails;
        // 0x7f covers bits 1 through 0x40, every input; when none is set, the else branch zeroes
        // all derived values.
        if ((0x7fL & dirtyFlags) != 0L) {
            // 0x59 combines invalidate-all, view model, donate-amount and in-progress bits, the
            // inputs of the participate button's enabled state and of the motion-layout block.
            long progressFlags = dirtyFlags & 0x59L;
            if (progressFlags != 0L) {
                LiveData inProgressData;
                if (viewModel != null) {
                    inProgressData = viewModel.isInProgress;
                } else {
                    inProgressData = null;
                }
                // Re-registering each pass makes field 0 follow the current view model's
                // isInProgress, or nothing if the view model is null; a null LiveData or value
                // unboxes to false.
                updateLiveDataRegistration(0, inProgressData);
                inProgress = ViewDataBinding.safeUnbox(inProgressData != null ? (Boolean) inProgressData.getValue() : null);
                notInProgress = !inProgress;
                if (progressFlags != 0L) {
                    // The donate amount is only needed for the button state while nothing is in progress
                    if (notInProgress) {
                        // 0x100 tells the block after these reads to re-fetch the donate amount
                        // and compute whether it is non-zero.
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            } else {
                inProgress = false;
                notInProgress = false;
            }
            // 0x7a combines invalidate-all, fragment, view model, donate-amount and card bits; it
            // is a superset of the balance-text mask 0x52, so cardDetails is filled whenever that
            // text is updated.
            if ((dirtyFlags & 0x7aL) != 0L) {
                LiveData<CardDetails> baseSavedStateHandle4;
                if (viewModel != null) {
                    baseSavedStateHandle4 = viewModel.card;
                } else {
                    baseSavedStateHandle4 = null;
                }
                updateLiveDataRegistration(1, baseSavedStateHandle4);
                if (baseSavedStateHandle4 != null) {
                    cardDetails = baseSavedStateHandle4.getValue();
                } else {
                    cardDetails = null;
                }
                // A null card LiveData, card value or bonusesBalance unboxes to a balance of 0.
                baseCardData = ViewDataBinding.safeUnbox(cardDetails != null ? cardDetails.bonusesBalance : null);
            } else {
                baseCardData = 0L;
                cardDetails = null;
            }
            if ((dirtyFlags & 0x5cL) != 0L) {
                LiveData baseSavedStateHandle3;
                if (viewModel != null) {
                    baseSavedStateHandle3 = viewModel.isAmountChanged;
                } else {
                    baseSavedStateHandle3 = null;
                }
                // Keeps isAmountChanged registered as local field 2, so its updates set bit 4 and
                // re-run the donation-box image block, whose mask 0x5c includes that bit.
                updateLiveDataRegistration(2, baseSavedStateHandle3);
                ViewDataBinding.safeUnbox(baseSavedStateHandle3 != null ? (Boolean) baseSavedStateHandle3.getValue() : null);
            }
            if ((0x7eL & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    // asLiveData builds a new LiveData from the donateAmount flow on each call;
                    // registering it as field 3 moves observation to the newest one.
                    baseSavedStateHandle2 = FlowLiveDataConversions.asLiveData(viewModel.donateAmount, kotlin.reflect.p_2.S(viewModel), 0L);
                } else {
                    baseSavedStateHandle2 = null;
                }
                updateLiveDataRegistration(3, baseSavedStateHandle2);
                if (baseSavedStateHandle2 != null) {
                    canDonate2 = (Long) baseSavedStateHandle2.getValue();
                } else {
                    canDonate2 = null;
                }
                // A missing LiveData or null value gives a donate amount of 0.
                baseDonateAmount = ViewDataBinding.safeUnbox(canDonate2);
            } else {
                baseDonateAmount = 0L;
                baseSavedStateHandle2 = null;
                canDonate2 = null;
            }
        } else {
            baseCardData = 0L;
            baseDonateAmount = 0L;
            inProgress = false;
            notInProgress = false;
            baseSavedStateHandle2 = null;
            cardDetails = null;
            canDonate2 = null;
        }
        boolean hasDonateAmount;
        // Runs only when not in progress. It re-reads the donate amount and falls back to
        // canDonate2 when there is no LiveData, so any non-zero amount counts as present.
        if ((0x100L & dirtyFlags) != 0L) {
            if (viewModel != null) {
                baseSavedStateHandle2 = FlowLiveDataConversions.asLiveData(viewModel.donateAmount, kotlin.reflect.p_2.S(viewModel), 0L);
            }
            updateLiveDataRegistration(3, baseSavedStateHandle2);
            baseDonateAmount = ViewDataBinding.safeUnbox(baseSavedStateHandle2 != null ? (Long) baseSavedStateHandle2.getValue() : canDonate2);
            hasDonateAmount = baseDonateAmount != 0L;
        } else {
            hasDonateAmount = false;
        }
        long progressFlags = 0x59L & dirtyFlags;
        boolean donateButtonEnabled;
        if (progressFlags != 0L) {
            // Enabled only when not in progress and the amount is non-zero; for example, not in
            // progress with 50 enables it, while an amount of 0 or an in-progress state disables
            // it.
            donateButtonEnabled = !notInProgress ? false : hasDonateAmount;
        } else {
            donateButtonEnabled = false;
        }
        // 0x51 is invalidate-all, view model or in-progress. In progress plays the motion
        // transition to its end; otherwise progress snaps back to the start.
        if ((0x51L & dirtyFlags) != 0L) {
            MotionLayout layout = this.motionLayout;
            if (inProgress) {
                layout.transitionToEnd();
            } else if (!inProgress) {
                layout.setProgress(0.0F);
            }
        }
        if ((0x7aL & dirtyFlags) != 0L) {
            // Each preset button gets its fixed amount plus the current donate amount and balance;
            // CharityBindings decides what the button does with them.
            CharityBindings.bindParticipateButton(this.donate100Button, fragment, 100L, baseDonateAmount, baseCardData);
            CharityBindings.bindParticipateButton(this.donate10Button, fragment, 10L, baseDonateAmount, baseCardData);
            CharityBindings.bindParticipateButton(this.donate500Button, fragment, 500L, baseDonateAmount, baseCardData);
            CharityBindings.bindParticipateButton(this.donate50Button, fragment, 50L, baseDonateAmount, baseCardData);
        }
        // Mask 0x50 is met only on view model change or full invalidation. addTextChangedListener
        // adds to the existing watchers, while setOnFocusChangeListener replaces the previous
        // listener.
        if ((0x50L & dirtyFlags) != 0L) {
            AppCompatEditText text = this.amountEditText;
            text.addTextChangedListener(new AmountBonusesTextWatcher(viewModel, text));
            text.setOnFocusChangeListener(new AmountBonusesFocusListener(text, viewModel));
        }
        if (progressFlags != 0L) {
            this.participateButton.setEnabled(donateButtonEnabled);
        }
        if ((0x5aL & dirtyFlags) != 0L) {
            Button button = this.participateButton;
            // The listener captures the donate amount, balance and view model as of this pass, so
            // it is rebuilt whenever mask 0x5a shows one of them changed.
            button.setOnClickListener(new ParticipateClickListener(baseDonateAmount, baseCardData, viewModel));
        }
        if ((dirtyFlags & 0x5cL) != 0L) {
            AppCompatImageView view = this.donationBoxImageView;
            // Picks the image by amount band: 0; 1 to 49; 50 to 99; 100 to 499; anything else,
            // including negatives, uses the 500 image. For example, 75 selects the 50_100
            // drawable.
            view.setImageResource(baseDonateAmount == 0L ? R.drawable.ic_money_donation_box_0
                    : (1L <= baseDonateAmount && baseDonateAmount < 50L) ? R.drawable.ic_money_donation_box_1_50
                    : (50L <= baseDonateAmount && baseDonateAmount < 100L) ? R.drawable.ic_money_donation_box_50_100
                    : (100L <= baseDonateAmount && baseDonateAmount < 500L) ? R.drawable.ic_money_donation_box_100_500
                    : R.drawable.ic_money_donation_box_500);
        }
        if ((dirtyFlags & 0x52L) != 0L) {
            TextView view = this.balanceTextView;
            // Text is set only when card details exist, so a null card leaves the previous balance
            // text shown.
            if (cardDetails != null) {
                view.setText(view.getContext()
                        .getString(R.string.social_projects_sum_in_bonuses, String.valueOf(cardDetails.bonusesBalance)));
            }
        }
    }
}
