/*
 * Binds a profile view model to the profile screen, where a LiveData of card details supplies the
 * email, names, birth date, gender and full name. The view model is observed in local slot 1 and
 * its profile LiveData in slot 0. onFieldChange turns their notifications into dirty bits 0x1 and
 * 0x2, invalidateAll sets 0x4, and executeBindings rereads the whole profile whenever any of the
 * three is set. Empty values show the tap-to-edit hint, except the birth date, which is set as it
 * is.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.textview.MaterialTextView;

import card.CardDetails;
import android.text.TextUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ua.com.wl.dlp.data.db.entities.embedded.consumer.profile.Gender;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.screens.profile.ProfileFragmentVM;

public class ProfileFragmentBinding extends ProfileBaseBinding {
  /**
   * The layout rows and edit buttons carry no binding tags, so their ids go to slots 7 to 18 of
   * the 19-entry array. The text views and the scroll root fill slots 0 to 6 through their tags.
   */
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.first_name_layout, 7);
    viewIds.put(R.id.first_name_button, 8);
    viewIds.put(R.id.family_name_layout, 9);
    viewIds.put(R.id.family_name_button, 10);
    viewIds.put(R.id.email_layout, 11);
    viewIds.put(R.id.email_button, 12);
    viewIds.put(R.id.gender_layout, 13);
    viewIds.put(R.id.gender_button, 14);
    viewIds.put(R.id.birth_date_layout, 15);
    viewIds.put(R.id.birth_date_button, 16);
    viewIds.put(R.id.delete_layout, 17);
    viewIds.put(R.id.delete_button, 18);
  }

  public final MaterialTextView emailText;

  public final MaterialTextView familyNameText;

  public final MaterialTextView firstNameText;

  public final MaterialTextView birthDateText;

  public final MaterialTextView genderText;

  /**
   * Bit 0x1 means the profile LiveData emitted, 0x2 that the view model was set or notified, and
   * 0x4 a full invalidation.
   */
  public long mDirtyFlags = -1L;

  public ProfileFragmentBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, viewIds));
  }

  private ProfileFragmentBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 2 reserves slot 0 for the profile LiveData and slot 1 for the view
    // model. The rows, buttons and the slot-6 text view go to the base class.
    super(bindingComponent, root, 2
                , (AppCompatImageButton) bindings[16]
                , (RelativeLayout) bindings[15]
                , (MaterialTextView) bindings[6]
                , (AppCompatImageButton) bindings[18]
                , (RelativeLayout) bindings[17]
                , (AppCompatImageButton) bindings[12]
                , (RelativeLayout) bindings[11]
                , (AppCompatImageButton) bindings[10]
                , (RelativeLayout) bindings[9]
                , (AppCompatImageButton) bindings[8]
                , (RelativeLayout) bindings[7]
                , (AppCompatImageButton) bindings[14]
                , (RelativeLayout) bindings[13]
        );
    this.emailText = (MaterialTextView) bindings[1];
    this.emailText.setTag(null);
    this.familyNameText = (MaterialTextView) bindings[4];
    this.familyNameText.setTag(null);
    this.firstNameText = (MaterialTextView) bindings[2];
    this.firstNameText.setTag(null);
    this.birthDateText = (MaterialTextView) bindings[3];
    this.birthDateText.setTag(null);
    this.genderText = (MaterialTextView) bindings[5];
    this.genderText.setTag(null);
    this.titleText.setTag(null);
    ((NestedScrollView) bindings[0]).setTag(null);

    root.setTag(R.id.dataBinding, this);
    // Queues the first full pass with bit 0x4.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots and clears the bits under the lock, so notifications that arrive mid-pass schedule
    // another pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }

    java.lang.String viewModelProfileEmail = null;
    java.lang.String viewModelProfileBirthDate = null;
    java.lang.String viewModelProfileFirstName = null;
    ProfileFragmentVM viewModel = mViewModel;
    java.lang.String viewModelProfileFamilyName = null;
    Gender viewModelProfileGender = null;
    java.lang.String viewModelProfileNameAndFamilyName = null;

    // Any of the three bits triggers a full reread. With no view model or no profile value, all
    // locals stay null and every text falls back below.
    if ((dirtyFlags & 0x7L) != 0) {
                LiveData<CardDetails> viewModelProfile = null;
                CardDetails viewModelProfileValue = null;

                if (viewModel != null) {
                    // read viewModel.profile
                    viewModelProfile = viewModel.profile;
                }
                // Re-registers slot 0 on the current LiveData, moving the observer when the view
                // model or its profile changed and dropping it when there is none. This is what
                // makes later profile emissions reach onChangeViewModelProfile.
                updateLiveDataRegistration(0, viewModelProfile);


                if (viewModelProfile != null) {
                    // read viewModel.profile.getValue()
                    viewModelProfileValue = viewModelProfile.getValue();
                }


                if (viewModelProfileValue != null) {
                    // read viewModel.profile.getValue().email
                    viewModelProfileEmail = viewModelProfileValue.email;
                    // read viewModel.profile.getValue().birthDate
                    viewModelProfileBirthDate = viewModelProfileValue.birthday;
                    // read viewModel.profile.getValue().fullName
                    viewModelProfileNameAndFamilyName = viewModelProfileValue.getFullName();
                    // read viewModel.profile.getValue().firstName
                    viewModelProfileFirstName = viewModelProfileValue.firstName;
                    // read viewModel.profile.getValue().familyName
                    viewModelProfileFamilyName = viewModelProfileValue.lastName;
                    // read viewModel.profile.getValue().gender
                    viewModelProfileGender = viewModelProfileValue.gender;
                }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // TextUtils.isEmpty treats null and zero-length alike, so either shows the tap-to-edit hint.
      this.emailText.setText(!TextUtils.isEmpty(viewModelProfileEmail) ? viewModelProfileEmail : this.emailText.getResources().getString(R.string.profile_tip_tap_to_edit));
      this.familyNameText.setText(!TextUtils.isEmpty(viewModelProfileFamilyName) ? viewModelProfileFamilyName : this.familyNameText.getResources().getString(R.string.profile_tip_tap_to_edit));
      this.firstNameText.setText(!TextUtils.isEmpty(viewModelProfileFirstName) ? viewModelProfileFirstName : this.firstNameText.getResources().getString(R.string.profile_tip_tap_to_edit));
      // The birth date goes through TextViewBindingAdapter, which leaves the view alone when the
      // text is unchanged, and it has no hint fallback.
      TextViewBindingAdapter.setText(this.birthDateText, viewModelProfileBirthDate);
      TextView view = this.genderText;
      // gender label, falling back to the edit hint when unknown
      int genderTextRes = R.string.profile_tip_tap_to_edit;
      // Any value other than MALE or FEMALE, including null, keeps the hint.
      if (viewModelProfileGender == Gender.MALE) {
        genderTextRes = R.string.const_gender_male;
      } else if (viewModelProfileGender == Gender.FEMALE) {
        genderTextRes = R.string.const_gender_female;
      }
      view.setText(view.getContext().getString(genderTextRes));
      // The title uses the full name from getFullName and falls back to the same hint.
      this.titleText.setText(!TextUtils.isEmpty(viewModelProfileNameAndFamilyName) ? viewModelProfileNameAndFamilyName : this.titleText.getResources().getString(R.string.profile_tip_tap_to_edit));
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // These slot numbers match updateLiveDataRegistration(0, …) and updateRegistration(1, …).
    // Changing either side would send notifications to the wrong handler.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelProfile((LiveData<CardDetails>) object, fieldId);
        case 1 :
            return onChangeViewModel((ProfileFragmentVM) object, fieldId);
        default:
            return false;
    }
  }
  private boolean onChangeViewModelProfile(LiveData<CardDetails> ViewModelProfile,
      int fieldId) {
    // A LiveData change arrives with fieldId 0. Any other id returns false and causes no rebind.
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeViewModel(ProfileFragmentVM ViewModel, int fieldId) {
    // Only whole-object notifications (fieldId 0) from the view model mark 0x2; property-specific
    // ones are ignored.
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Variable id 8 is the view model. updateRegistration(1, …) moves the observer from the
    // previous model to this one before it is stored.
    if (8 == variableId) {
      ProfileFragmentVM ViewModel = (ProfileFragmentVM) variable;
      updateRegistration(1, ViewModel);
      this.mViewModel = ViewModel;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      // Notifies observers that variable 8 changed; requestRebind then queues the pass that
      // re-reads the profile.
      notifyPropertyChanged(8);
      requestRebind();
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True while any of the three bits is pending.
        return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces all pending bits with 0x4, since the next pass rereads everything anyway.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

}
