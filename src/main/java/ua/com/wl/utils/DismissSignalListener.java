/*
 * Behaves exactly like DismissFlagListener: each dismissal sets Boolean true on the u_2 given to
 * the constructor, and it is never reset here.
 */
package ua.com.wl.utils;

import android.content.DialogInterface;

import androidx.lifecycle.u_2;

public final class DismissSignalListener implements DialogInterface.OnDismissListener {
    public final u_2 dismiss;

    public DismissSignalListener(u_2 dismiss) {
        this.dismiss = dismiss;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        u_2 dismiss = this.dismiss;
        dismiss.setValue(Boolean.valueOf(true));
    }
}
