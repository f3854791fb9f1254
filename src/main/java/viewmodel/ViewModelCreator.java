package viewmodel;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;

/** Builds a view model from the screen's arguments. */
public interface ViewModelCreator<VM extends ViewModel> {
    VM create(Bundle bundle);
}
