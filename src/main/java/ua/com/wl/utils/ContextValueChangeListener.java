/*
 * NumberPicker listener that calls PermissionUtils.hideKeyboard with the Context captured at
 * construction on every value change; the old and new values are not read.
 */
package ua.com.wl.utils;

import android.content.Context;
import android.widget.NumberPicker;

public final class ContextValueChangeListener implements NumberPicker.OnValueChangeListener {
    public final Context context;

    public ContextValueChangeListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        PermissionUtils.hideKeyboard(context);
    }
}
