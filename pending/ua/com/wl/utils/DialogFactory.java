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
import com.afollestad.materialdialogs.c_2;
import com.afollestad.materialdialogs.internal.list.d;
import com.afollestad.materialdialogs.internal.message.DialogContentLayout;
import com.afollestad.materialdialogs.lifecycle.LifecycleExtKt;
import com.facebook.appevents.ml.e_2;
import com.google.android.play.core.assetpacks.c1_2;

import java.util.List;
import java.util.Objects;

import jb.l_2;
import jb.p_2;
import jb.q_2;
import ua.com.wl.dongustavo.R;

/**
 * Each builder configures a dialog, calls show() and returns the dialog already visible.
 */
public final class DialogFactory {
    public static c_2 showMessageDialog(Context context, String title, String message, boolean cancelable, boolean canceledOnTouchOutside, String positiveText, l_2 positiveAction, String negativeText, l_2 negativeAction, int mask) {
        // each set bit of mask replaces the matching argument with its default value
        String dialogTitle = (mask & 2) != 0 ? null : title;
        String dialogMessage = (mask & 4) != 0 ? null : message;
        boolean isCancelable = (mask & 8) != 0 ? true : cancelable;
        boolean isCanceledOnTouchOutside = (mask & 16) != 0 ? true : canceledOnTouchOutside;
        String positiveButtonText = (mask & 32) != 0 ? null : positiveText;
        l_2 positiveCallback = (mask & 64) != 0 ? null : positiveAction;
        String negativeButtonText = (mask & 128) != 0 ? null : negativeText;
        l_2 negativeCallback = (mask & 256) != 0 ? null : negativeAction;
        c_2 dialog = new c_2(context, null, 2);
        if (context instanceof LifecycleOwner) {
            LifecycleExtKt.a(dialog, (LifecycleOwner) context);
        }
        if (dialogTitle != null) {
            c_2.g(dialog, (Integer) null, dialogTitle, 1);
        }
        if (dialogMessage != null) {
            c1_2 util = c1_2.t;
            util.k("message", dialogMessage, null);
            DialogContentLayout contentLayout = dialog.x.getContentLayout();
            Typeface bodyFont = dialog.u;
            Objects.requireNonNull(contentLayout);
            contentLayout.a(false);
            // the message view is inflated once and reused
            if (contentLayout.s == null) {
                ViewGroup scrollFrame = contentLayout.r;
                if (scrollFrame == null) {
                    e_2.N();
                    throw null;
                }
                TextView view = (TextView) c1_2.P(contentLayout, R.layout.md_dialog_stub_message, scrollFrame);
                ViewGroup frame = contentLayout.r;
                if (frame == null) {
                    e_2.N();
                    throw null;
                }
                frame.addView(view);
                contentLayout.s = view;
            }
            TextView messageView = contentLayout.s;
            if (messageView == null) {
                e_2.N();
                throw null;
            }
            if (bodyFont != null) {
                messageView.setTypeface(bodyFont);
            }
            util.d0(messageView, dialog.E, R.attr.md_color_content, null);
            Context windowContext = dialog.E;
            e_2.j(windowContext, "context");
            // Line spacing comes from the theme attribute md_line_spacing_body, with 1.1 as the
            // fallback. Recycling in finally releases the array even if reading fails.
            TypedArray array = windowContext.getTheme().obtainStyledAttributes(new int[]{R.attr.md_line_spacing_body});
            float lineSpacing;
            try {
                lineSpacing = array.getFloat(0, 1.1F);
            } finally {
                array.recycle();
            }
            messageView.setLineSpacing(0.0F, lineSpacing);
            messageView.setText(dialogMessage);
        }
        dialog.b(isCancelable);
        dialog.a(isCanceledOnTouchOutside);
        // Buttons appear only with non-null text, so a callback given without text is dropped.
        if (positiveButtonText != null) {
            c_2.d(dialog, (Integer) null, positiveButtonText, positiveCallback, 1);
        }
        if (negativeButtonText != null) {
            c_2.e(dialog, (Integer) null, negativeButtonText, negativeCallback, 1);
        }
        dialog.show();
        return dialog;
    }

    public static c_2 showInputDialog(Context context, String title, int inputType, String hint, String prefill, boolean allowEmpty, boolean hideKeyboard, p_2 input, boolean cancelable, boolean canceledOnTouchOutside, String positiveText, l_2 positiveAction, String negativeText, l_2 negativeAction, int mask) {
        // Same default-mask scheme as showMessageDialog, one bit per parameter counting from 2 for
        // title, which makes negativeText 4096.
        String title2 = (mask & 2) != 0 ? null : title;
        // Default input type 1 is InputType.TYPE_CLASS_TEXT.
        int inputType2 = (mask & 4) != 0 ? 1 : inputType;
        String hint2 = (mask & 8) != 0 ? null : hint;
        String prefill2 = (mask & 16) != 0 ? null : prefill;
        boolean allowEmpty2 = (mask & 32) != 0 ? false : allowEmpty;
        boolean hideKeyboard2 = (mask & 64) != 0 ? false : hideKeyboard;
        p_2 input2 = (mask & 128) != 0 ? null : input;
        boolean cancelable2 = (mask & 256) != 0 ? true : cancelable;
        boolean canceledOnTouchOutside2 = (mask & 512) != 0 ? true : canceledOnTouchOutside;
        String negativeButtonText = (mask & 4096) != 0 ? null : negativeText;
        c_2 dialog = new c_2(context, null, 2);
        if (context instanceof LifecycleOwner) {
            LifecycleExtKt.a(dialog, (LifecycleOwner) context);
        }
        if (title2 != null) {
            c_2.g(dialog, (Integer) null, title2, 1);
        }
        com.afollestad.materialdialogs.input.a_2.c(dialog, hint2, null,
                prefill2, null, inputType2,
                null, hideKeyboard2, allowEmpty2,
                input2, 42);
        dialog.b(cancelable2);
        dialog.a(canceledOnTouchOutside2);
        // The text-change listener is attached only when a negative button is added.
        if (negativeButtonText != null) {
            c_2.e(dialog, (Integer) null, negativeButtonText, null, 1);
            EditText inputField = com.afollestad.materialdialogs.input.a_2.a(dialog);
            inputField.addTextChangedListener(new com.afollestad.materialdialogs.utils.b_2(new DialogUtilsKt$showInputFieldDialog$1$1(allowEmpty2, dialog)));
        }
        dialog.show();
        return dialog;
    }

    public static c_2 showProgressDialog(Context context, String title, String message, boolean cancelable, boolean canceledOnTouchOutside, String positiveText, l_2 positiveAction, int mask) {
        // Unlike the other builders, the cancel flags default to false here.
        String message2 = (mask & 4) != 0 ? null : message;
        boolean cancelable2 = (mask & 8) != 0 ? false : cancelable;
        boolean canceledOnTouchOutside2 = (mask & 16) != 0 ? false : canceledOnTouchOutside;
        c_2 dialog = new c_2(context, null, 2);
        if (context instanceof LifecycleOwner) {
            LifecycleExtKt.a(dialog, (LifecycleOwner) context);
        }
        // Without a message no custom view is set, so the dialog has no progress layout.
        if (message2 != null) {
            com.afollestad.materialdialogs.customview.a_2.a(dialog, R.layout.progress_dialog_item, null, false, false, false, false, 58);
            ((AppCompatTextView) com.afollestad.materialdialogs.customview.a_2.b(dialog).findViewById(R.id.progress_message_text_view)).setText(message2);
        }
        dialog.b(cancelable2);
        dialog.a(canceledOnTouchOutside2);
        dialog.show();
        return dialog;
    }

    public static c_2 showSingleChoiceDialog(Context context, String title, int selectedIndex, List variants, boolean dismissOnItemClick, q_2 selection, boolean cancelable, boolean canceledOnTouchOutside, String positiveText, l_2 positiveAction, String negativeText, l_2 negativeAction, int mask) {
        String title2 = (mask & 2) != 0 ? null : title;
        // The default of -1 means no item is preselected.
        int previousSelectedIndex = (mask & 4) != 0 ? -1 : selectedIndex;
        // Bit 8 is skipped because variants has no default and is always taken as given.
        boolean dismissOnItemClick2 = (mask & 16) != 0 ? false : dismissOnItemClick;
        q_2 callback = (mask & 32) != 0 ? null : selection;
        boolean cancelable2 = (mask & 64) != 0 ? true : cancelable;
        boolean canceledOnTouchOutside2 = (mask & 128) != 0 ? true : canceledOnTouchOutside;
        e_2.i(variants, "variants");
        c_2 dialog = new c_2(context, null, 2);
        if (context instanceof LifecycleOwner) {
            LifecycleExtKt.a(dialog, (LifecycleOwner) context);
        }
        if (title2 != null) {
            c_2.g(dialog, (Integer) null, title2, 1);
        }
        if (!(previousSelectedIndex < -1 && previousSelectedIndex >= variants.size())) {
            if (com.facebook.internal.e_2.H(dialog) == null) {
                com.google.android.play.core.appupdate.t_2.B(dialog, WhichButton.POSITIVE, previousSelectedIndex > -1);
                d newAdapter = new d(dialog, variants, null, previousSelectedIndex, dismissOnItemClick2, callback);
                com.facebook.internal.e_2.s(dialog, newAdapter, null, 2);
            } else {
                Log.w("MaterialDialogs", "Prefer calling updateListItemsSingleChoice(...) over listItemsSingleChoice(...) again.");
                RecyclerView.Adapter adapter = com.facebook.internal.e_2.H(dialog);
                if (!(adapter instanceof d)) {
                    throw new IllegalStateException("updateListItemsSingleChoice(...) can't be used before you've created a single choice list dialog.".toString());
                }
                d singleChoiceAdapter = d.class.cast(adapter);
                Objects.requireNonNull(singleChoiceAdapter);
                singleChoiceAdapter.g = variants;
                if (callback != null) {
                    singleChoiceAdapter.i = callback;
                }
                singleChoiceAdapter.a.b();
            }
            dialog.b(cancelable2);
            dialog.a(canceledOnTouchOutside2);
            dialog.show();
            return dialog;
        }
        throw new IllegalArgumentException(("Initial selection " + previousSelectedIndex + " must be between -1 and the size of your items array " + variants.size()).toString());
    }

    /**
     * No mask here: every argument is used as given, and a null title or button text leaves that
     * part out.
     */
    public static final c_2 showCustomViewDialog(Context windowContext, final String title, final int customView, final boolean cancelable, final boolean canceledOnTouchOutside, final String positiveButtonText, final l_2<? super c_2, kotlin.m_2> positiveCallback, final String negativeButtonText, final l_2<? super c_2, kotlin.m_2> negativeCallback) {
        e_2.i(windowContext, "windowContext");
        final c_2 dialog = new c_2(windowContext, null, 2);
        if (windowContext instanceof LifecycleOwner) {
            LifecycleExtKt.a(dialog, (LifecycleOwner) windowContext);
        }
        if (title != null) {
            c_2.g(dialog, (Integer) null, title, 1);
        }
        com.afollestad.materialdialogs.customview.a_2.a(dialog, customView, null, false, false, false, false, 62);
        dialog.b(cancelable);
        dialog.a(canceledOnTouchOutside);
        if (positiveButtonText != null) {
            c_2.d(dialog, (Integer) null, positiveButtonText, positiveCallback, 1);
        }
        if (negativeButtonText != null) {
            c_2.e(dialog, (Integer) null, negativeButtonText, negativeCallback, 1);
        }
        dialog.show();
        return dialog;
    }

    /**
     * Bits 8 and 16 force both cancel flags to true, and bit 128 drops negativeText. Title and
     * positive button are passed as null, so the dialog never shows them, and the negative button
     * gets no callback.
     */
    public static c_2 showDefaultDialog(Context context, String title, int customView, boolean cancelable, boolean canceledOnTouchOutside, String positiveText, l_2 positiveAction, String negativeText, l_2 negativeAction, int mask) {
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
