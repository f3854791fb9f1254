/*
 * Two-way binds a referral code between the dialog's edit text and the vm's referralCode
 * MutableLiveData. Typing runs textAttrChanged, which writes the text into that LiveData; the
 * LiveData's change marks a dirty bit, and executeBindings writes the value back to the field and
 * enables the confirm button only for non-empty text. The vm itself is observed through local
 * field 0 and its referralCode LiveData through local field 1, re-registered on each pass.
 */
package binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.screens.referral.ReferralDialogVM;

public class ReferralDialogBinding extends ReferralDialogBaseBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scan_button, 3);
    }

    /**
     * Installed as the edit text's watcher callback on the first full refresh; it does nothing
     * while no vm or no referralCode LiveData is set.
     */
    public InverseBindingListener textAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String referralCode = ((TextView) referralCodeEditText).getText().toString();
            ReferralDialogVM vm = ReferralDialogBinding.this.vm;

            if (vm != null) {
                androidx.lifecycle.MutableLiveData<String> lReferralCode = vm.referralCode;

                if (lReferralCode != null) {
                    lReferralCode.setValue(referralCode);
                }
            }
        }
    };
    /**
     * 0x1 vm, 0x2 referralCode value, 0x4 full refresh.
     */
    public long mDirtyFlags = -1L;

    public ReferralDialogBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private ReferralDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 2 local observable fields: the vm at id 0 and its referralCode LiveData at id 1.
        super(bindingComponent, view, 2, (AppCompatEditText) bindings[1], (MaterialButton) bindings[2],
                (MaterialButton) bindings[3]);
        this.referralCodeEditText.setTag(null);
        this.confirmButton.setTag(null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        if (8 == variableId) {
            ReferralDialogVM vm = (ReferralDialogVM) variable;
            // Moves the vm observer to the new vm; null removes it.
            this.updateRegistration(0, vm);
            this.vm = vm;
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(8);
            super.requestRebind();
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVm((ReferralDialogVM) object, fieldId);
            case 1:
                return onChangeVmLReferralCode((androidx.lifecycle.MutableLiveData<?>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmLReferralCode(androidx.lifecycle.MutableLiveData<?> vmLReferralCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVm(ReferralDialogVM vm, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ReferralDialogVM vm = this.vm;
        // Any of the three bits rebinds both the text and the button.
        long bindingFlags = 0x7L & dirtyFlags;
        String vmLReferralCode;
        boolean vmLReferralCodeNotEmpty;

        if (bindingFlags != 0L) {
            LiveData<String> vmLReferralCode2;
            if (vm != null) {
                vmLReferralCode2 = vm.referralCode;
            } else {
                vmLReferralCode2 = null;
            }
            // Follows the current vm's LiveData, so swapping vm moves the observer; a null vm
            // unregisters it.
            updateLiveDataRegistration(1, vmLReferralCode2);

            if (vmLReferralCode2 != null) {
                vmLReferralCode = vmLReferralCode2.getValue();
            } else {
                vmLReferralCode = null;
            }

            // Both null and the empty string count as empty and disable the confirm button.
            vmLReferralCodeNotEmpty = !TextUtils.isEmpty(vmLReferralCode);
        } else {
            vmLReferralCode = null;
            vmLReferralCodeNotEmpty = false;
        }
        if (bindingFlags != 0L) {
            // TextViewBindingAdapter.setText returns early when the text is unchanged, so the
            // value echoed back from the user's own typing does not reset the field. Example:
            // typing A sets referralCode to A, the observer sets 0x2, and this pass finds A
            // already shown and only enables the button.
            TextViewBindingAdapter.setText(this.referralCodeEditText, vmLReferralCode);
            this.confirmButton.setEnabled(vmLReferralCodeNotEmpty);
        }
        if ((dirtyFlags & 0x4L) != 0L) {
            // Only the inverse listener is given, with no before, on or after callbacks; tying
            // this to the full-refresh bit attaches the watcher once rather than on every pass.
            TextViewBindingAdapter.setTextWatcher(this.referralCodeEditText, null, null, null, this.textAttrChanged);
        }
    }

}
