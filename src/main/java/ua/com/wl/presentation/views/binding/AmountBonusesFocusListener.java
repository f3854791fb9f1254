/*
 * Resets the participation amount to zero when the amount field gains focus while it is empty. The
 * listener keeps the edit text and view model passed to its constructor and reads the field's
 * current text on each focus change, so losing focus never changes anything.
 */
package ua.com.wl.presentation.views.binding;

import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.text.StringsKt;

import ua.com.wl.presentation.screens.social_project.bottom_sheet.ToParticipateInSocialProjectFragmentVM;

public final class AmountBonusesFocusListener implements View.OnFocusChangeListener {
    public final AppCompatEditText editText;

    public final ToParticipateInSocialProjectFragmentVM viewModel;

    public AmountBonusesFocusListener(AppCompatEditText appCompatEditText, ToParticipateInSocialProjectFragmentVM toParticipateInSocialProjectFragmentVM) {
        this.editText = appCompatEditText;
        this.viewModel = toParticipateInSocialProjectFragmentVM;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        AppCompatEditText appCompatEditText = this.editText;
        ToParticipateInSocialProjectFragmentVM viewModel = this.viewModel;
        if (!hasFocus) return;
        Editable text = appCompatEditText.getText();
        // Whitespace-only text counts as blank, so a field holding "  " also stores 0L. A null
        // Editable or a null view model skips the update.
        if ((text != null && StringsKt.isBlank(text)) && (viewModel != null)) {
            viewModel.setEnteredAmount(0L);
        }
    }
}
