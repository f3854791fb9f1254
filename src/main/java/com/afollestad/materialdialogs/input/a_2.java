/*
 * Static Java entry points into the Material Dialogs input extensions: c adds a text field with
 * hint, prefill, input type, length limit and callback, and a reads that field back.
 */
package com.afollestad.materialdialogs.input;

import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The app's input dialog helpers; the trailing int is a default-argument mask. */
public final class a_2 {
    /**
     * No instances; static use only.
     */
    private a_2() {
    }

    /**
     * The callback receives the dialog and the entered text.
     */
    public static MaterialDialog c(MaterialDialog dialog, String hint, Integer hintRes, CharSequence prefill, Integer prefillRes,
                                   int inputType, Integer maxLength, boolean waitForPositiveButton, boolean allowEmpty,
                                   Function2<? super MaterialDialog, ? super CharSequence, Unit> callback, int mask) {
        return DialogInputExtKt.input(dialog, hint, hintRes, prefill, prefillRes, inputType, maxLength, waitForPositiveButton, allowEmpty, callback);
    }

    /**
     * The EditText set up by c, for reading or changing its text directly.
     */
    public static EditText a(MaterialDialog dialog) {
        return DialogInputExtKt.getInputField(dialog);
    }
}
