/*
 * Pushes each edit of the bonus amount field into the social-project view model. Every change
 * first clears the picked flag. It then stores the typed number as the entered amount, or stores
 * zero when the field is blank and focused.
 */
package ua.com.wl.presentation.views.binding;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.text.StringsKt;

import ua.com.wl.presentation.screens.social_project.bottom_sheet.ToParticipateInSocialProjectFragmentVM;

public final class AmountBonusesTextWatcher implements TextWatcher {

    public final ToParticipateInSocialProjectFragmentVM viewModel;

    public final AppCompatEditText editText;

    public AmountBonusesTextWatcher(ToParticipateInSocialProjectFragmentVM toParticipateInSocialProjectFragmentVM, AppCompatEditText appCompatEditText) {
        this.viewModel = toParticipateInSocialProjectFragmentVM;
        this.editText = appCompatEditText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        ToParticipateInSocialProjectFragmentVM viewModel = this.viewModel;
        // This runs before any parsing, so every change sets the picked flag to false, including a
        // change to blank or "0".
        if (viewModel != null) viewModel.setAmountPicked(false);

        boolean notBlank = s != null && !StringsKt.isBlank(s);
        // The text "0" is skipped, so typing 0 keeps the previous entered amount. For "250" the
        // view model gets 250L, parsed whole with Long.parseLong.
        if (notBlank && !"0".equals(s.toString())) {
            viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.setEnteredAmount(Long.parseLong(s.toString()));
            }
        }

        // A blank field stores 0L only while it has focus, so text cleared while unfocused leaves
        // the entered amount as it was.
        boolean isBlank = s != null && StringsKt.isBlank(s);
        if (isBlank && editText.hasFocus()) {
            viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.setEnteredAmount(0L);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
