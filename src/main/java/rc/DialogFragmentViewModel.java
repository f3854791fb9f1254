package rc;

import app.ui.BaseViewModel;

/** A view model that observes its dialog fragment's lifecycle. */
public interface DialogFragmentViewModel extends BaseViewModel {
}
