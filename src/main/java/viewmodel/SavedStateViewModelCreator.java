package viewmodel;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

/** Builds a view model from the screen's arguments and its saved state. */
public interface SavedStateViewModelCreator<VM extends ViewModel> {
    VM create(Bundle bundle, SavedStateHandle handle);
}
