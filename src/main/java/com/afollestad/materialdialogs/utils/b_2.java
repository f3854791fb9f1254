/*
 * Adapts a Kotlin function to Android's TextWatcher, so a listener reacts to each edit with the
 * current text.
 */
package com.afollestad.materialdialogs.utils;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.functions.Function1;

/** A text watcher that passes each changed text to the action. */
public final class b_2 implements TextWatcher {
    private final Function1<? super CharSequence, ?> action;

    public b_2(Function1<? super CharSequence, ?> action) {
        this.action = action;
    }

    /**
     * Left empty because TextWatcher requires all three callbacks.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs during each change, with the text already updated; the action's return value is
        // discarded.
        action.invoke(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
