/*
 * Binds a personal-info dialog to its view model. The constructor maps views by id and marks
 * everything dirty. executeBindings then observes three LiveData values from the view model and
 * writes them into the name, gender and birth-date fields. Setting the view model, or a change in
 * an observed value, sets the pending flag so that the next pass refreshes the fields.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import ua.com.wl.dlp.data.db.entities.embedded.consumer.profile.Gender;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.screens.personal_info.PersonalInfoDialogVM;

/** Binding of dialog_personal_info: the view model's name, gender and birth date shown in their fields. */
public class DialogPersonalInfoBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, which is why
     * mapBindings is asked for five entries.
     */
    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.name_edit_text, 1);
        viewIndexes.put(R.id.gender_edit_text, 2);
        viewIndexes.put(R.id.birth_date_edit_text, 3);
        viewIndexes.put(R.id.action_button, 4);
    }

    public final AppCompatEditText nameEditText;
    public final AppCompatEditText genderEditText;
    public final AppCompatEditText birthDateEditText;
    public final MaterialButton actionButton;
    protected PersonalInfoDialogVM mviewModel;
    private boolean pendingBindings;

    public DialogPersonalInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIndexes));
    }

    private DialogPersonalInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 matches the three LiveData registrations, slots 0 to 2, made
        // in executeBindings.
        super(bindingComponent, root, 3);
        nameEditText = (AppCompatEditText) bindings[1];
        genderEditText = (AppCompatEditText) bindings[2];
        birthDateEditText = (AppCompatEditText) bindings[3];
        actionButton = (MaterialButton) bindings[4];
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        pendingBindings = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return pendingBindings;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 8 is accepted; any other id returns false and leaves the view model
        // unchanged.
        if (variableId != 8) return false;
        mviewModel = (PersonalInfoDialogVM) variable;
        pendingBindings = true;
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0 marks the binding dirty; returning true reports the change as handled.
        if (fieldId != 0) return false;
        pendingBindings = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        pendingBindings = false;
        PersonalInfoDialogVM vm = mviewModel;
        LiveData<String> name = vm != null ? vm.getName() : null;
        LiveData<Gender> gender = vm != null ? vm.getGender() : null;
        LiveData<String> extra = vm != null ? vm.getExtra() : null;
        // The registrations are refreshed on every pass, so a new view model's LiveData replaces
        // the old ones; a null view model registers null in all three slots.
        updateLiveDataRegistration(0, name);
        updateLiveDataRegistration(1, gender);
        updateLiveDataRegistration(2, extra);
        TextViewBindingAdapter.setText(nameEditText, name != null ? name.getValue() : null);
        Gender g = gender != null ? gender.getValue() : null;
        // For example, FEMALE shows the female string, while a null view model, null LiveData or
        // any other value shows the tap-to-edit prompt.
        genderEditText.setText(g == Gender.MALE ? R.string.const_gender_male : g == Gender.FEMALE ? R.string.const_gender_female : R.string.profile_tip_tap_to_edit);
        TextViewBindingAdapter.setText(birthDateEditText, extra != null ? extra.getValue() : null);
    }
}
