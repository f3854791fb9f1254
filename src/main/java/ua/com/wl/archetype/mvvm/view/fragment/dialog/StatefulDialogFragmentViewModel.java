/*
 * Dialog-fragment view model implementing DialogFragmentViewModel; its constructor takes the
 * application plus a SavedStateHandle, for saved-state construction.
 */
package ua.com.wl.archetype.mvvm.view.fragment.dialog;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;

import nc.BaseAndroidViewModel;
import rc.DialogFragmentViewModel;

public class StatefulDialogFragmentViewModel
    extends BaseAndroidViewModel implements DialogFragmentViewModel
{

    public StatefulDialogFragmentViewModel(
        @NonNull Application application,
        @NonNull SavedStateHandle savedStateHandle
    ) {
        super(application);
    }

}
