/*
 * Callbacks BaseBindingFragment forwards to its view model, plus release on view teardown and init
 * after binding.
 */
package app.ui;

import androidx.lifecycle.DefaultLifecycleObserver;

public interface BaseViewModel extends DefaultLifecycleObserver {
    void onPause();

    void onStop();

    void onStart();

    void onResume();

    void onDestroy();

    void release();

    void init();
}
