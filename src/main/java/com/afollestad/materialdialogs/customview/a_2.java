/*
 * Static Java entry points that forward to the Material Dialogs custom-view extensions.
 */
package com.afollestad.materialdialogs.customview;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/** The app's custom-view dialog helpers; the trailing int is a default-argument mask. */
public final class a_2 {
    /**
     * No instances; only the static methods are used.
     */
    private a_2() {
    }

    public static MaterialDialog a(MaterialDialog dialog, Integer layout, View view, boolean scrollable,
                                   boolean noVerticalPadding, boolean horizontalPadding, boolean wrapContent, int mask) {
        // Returns the dialog that customView returns, so calls can be chained.
        return DialogCustomViewExtKt.customView(dialog, layout, view, scrollable, noVerticalPadding, horizontalPadding, wrapContent);
    }

    public static View b(MaterialDialog dialog) {
        // Reads back the view that customView placed in this dialog.
        return DialogCustomViewExtKt.getCustomView(dialog);
    }
}
