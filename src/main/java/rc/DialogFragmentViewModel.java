package rc;

import app.ui.BaseViewModel;

/** A view model that observes its dialog fragment's lifecycle (bound by base.BaseBindingDialogFragment). */
public interface DialogFragmentViewModel extends BaseViewModel {
}
