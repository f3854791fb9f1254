/*
 * Is a single LiveData observer class with two uses, chosen by the mode fixed at construction.
 * With mode 0 the payload is a Context, and each status value is rebroadcast as an intent. With
 * any other mode the target is a RubricsFragment, which receives each emitted list together with
 * the RubricsBinding payload.
 */
package ua.com.wl.data.system;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Observer;

import binding.RubricsBinding;

import java.util.List;

import ua.com.wl.presentation.screens.offers.rubrics.RubricsFragment;

public final class ForwardingObserver
implements Observer {
    public final int mode;
    public final Object target;
    public final Object payload;

    public ForwardingObserver(Object target, Object payload, int mode) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onChanged(Object object) {
        // mode 0 broadcasts connectivity changes, any other mode forwards rubrics to the fragment
        if (this.mode != 0) {
            ((RubricsFragment)this.target).observeRubrics((RubricsBinding)this.payload, (List)object);
        } else {
            Context context = (Context)this.payload;
            NetworkHelper.Status status = (NetworkHelper.Status)object;
            Intent intent = new Intent();
            intent.setAction("ua.com.wl.CONNECTIVITY_CHANGE");
            // The extra carries the enum constant's name, for example "LOST", so receivers get a
            // string rather than the enum.
            intent.putExtra("CONNECTIVITY_STATUS", status.name());
            context.sendBroadcast(intent);
        }
    }
}
