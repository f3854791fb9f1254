/*
 * On every dialog dismissal, sets Boolean true on the u_2 passed to the constructor; nothing in
 * this class sets it back to false.
 */
package ua.com.wl.utils;

import android.content.DialogInterface;

import androidx.lifecycle.u_2;

public final class DismissFlagListener implements DialogInterface.OnDismissListener {
    public final u_2 dismiss;

    public DismissFlagListener(u_2 dismiss) {
        this.dismiss = dismiss;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        u_2 dismiss = this.dismiss;
        dismiss.setValue(Boolean.valueOf(true));
    }
}
