/*
 * Wraps an error page's message text and retry button behind small setters. setErrorVisibility and
 * setOnRetryClick forward to setRootVisibility and setClickListener, and setViewState takes its
 * text from a failure state.
 */
package binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/** The full-page error stub (layout_stub_error_page): a message and a retry button; hidden until shown. */
public abstract class ErrorPageBinding extends ViewDataBinding {
    public final MaterialTextView errorMessage;
    public final MaterialButton retryButton;

    public ErrorPageBinding(Object bindingComponent, View root, int localFieldCount, MaterialTextView errorMessage,
            MaterialButton retryButton) {
        super(bindingComponent, root, localFieldCount);
        this.errorMessage = errorMessage;
        this.retryButton = retryButton;
    }

    public void setMessage(String message) {
        errorMessage.setText(message);
    }

    /**
     * Affects the whole page's root view, not only the message or the button.
     */
    public void setRootVisibility(int visibility) {
        getRoot().setVisibility(visibility);
    }

    public void setClickListener(View.OnClickListener listener) {
        retryButton.setOnClickListener(listener);
    }

    public void setViewState(app.state.ViewState<?> viewState) {
        // Only a Failure state updates the text; any other state, including null, leaves the
        // previous message shown.
        if (viewState instanceof app.state.ViewState.Failure) {
            // The message is resolved with the root view's context.
            setMessage(((app.state.ViewState.Failure<?>) viewState).getErrorMessage(getRoot().getContext()));
        }
    }

    public void setErrorVisibility(int visibility) {
        setRootVisibility(visibility);
    }

    public void setOnRetryClick(View.OnClickListener listener) {
        setClickListener(listener);
    }
}
