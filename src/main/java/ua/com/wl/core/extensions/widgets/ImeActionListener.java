/*
 * Handles one IME action on an AppCompatEditText. When the editor reports the configured actionId,
 * it runs the stored callback and, if hideKeyboard is set, hides the soft keyboard through
 * ViewExtKt.hideKeyboard. All four settings are fixed at construction.
 */
package ua.com.wl.core.extensions.widgets;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ImeActionListener implements TextView.OnEditorActionListener {

    public final int actionId;
    public final Function0 imeOptionCallback;
    public final boolean hideKeyboard;
    public final AppCompatEditText editText;

    public ImeActionListener(
        int actionId,
        Function0 imeOptionCallback,
        boolean hideKeyboard,
        AppCompatEditText editText
    ) {
        this.actionId = actionId;
        this.imeOptionCallback = imeOptionCallback;
        this.hideKeyboard = hideKeyboard;
        this.editText = editText;
    }

    @Override
    public final boolean onEditorAction(
        TextView view,
        int actionId,
        KeyEvent event
    ) {
        Function0 imeOptionCallback = this.imeOptionCallback;
        boolean hideKeyboard = this.hideKeyboard;
        AppCompatEditText editText = this.editText;

        // These null checks run before the action id comparison, so a null callback or edit text
        // throws even for actions this listener would ignore.
        Intrinsics.checkNotNullParameter(
            imeOptionCallback,
            "$imeOptionCallback"
        );
        Intrinsics.checkNotNullParameter(editText, "$this_imeOption");

        // Returning false leaves other actions to the default editor handling; returning true
        // marks the matched action as consumed.
        if(actionId != this.actionId)
            return false;

        // The callback runs before the keyboard is hidden, so it still sees the edit text focused.
        imeOptionCallback.invoke();
        if(hideKeyboard) {
            ViewExtKt.hideKeyboard(editText);
        }

        return true;
    }

}
