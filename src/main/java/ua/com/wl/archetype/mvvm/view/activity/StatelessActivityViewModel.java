/*
 * Activity-scope view model that needs only the application, with no saved-state handle in its
 * constructor.
 */
package ua.com.wl.archetype.mvvm.view.activity;

import android.app.Application;

import androidx.annotation.NonNull;

import nc.BaseAndroidViewModel;
import pc.ActivityViewModel;

public class StatelessActivityViewModel extends BaseAndroidViewModel implements ActivityViewModel {

    public StatelessActivityViewModel(@NonNull Application application) {
        super(application);
    }

}
