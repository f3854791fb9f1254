/*
 * Builds and shows MaterialDialog popups for messages, text input, progress, single choice and
 * custom layouts. The mask-taking methods first turn each set bit into a default for one argument.
 * Then every builder follows one sequence: create the dialog, tie it to the Context when the
 * Context is a LifecycleOwner, add the title, content and buttons, set cancel behaviour, and only
 * then call show(). Each returns the shown dialog so callers can dismiss or update it.
 */
package ua.com.wl.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.list.DialogSingleChoiceExtKt;
import com.afollestad.materialdialogs.lifecycle.LifecycleExtKt;
import com.facebook.appevents.ml.e_2;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import ua.com.wl.dongustavo.R;

public final class DialogFactory {
    /**
     * Bits 2 through 256 map in order to title through negativeAction. With mask 6, for example,
     * both title and message become null, so the dialog shows only its buttons.
     */
    public static MaterialDialog showMessageDialog(Context context, String title, String message, boolean cancelable, boolean canceledOnTouchOutside, String positiveText, Function1 positiveAction, String negativeText, Function1 negativeAction, int mask) {
        // each set bit of mask replaces the matching argument with its default value
        String dialogTitle = (mask & 2) != 0 ? null : title;
        String dialogMessage = (mask & 4) != 0 ? null : message;
        boolean isCancelable = (mask & 8) != 0 ? true : cancelable;
        boolean isCanceledOnTouchOutside = (mask & 16) != 0 ? true : canceledOnTouchOutside;
        String positiveButtonText = (mask & 32) != 0 ? null : positiveText;
        Function1 positiveCallback = (mask & 64) != 0 ? null : positiveAction;
        String negativeButtonText = (mask & 128) != 0 ? null : negativeText;
        Function1 negativeCallback = (mask & 256) != 0 ? null : negativeAction;
        MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR());
        // Binding to the LifecycleOwner ties the dialog to that screen's lifecycle; other contexts
        // get no binding.
        if (context instanceof LifecycleOwner) {
            LifecycleExtKt.lifecycleOwner(dialog, (LifecycleOwner) context);
        }
        if (dialogTitle != null) {
            dialog.title(null, dialogTitle);
        }
        if (dialogMessage != null) {
            dialog.message(null, dialogMessage, null);
        }
        // The cancel flags are always applied, and a masked bit means true here.
        dialog.cancelable(isCancelable);
        dialog.cancelOnTouchOutside(isCanceledOnTouchOutside);
        if (positiveButtonText != null) {
            dialog.positiveButton(null, positiveButtonText, positiveCallback);
        }
        if (negativeButtonText != null) {
            dialog.negativeButton(null, negativeButtonText, negativeCallback);
        }
        // show() comes last so the dialog appears fully configured.
        dialog.show();
        return dialog;
    }

    /**
     * Bits 2 through 4096 map in order to title through negativeText. Masked bits give null texts,
     * input type 1, false for allowEmpty and hideKeyboard, and true for both cancel flags.
     */
    public static MaterialDialog showInputDialog(Context context, String title, int inputType, String hint, String prefill, boolean allowEmpty, boolean hideKeyboard, Function2 input, boolean cancelable, boolean canceledOnTouchOutside, String positiveText, Function1 positiveAction, String negativeText, Function1 negativeAction, int mask) {
        String title2 = (mask & 2) != 0 ? null : title;
        int inputType2 = (mask & 4) != 0 ? 1 : inputType;
        String hint2 = (mask & 8) != 0 ? null : hint;
        String prefill2 = (mask & 16) != 0 ? null : prefill;
        boolean allowEmpty2 = (mask & 32) != 0 ? false : allowEmpty;
        boolean hideKeyboard2 = (mask & 64) != 0 ? false : hideKeyboard;
        Function2 input2 = (mask & 128) != 0 ? null : input;
        boolean cancelable2 = (mask & 256) != 0 ? true : cancelable;
        boolean canceledOnTouchOutside2 = (mask & 512) != 0 ? true : canceledOnTouchOutside;
        String positiveButtonText = (mask & 1024) != 0 ? null : positiveText;
        Function1 positiveCallback = (mask & 2048) != 0 ? null : positiveAction;
        String negativeButtonText = (mask & 4096) != 0 ? null : negativeText;
        MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR());
        if (context instanceof LifecycleOwner) {
            LifecycleExtKt.lifecycleOwner(dialog, (LifecycleOwner) context);
        }
        if (title2 != null) {
            dialog.title(null, title2);
        }
        com.afollestad.materialdialogs.input.a_2.c(dialog, hint2, null,
                prefill2, null, inputType2,
                null, hideKeyboard2, allowEmpty2,
                input2, 42);
        dialog.cancelable(cancelable2);
        dialog.cancelOnTouchOutside(canceledOnTouchOutside2);
        if (positiveButtonText != null) {
            dialog.positiveButton(null, positiveButtonText, positiveCallback);
        }
        // The negative button gets no callback, and the text listener is attached only in this
        // branch. On text changes it enables the positive button when allowEmpty2 is set or the
        // field holds at least one character, so with allowEmpty2 false, clearing the field
        // disables that button.
        if (negativeButtonText != null) {
            dialog.negativeButton(null, negativeButtonText, null);
            EditText inputField = com.afollestad.materialdialogs.input.a_2.a(dialog);
            inputField.addTextChangedListener(new com.afollestad.materialdialogs.utils.b_2(text -> {
                DialogActionExtKt.setActionButtonEnabled(dialog, WhichButton.POSITIVE, allowEmpty2 || text.length() > 0);
                return Unit.INSTANCE;
            }));
        }
        dialog.show();
        return dialog;
    }

    /**
     * Only message and the two cancel flags read the mask (bits 4, 8 and 16). Here masked cancel
     * flags become false rather than true as in the other builders.
     */
    public static MaterialDialog showProgressDialog(Context context, String title, String message, boolean cancelable, boolean canceledOnTouchOutside, String positiveText, Function1 positiveAction, int mask) {
        String message2 = (mask & 4) != 0 ? null : message;
        boolean cancelable2 = (mask & 8) != 0 ? false : cancelable;
        boolean canceledOnTouchOutside2 = (mask & 16) != 0 ? false : canceledOnTouchOutside;
        MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR());
        if (context instanceof LifecycleOwner) {
            LifecycleExtKt.lifecycleOwner(dialog, (LifecycleOwner) context);
        }
        // With a message, the progress_dialog_item layout becomes the custom view and its
        // progress_message_text_view shows the text. Without a message, the dialog gets no custom
        // view.
        if (message2 != null) {
            com.afollestad.materialdialogs.customview.a_2.a(dialog, R.layout.progress_dialog_item, null, false, false, false, false, 58);
            ((AppCompatTextView) com.afollestad.materialdialogs.customview.a_2.b(dialog).findViewById(R.id.progress_message_text_view)).setText(message2);
        }
        dialog.cancelable(cancelable2);
        dialog.cancelOnTouchOutside(canceledOnTouchOutside2);
        dialog.show();
        return dialog;
    }

    /**
     * Bits 2, 4 and 16 through 2048 map to title, selectedIndex and dismissOnItemClick through
     * negativeAction; variants, the argument between them, has no bit. A masked selectedIndex
     * becomes -1, which is passed as the initial selection.
     */
    public static MaterialDialog showSingleChoiceDialog(Context context, String title, int selectedIndex, List variants, boolean dismissOnItemClick, Function3 selection, boolean cancelable, boolean canceledOnTouchOutside, String positiveText, Function1 positiveAction, String negativeText, Function1 negativeAction, int mask) {
        String title2 = (mask & 2) != 0 ? null : title;
        int previousSelectedIndex = (mask & 4) != 0 ? -1 : selectedIndex;
        boolean dismissOnItemClick2 = (mask & 16) != 0 ? false : dismissOnItemClick;
        Function3 callback = (mask & 32) != 0 ? null : selection;
        boolean cancelable2 = (mask & 64) != 0 ? true : cancelable;
        boolean canceledOnTouchOutside2 = (mask & 128) != 0 ? true : canceledOnTouchOutside;
        String positiveButtonText = (mask & 256) != 0 ? null : positiveText;
        Function1 positiveCallback = (mask & 512) != 0 ? null : positiveAction;
        String negativeButtonText = (mask & 1024) != 0 ? null : negativeText;
        Function1 negativeCallback = (mask & 2048) != 0 ? null : negativeAction;
        e_2.i(variants, "variants");
        MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR());
        if (context instanceof LifecycleOwner) {
            LifecycleExtKt.lifecycleOwner(dialog, (LifecycleOwner) context);
        }
        if (title2 != null) {
            dialog.title(null, title2);
        }
        if (!(previousSelectedIndex < -1 && previousSelectedIndex >= variants.size())) {
            DialogSingleChoiceExtKt.listItemsSingleChoice(dialog, null, variants, null, previousSelectedIndex, dismissOnItemClick2, -1, -1, callback);
            dialog.cancelable(cancelable2);
            dialog.cancelOnTouchOutside(canceledOnTouchOutside2);
            if (positiveButtonText != null) {
                dialog.positiveButton(null, positiveButtonText, positiveCallback);
            }
            if (negativeButtonText != null) {
                dialog.negativeButton(null, negativeButtonText, negativeCallback);
            }
            dialog.show();
            return dialog;
        }
        throw new IllegalArgumentException(("Initial selection " + previousSelectedIndex + " must be between -1 and the size of your items array " + variants.size()).toString());
    }

    /**
     * Every argument is used as given, with no mask. A null title or button text leaves that part
     * out, and the body is inflated from the customView layout resource.
     */
    public static final MaterialDialog showCustomViewDialog(Context windowContext, final String title, final int customView, final boolean cancelable, final boolean canceledOnTouchOutside, final String positiveButtonText, final Function1<? super MaterialDialog, Unit> positiveCallback, final String negativeButtonText, final Function1<? super MaterialDialog, Unit> negativeCallback) {
        e_2.i(windowContext, "windowContext");
        final MaterialDialog dialog = new MaterialDialog(windowContext, MaterialDialog.getDEFAULT_BEHAVIOR());
        if (windowContext instanceof LifecycleOwner) {
            LifecycleExtKt.lifecycleOwner(dialog, (LifecycleOwner) windowContext);
        }
        if (title != null) {
            dialog.title(null, title);
        }
        com.afollestad.materialdialogs.customview.a_2.a(dialog, customView, null, false, false, false, false, 62);
        dialog.cancelable(cancelable);
        dialog.cancelOnTouchOutside(canceledOnTouchOutside);
        if (positiveButtonText != null) {
            dialog.positiveButton(null, positiveButtonText, positiveCallback);
        }
        if (negativeButtonText != null) {
            dialog.negativeButton(null, negativeButtonText, negativeCallback);
        }
        dialog.show();
        return dialog;
    }

    /**
     * Bits 8, 16 and 128 reset cancelable, canceledOnTouchOutside and negativeText as in
     * showMessageDialog. Only customView, the cancel flags and negativeText are forwarded, so the
     * dialog has no title, no positive button, and a negative button with no callback.
     */
    public static MaterialDialog showDefaultDialog(Context context, String title, int customView, boolean cancelable, boolean canceledOnTouchOutside, String positiveText, Function1 positiveAction, String negativeText, Function1 negativeAction, int mask) {
        if ((mask & (1 << 3)) != 0) {
            cancelable = true;
        }
        if ((mask & (1 << 4)) != 0) {
            canceledOnTouchOutside = true;
        }
        if ((mask & (1 << 7)) != 0) {
            negativeText = null;
        }
        return showCustomViewDialog(context, null, customView, cancelable, canceledOnTouchOutside, null, null, negativeText, null);
    }
}
