/*
 * Handles LiveData emissions for two screens, with kind choosing which. For kind 0, the observer
 * holds the sign-up city list; when the shop's city id arrives, it locks the city input to the
 * matching city and reports that city to the view model. For any other kind, it holds a guest
 * count string for a booking guest item and restyles the item by whether that string equals the
 * shop's chosen guest count. value and owner are cast per branch, so they must match the kind.
 */
package ua.com.wl.presentation.screens.auth.sign_up;

import android.widget.AutoCompleteTextView;

import androidx.lifecycle.Observer;

import binding.FragmentSignUpBinding;
import binding.ItemGuestBinding;

import app.model.City;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.model.Shop;

import app.state.ProjectActionState;

import ua.com.wl.dlp.data.db.entities.embedded.shop.BookingParams;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.views.adapters.GuestAdapter;

/**
 * Observer shared by the sign-up city selection and the guest count items; {@code kind} selects the handler.
 */
public final class SelectionObserver implements Observer<Object>
{
    /**
     * For kind 0, this is the list of City; for other kinds, it is the guest count string of the
     * item.
     */
    public final Object value;
    /**
     * For kind 0, this is the SignUpFragment; for other kinds, it is the GuestItemViewHolder whose
     * views are restyled.
     */
    public final Object owner;
    public final int kind;
    
    public SelectionObserver(final Object value, final Object owner, final int kind) {
        this.kind = kind;
        this.value = value;
        this.owner = owner;
    }
    
    @Override
    public final void onChanged(final Object o) {
        final int kind = this.kind;
        boolean b = false;
        switch (kind) {
            default: {
                final String str = (String)this.value;
                final GuestAdapter.GuestItemViewHolder holder = (GuestAdapter.GuestItemViewHolder)this.owner;
                final Shop shop = (Shop)o;
                Object guestsCount = null;
                if (shop != null) {
                    final BookingParams cartInfo = shop.cartInfo;
                    if (cartInfo != null) {
                        guestsCount = cartInfo.guestsCount;
                    }
                }
                // areEqual is null-safe. With a null shop or no cartInfo, guestsCount stays null,
                // and the item counts as selected only if its own string is null too. Example: the
                // item for "2" is highlighted when cartInfo.guestsCount equals "2".
                if (Intrinsics.areEqual(str, guestsCount)) {
                    b = true;
                }
                final ItemGuestBinding itemBinding = (ItemGuestBinding)holder.binding;
                int color;
                // A selected item gets the ic_circle_stroke_solid background and the light caption
                // colour; the others get ic_circle_stroke and the primary caption colour.
                if (b) {
                    itemBinding.countText.setBackground(a0.a_2.b_2.b(holder.itemView.getContext(), R.drawable.ic_circle_stroke_solid));
                    color = a0.a_2.b(holder.itemView.getContext(), R.color.colorTextCaptionLight);
                }
                else {
                    itemBinding.countText.setBackground(a0.a_2.b_2.b(holder.itemView.getContext(), R.drawable.ic_circle_stroke));
                    color = a0.a_2.b(holder.itemView.getContext(), R.color.colorTextCaptionPrimary);
                }
                itemBinding.countText.setTextColor(color);
                return;
            }
            case 0: {
                final List list = (List)this.value;
                final SignUpFragment fragment = (SignUpFragment)this.owner;
                final Integer cityId = (Integer)o;
                // Linear search for the first city whose id equals the emitted id. A null id
                // matches nothing, so the loop runs to the end and next becomes null. Example: id
                // 5 against ids [3, 5, 5] picks the city at index 1.
                final Iterator iterator = list.iterator();
                Object next;
                while (true) {
                    if (!iterator.hasNext()) {
                        next = null;
                        break;
                    }
                    next = iterator.next();
                    final int id = ((City)next).getId();
                    if (cityId != null && id == cityId.intValue()) {
                        break;
                    }
                }
                final City city = (City)next;
                // With no match, the input stays editable and no event is sent.
                if (city != null) {
                    final FragmentSignUpBinding layoutBinding = (FragmentSignUpBinding)fragment.binding;
                    TextInputLayout cityInputLayout;
                    if (layoutBinding != null) {
                        cityInputLayout = layoutBinding.cityInputLayout;
                    }
                    else {
                        cityInputLayout = null;
                    }
                    if (cityInputLayout != null) {
                        cityInputLayout.setEnabled(false);
                    }
                    final FragmentSignUpBinding inputBinding = (FragmentSignUpBinding)fragment.binding;
                    if (inputBinding != null) {
                        final AutoCompleteTextView cityInput = inputBinding.cityInput;
                        if (cityInput != null) {
                            final SignUpFragmentVM signUpFragmentVM = (SignUpFragmentVM)fragment.viewModel;
                            MutableStateFlow<ProjectActionState> uiEvents;
                            if (signUpFragmentVM == null) {
                                uiEvents = null;
                            }
                            else {
                                uiEvents = signUpFragmentVM.uiEvents;
                            }
                            if (uiEvents != null) {
                                // The view model receives the city before the input shows its
                                // name. The input is then disabled together with its layout, so
                                // the preset city cannot be changed.
                                uiEvents.setValue(new SignUpEvent.City(city.getId()));
                            }
                            cityInput.setText(city.getName());
                            cityInput.setEnabled(false);
                            cityInput.setClickable(false);
                        }
                    }
                }
                return;
            }
        }
    }
}
