/*
 * Binds an invite-a-friend screen to its view model and keeps the views in step with it. A 64-bit
 * dirty mask drives this: setVariable and the LiveData change callbacks set bits, and
 * executeBindings takes and clears the mask, then refreshes only the views whose inputs changed.
 * The views show the user's own invite code, enable the apply button for a complete code and hide
 * the info and share panels when that is due. Text typed into the code field goes back to the view
 * model through an inverse listener, which is attached once on the first full pass.
 */
package binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.jobs.ExtensionUtils;
import card.CardDetails;
import app.state.PagingUiState;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ua.com.wl.dlp.data.store.proto.ShopDetails;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.screens.referral.invite.InviteFragmentVM;
import ua.com.wl.presentation.views.binding.ShareClickListener;

public class InviteFragmentBinding extends InviteFragmentBaseBinding  {

    /**
     * Maps the two views that carry no binding expression to slots 8 and 9 of the bindings array,
     * so mapBindings can find them by resource id; views with expressions are found by their
     * layout tags in slots 0 to 7.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(R.id.scrollView2, 8);
        sViewIds.put(R.id.referral_code_text_view, 9);
    }
    // Pushes the edited invite code back into the view model
    public InverseBindingListener codeChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change once attached as a text watcher; the current EditText text
            // is read here, before the view model is looked at.
            String inviteCode = ((TextView)inviteCodeEditText).getText().toString();
            // localize variables for thread safety
            // viewModel.inviteCodeInput
            MutableLiveData<String> viewModelInviteCodeInput = null;
            // viewModel
            InviteFragmentVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.inviteCodeInput != null
            boolean viewModelInviteCodeInputJavaLangObjectNull = false;

            // If either the view model or its inviteCodeInput is null, the typed text is dropped
            // silently and nothing is stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelInviteCodeInput = viewModel.inviteCodeInput;

                viewModelInviteCodeInputJavaLangObjectNull = (viewModelInviteCodeInput) != (null);
                if (viewModelInviteCodeInputJavaLangObjectNull) {

                    // Setting the value fires onChangeInviteCodeInput, which schedules a rebind
                    // that writes the same text back; TextViewBindingAdapter.setText skips text
                    // equal to what the view already shows, so this does not loop.
                    viewModelInviteCodeInput.setValue(inviteCode);
                }
            }
        }
    };
    /**
     * Bits 0x1 inviteCodeInput, 0x2 profile, 0x4 inviteState, 0x8 businessInfo, 0x10 view model
     * and 0x20 full rebind; higher bits are set only in a local copy inside executeBindings to
     * record which branch a condition took. Starting at -1 marks everything pending until the
     * constructor's invalidateAll runs.
     */
    public long dirtyFlags = -1L;
    public final LinearLayoutCompat infoContainer;
    public final LinearLayoutCompat shareContainer;

    public InviteFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: indices 0 to 7 come from tagged views in the layout and 8 and 9 from
        // sViewIds; no included layouts are passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewIds));
    }
    private InviteFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, slots 0 to 4 as dispatched in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (MaterialButton) bindings[5]
            , (CoordinatorLayout) bindings[0]
            , (RecyclerView) bindings[7]
            , (MaterialTextView) bindings[1]
            , (MaterialTextView) bindings[9]
            , (NestedScrollView) bindings[8]
            , (MaterialButton) bindings[2]
            , (AppCompatEditText) bindings[4]
            );
        // Clears the binding tags placed on the views in the layout, so they stay free for other
        // use once the views have been mapped.
        this.buttonDone.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.infoContainer = (LinearLayoutCompat) bindings[3];
        this.infoContainer.setTag(null);
        this.shareContainer = (LinearLayoutCompat) bindings[6];
        this.shareContainer.setTag(null);
        this.recyclerView.setTag(null);
        this.userCodeTextView.setTag(null);
        this.shareButton.setTag(null);
        this.inviteCodeEditText.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // the view later.
        root.setTag(R.id.dataBinding, this);
        // Sets the full-rebind bit 0x20, so the first executeBindings runs every branch, including
        // the one-time RecyclerView and text watcher setup.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Variable id 8 is the view model; any other id returns false so the caller knows the
            // variable does not belong to this layout.
            case 8 :
                InviteFragmentVM viewModel = (InviteFragmentVM) variable;
                // Registers the view model at local field 4, so notifications from it reach
                // onChangeViewModel; a new view model replaces the old registration.
                updateRegistration(4, viewModel);
                this.mViewModel = viewModel;
                synchronized(this) {
                    // 0x10 lies inside every branch mask in executeBindings, so a new view model
                    // refreshes every derived value and re-registers every LiveData.
                    dirtyFlags |= 0x10L;
                }
                notifyPropertyChanged(8);
                requestRebind();
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: only the full-rebind bit is left, and every branch
                // mask includes it.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, from a change notification until the next
            // executeBindings clears the mask.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration and updateLiveDataRegistration slots: 0
        // code input, 1 profile, 2 invite state, 3 business info, 4 view model.
        switch (localFieldId) {
            case 0 :
                return onChangeInviteCodeInput((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeProfile((LiveData<CardDetails>) object, fieldId);
            case 2 :
                return onChangeInviteState((LiveData) object, fieldId);
            case 3 :
                return onChangeBusinessInfo((LiveData<ShopDetails>) object, fieldId);
            case 4 :
                return onChangeViewModel((InviteFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInviteCodeInput(MutableLiveData<String> inviteCodeInput, int fieldId) {
        // Only fieldId 0 marks the input dirty; any other property id returns false and leaves the
        // mask as it is. The handlers below follow the same rule, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfile(LiveData<CardDetails> profile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInviteState(LiveData inviteState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBusinessInfo(LiveData<ShopDetails> businessInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(InviteFragmentVM viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so changes that arrive while the
            // bindings run set fresh bits and get their own later pass.
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0L;
        }
        InviteFragmentVM inviteFragmentVM = mViewModel;
        String inviteCodeInputValue;
        boolean inviteCodeComplete;
        boolean hasAppliedCode;
        String userCode;
        String shareText;
        PagingUiState inviteStateValue;
        boolean inviteStateIsLoadingView;
        String appliedCode;
        // 0x3f is all six input bits; with none set every derived value takes its default in the
        // final else.
        if ((dirtyFlagsLocal & 0x3fL) != 0L) {
            // 0x31 is code input, view model or full rebind, the inputs that decide the edit text
            // and the apply button.
            if ((dirtyFlagsLocal & 0x31L) != 0L) {
                LiveData inviteCodeInput;
                if (inviteFragmentVM != null) {
                    inviteCodeInput = inviteFragmentVM.inviteCodeInput;
                } else {
                    inviteCodeInput = null;
                }
                // Subscribes to the current LiveData at slot 0 so its changes come back through
                // onFieldChange; passing null drops any earlier subscription.
                updateLiveDataRegistration(0, inviteCodeInput);
                if (inviteCodeInput != null) {
                    inviteCodeInputValue = (String) inviteCodeInput.getValue();
                } else {
                    inviteCodeInputValue = null;
                }
                String trimmedCode;
                if (inviteCodeInputValue != null) {
                    trimmedCode = inviteCodeInputValue.trim();
                } else {
                    trimmedCode = null;
                }
                // the apply button is enabled only for a complete 8-character code
                if ((trimmedCode != null ? trimmedCode.length() : 0) == 8) {
                    inviteCodeComplete = true;
                } else {
                    inviteCodeComplete = false;
                }
            } else {
                inviteCodeInputValue = null;
                inviteCodeComplete = false;
            }
            // 0x3a is profile, business info, view model or full rebind, the inputs of the user
            // code and the share text.
            if ((dirtyFlagsLocal & 0x3aL) != 0L) {
                LiveData<CardDetails> profile;
                LiveData<ShopDetails> businessInfo;
                if (inviteFragmentVM != null) {
                    profile = inviteFragmentVM.profile;
                    businessInfo = inviteFragmentVM.businessInfo;
                } else {
                    profile = null;
                    businessInfo = null;
                }
                updateLiveDataRegistration(1, profile);
                updateLiveDataRegistration(3, businessInfo);
                CardDetails profileValue;
                if (profile != null) {
                    profileValue = profile.getValue();
                } else {
                    profileValue = null;
                }
                ShopDetails businessInfoValue;
                if (businessInfo != null) {
                    businessInfoValue = businessInfo.getValue();
                } else {
                    businessInfoValue = null;
                }
                // 0x32 narrows this to the profile side; when only business info changed,
                // appliedCode stays null and the info container is not touched below.
                long profileDirtyFlags = dirtyFlagsLocal & 0x32L;
                if (profileDirtyFlags != 0L) {
                    if (profileValue != null) {
                        appliedCode = profileValue.referralCode;
                    } else {
                        appliedCode = null;
                    }
                    // Bit 0x200 records that a referral code exists, which later allows the
                    // emptiness check; 0x100 records the other branch.
                    hasAppliedCode = appliedCode != null;
                    if (profileDirtyFlags != 0L) {
                        if (hasAppliedCode) {
                            dirtyFlagsLocal |= 0x200L;
                        } else {
                            dirtyFlagsLocal |= 0x100L;
                        }
                    }
                } else {
                    appliedCode = null;
                    hasAppliedCode = false;
                }
                if (profileValue != null) {
                    userCode = profileValue.inviteCode;
                } else {
                    userCode = null;
                }
                // Either value may be null: the link when business info is missing, the code when
                // the profile is missing; both go into the format arguments as they are.
                String applicationLink = businessInfoValue != null ? businessInfoValue.getApplicationLink() : null;
                shareText = shareButton.getResources().getString(R.string.const_one_link, applicationLink, userCode);
            } else {
                shareText = null;
                userCode = null;
                appliedCode = null;
                hasAppliedCode = false;
            }
            // 0x34 is invite state, view model or full rebind.
            long inviteStateDirtyFlags = dirtyFlagsLocal & 0x34L;
            if (inviteStateDirtyFlags != 0L) {
                LiveData inviteState;
                if (inviteFragmentVM != null) {
                    // asLiveData returns a new LiveData from the view model's flow on each pass
                    // through this branch, and registering it at slot 2 replaces the earlier one.
                    inviteState = FlowLiveDataConversions.asLiveData(inviteFragmentVM.inviteState, kotlin.reflect.p_2.S(inviteFragmentVM), 0L);
                } else {
                    inviteState = null;
                }
                updateLiveDataRegistration(2, inviteState);
                if (inviteState != null) {
                    inviteStateValue = (PagingUiState) inviteState.getValue();
                } else {
                    inviteStateValue = null;
                }
                if (inviteStateValue != null) {
                    // Despite the name, this is true only when the state is a
                    // PagingUiState.Loaded; 128 (0x80) then allows the emptiness check below,
                    // while 64 records the other case.
                    inviteStateIsLoadingView = inviteStateValue instanceof PagingUiState.Loaded;
                } else {
                    inviteStateIsLoadingView = false;
                }
                if (inviteStateDirtyFlags != 0L) {
                    dirtyFlagsLocal |= inviteStateIsLoadingView ? 128L : 64L;
                }
            } else {
                inviteStateValue = null;
                inviteStateIsLoadingView = false;
            }
        } else {
            inviteStateValue = null;
            shareText = null;
            inviteStateIsLoadingView = false;
            inviteCodeInputValue = null;
            inviteCodeComplete = false;
            userCode = null;
            appliedCode = null;
            hasAppliedCode = false;
        }
        boolean appliedCodeNotEmpty;
        if ((dirtyFlagsLocal & 0x200L) != 0L) {
            // Runs only when bit 0x200 was set above, so appliedCode is known to be non-null; an
            // empty string still counts as no applied code.
            appliedCodeNotEmpty = !TextUtils.isEmpty(appliedCode);
        } else {
            appliedCodeNotEmpty = false;
        }
        boolean inviteStateIsEmpty;
        if ((dirtyFlagsLocal & 0x80L) != 0L && inviteStateValue != null) {
            // Computed only when the state is Loaded (bit 0x80); any other state, including null,
            // counts as not empty.
            inviteStateIsEmpty = inviteStateValue instanceof PagingUiState.Loaded && ((PagingUiState.Loaded) inviteStateValue).isEmpty();
        } else {
            inviteStateIsEmpty = false;
        }
        long inviteStateDirtyFlags = dirtyFlagsLocal & 0x34L;
        int shareContainerVisibility;
        if (inviteStateDirtyFlags != 0L) {
            // Forces false for any non-Loaded state, so the share panel hides only for a loaded,
            // empty result.
            if (!inviteStateIsLoadingView) {
                inviteStateIsEmpty = false;
            }
            if (inviteStateDirtyFlags != 0L) {
                dirtyFlagsLocal |= inviteStateIsEmpty ? 8192L : 4096L;
            }
            if (inviteStateIsEmpty) {
                // 8 is View.GONE and 0 is View.VISIBLE: a Loaded state whose isEmpty is true hides
                // the share container, and every other state shows it.
                shareContainerVisibility = 8;
            } else {
                shareContainerVisibility = 0;
            }
        } else {
            shareContainerVisibility = 0;
        }
        long profileDirtyFlags = dirtyFlagsLocal & 0x32L;
        int infoContainerVisibility;
        if (profileDirtyFlags != 0L) {
            // The info container is hidden (View.GONE) only when the profile has a non-empty
            // referralCode, for example "X1"; a null profile, a null code or "" keeps it visible.
            if (!hasAppliedCode) {
                appliedCodeNotEmpty = false;
            }
            if (profileDirtyFlags != 0L) {
                dirtyFlagsLocal |= appliedCodeNotEmpty ? 2048L : 1024L;
            }
            if (appliedCodeNotEmpty) {
                infoContainerVisibility = 8;
            } else {
                infoContainerVisibility = 0;
            }
        } else {
            infoContainerVisibility = 0;
        }
        // Writes the edit text and the button state only when their inputs changed, so other
        // updates do not reset what the user typed.
        if ((dirtyFlagsLocal & 0x31L) != 0L) {
            this.buttonDone.setEnabled(inviteCodeComplete);
            TextViewBindingAdapter.setText(this.inviteCodeEditText, inviteCodeInputValue);
        }
        if ((dirtyFlagsLocal & 0x32L) != 0L) {
            this.infoContainer.setVisibility(infoContainerVisibility);
            TextViewBindingAdapter.setText(this.userCodeTextView, userCode);
        }
        if ((dirtyFlagsLocal & 0x34L) != 0L) {
            this.shareContainer.setVisibility(shareContainerVisibility);
        }
        // Runs only on the full-rebind pass: a vertical LinearLayoutManager, item change
        // animations turned off, and the inverse listener attached as the edit text's text
        // watcher.
        if ((dirtyFlagsLocal & 0x20L) != 0L) {
            ExtensionUtils.applyLayoutManager(this.recyclerView, view -> new androidx.recyclerview.widget.LinearLayoutManager(view.getContext()));
            ExtensionUtils.setChangeAnimationsEnabled(this.recyclerView, false);
            TextViewBindingAdapter.setTextWatcher(this.inviteCodeEditText, null, null, null, codeChangedListener);
        }
        // The click listener is rebuilt with the current share text whenever profile, business
        // info, view model or the full rebind changed; the title comes from R.string.action_share.
        if ((dirtyFlagsLocal & 0x3aL) != 0L) {
            MaterialButton button = this.shareButton;
            String title = button.getResources().getString(R.string.action_share);
            com.facebook.appevents.ml.e_2.i(button, "view");
            com.facebook.appevents.ml.e_2.i(title, "title");
            button.setOnClickListener(new ShareClickListener(button, title, shareText));
        }
    }
}
