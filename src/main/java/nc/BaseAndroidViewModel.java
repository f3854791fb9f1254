package nc;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

/** Application-scoped view model with the lifecycle hooks the binding screens forward to it. */
public class BaseAndroidViewModel extends AndroidViewModel {

    public BaseAndroidViewModel(@NonNull Application application) {
        super(application);
    }

    public void init() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void release() {
    }
}
