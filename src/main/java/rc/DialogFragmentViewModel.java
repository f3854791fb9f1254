package rc;

import androidx.lifecycle.DefaultLifecycleObserver;

/** A view model that observes its dialog fragment's lifecycle. */
public interface DialogFragmentViewModel extends DefaultLifecycleObserver {
}
