package pc;

import androidx.lifecycle.DefaultLifecycleObserver;

/** A view model that observes its activity's lifecycle. */
public interface ActivityViewModel extends DefaultLifecycleObserver {
}
