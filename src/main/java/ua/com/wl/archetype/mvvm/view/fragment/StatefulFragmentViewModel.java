/*
 * Fragment-scope view model that keeps the SavedStateHandle it is built with, so subclasses can
 * read and write saved values.
 */
package ua.com.wl.archetype.mvvm.view.fragment;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;

import nc.BaseAndroidViewModel;
import app.ui.BaseViewModel;

public class StatefulFragmentViewModel extends BaseAndroidViewModel implements BaseViewModel {

    /**
     * Public and final, so it always refers to the handle passed to the constructor.
     */
    public final SavedStateHandle savedState;

    public StatefulFragmentViewModel(
        @NonNull Application application,
        @NonNull SavedStateHandle savedStateHandle
    ) {
        super(application);
        this.savedState = savedStateHandle;
    }

}
