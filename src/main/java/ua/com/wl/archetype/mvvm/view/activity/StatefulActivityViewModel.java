/*
 * Activity-scope view model built with the application and implementing ActivityViewModel; its
 * constructor also accepts a SavedStateHandle, the shape used for saved-state construction.
 */
package ua.com.wl.archetype.mvvm.view.activity;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;

import nc.BaseAndroidViewModel;
import pc.ActivityViewModel;

public class StatefulActivityViewModel extends BaseAndroidViewModel implements ActivityViewModel {

    public StatefulActivityViewModel(
        @NonNull Application application,
        @NonNull SavedStateHandle savedStateHandle
    ) {
        super(application);
    }

}
