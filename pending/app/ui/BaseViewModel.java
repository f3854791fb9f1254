package app.ui;

import androidx.lifecycle.h_2;

/**
 * Lifecycle hooks that the binding fragment forwards to its view model.
 */
public interface BaseViewModel extends h_2 {
    void onPause();

    void onStop();

    void onStart();

    void onResume();

    void onDestroy();

    void release();

    void init();
}
