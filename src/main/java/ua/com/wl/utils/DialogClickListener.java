/*
 * One click-listener class with two roles chosen by type. With type 0, the target is a
 * BottomSheetDialog that gets dismissed; with any other type, it is a Function0 that gets invoked.
 */
package ua.com.wl.utils;

import android.view.View;

import com.facebook.appevents.ml.e_2;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.functions.Function0;

public final class DialogClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Its runtime class must match type. Otherwise the cast in onClick throws ClassCastException
     * on the first click.
     */
    public final Object target;

    public DialogClickListener(Object handler, int type) {
        this.type = type;
        this.target = handler;
    }

    @Override
    public final void onClick(View it) {
        switch (this.type) {
            case 0:
                BottomSheetDialog dialog = (BottomSheetDialog) this.target;
                e_2.i(dialog, "$dialog");
                dialog.dismiss();
                break;
            default:
                Function0 handler = (Function0) this.target;
                e_2.i(handler, "$handler");
                handler.invoke();
                break;
        }
    }
}
