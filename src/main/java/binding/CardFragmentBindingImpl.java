/*
 * Renders a barcode for the card screen from two sources: the view model's configurator supplies
 * the barcode format, and its cardDetails LiveData supplies the number from the qrCode field.
 * setViewModel and LiveData updates set dirty bits, the updates arriving through onFieldChange.
 * executeBindings then re-reads both sources, re-registers the LiveData observer and passes the
 * colors, format and number to ImageBindings.setBarcode. Local field 0 tracks the LiveData and
 * field 1 the view model; the constructor's invalidateAll forces the first pass.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import card.CardDetails;
import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.screens.card.CardFragmentVM;
import ua.com.wl.presentation.views.binding.ImageBindings;

public class CardFragmentBindingImpl extends CardFragmentBinding  {

    public CardFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are collected: the root ConstraintLayout at index 0 and the barcode image at
        // index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private CardFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (AppCompatImageView) bindings[1]
            );
        this.barcodeView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh bit. The mask 0x7 in executeBindings includes it, so
                // the first pass builds the barcode even before a view model is set.
                mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setViewModel((CardFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CardFragmentVM ViewModel) {
        // Registering under local id 1 routes change notifications from the view model to
        // onFieldChange case 1, which sets the same 0x2 bit as this setter.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // In both slots only fieldId 0 sets a bit and returns true; any other field id returns
        // false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CardFragmentVM viewModel = mViewModel;
        Configurator.BarcodeFormat viewModelBarcodeFormat = null;
        String viewModelBarcodeNumber;

        if ((dirtyFlags & 0x7L) != 0) {
            Configurator viewModelConfigurator;
            LiveData<CardDetails> viewModelCardDetails;
            // With no view model both sources become null, so the registration in slot 0 is
            // cleared and the barcode receives a null format and a null number.
            if (viewModel != null) {
                viewModelConfigurator = viewModel.configurator;
                viewModelCardDetails = viewModel.cardDetails;
            } else {
                viewModelConfigurator = null;
                viewModelCardDetails = null;
            }
            // Registering on every pass means that replacing the view model moves the observer
            // from the old cardDetails LiveData to the new one.
            updateLiveDataRegistration(0, viewModelCardDetails);
            viewModelBarcodeFormat = viewModelConfigurator != null ? viewModelConfigurator.getBarcodeFormat() : null;
            CardDetails cardDetails;
            if (viewModelCardDetails != null) {
                cardDetails = viewModelCardDetails.getValue();
            } else {
                cardDetails = null;
            }
            viewModelBarcodeNumber = cardDetails != null ? cardDetails.qrCode : null;
        } else {
            viewModelBarcodeNumber = null;
        }
        // This test repeats the one above, so the barcode is redrawn on exactly the passes that
        // recomputed the format and number; both colors are read from resources each time.
        if ((dirtyFlags & 0x7L) != 0) {
            AppCompatImageView barcodeView = this.barcodeView;
            ImageBindings.setBarcode(barcodeView, getColorFromResource(barcodeView, R.color.colorBarcodeBit),
                    getColorFromResource(this.barcodeView, R.color.colorBarcodeEmptyBit), viewModelBarcodeFormat, viewModelBarcodeNumber);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.cardDetails
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
