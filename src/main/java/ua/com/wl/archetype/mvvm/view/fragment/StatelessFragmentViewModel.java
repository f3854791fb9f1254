/*
 * Fragment-scope view model built with only the application and implementing BaseViewModel, with
 * no saved-state handle.
 */
package ua.com.wl.archetype.mvvm.view.fragment;

import android.app.Application;

import androidx.annotation.NonNull;

import nc.BaseAndroidViewModel;
import app.ui.BaseViewModel;

public class StatelessFragmentViewModel extends BaseAndroidViewModel implements BaseViewModel {

    public StatelessFragmentViewModel(@NonNull Application application) {
        super(application);
    }

}
