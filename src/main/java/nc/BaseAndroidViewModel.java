package nc;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.AndroidViewModel;

/** Application-scoped view model with the lifecycle hooks the binding screens forward to it. */
public class BaseAndroidViewModel extends AndroidViewModel implements Observable {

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

    /** The bindings register their view model and listen for its changes. */
    private final PropertyChangeRegistry callbacks = new PropertyChangeRegistry();

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.remove(callback);
    }
}
