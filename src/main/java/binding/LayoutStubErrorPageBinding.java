package binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.state.ViewState;
import ua.com.wl.dongustavo.R;

/** layout_stub_error_page: shows the failure's message when visible; retry runs the listener. */
public class LayoutStubErrorPageBinding extends ErrorPageBinding {
    public final TextView messageText;
    public final View retryButton;

    public LayoutStubErrorPageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        messageText = root.findViewById(R.id.error_message_text);
        retryButton = root.findViewById(R.id.error_retry_button);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        getRoot().setVisibility(errorVisibility);
        if (viewState instanceof ViewState.Failure) {
            messageText.setText(((ViewState.Failure<?>) viewState).getErrorMessage(getRoot().getContext()));
        }
        retryButton.setOnClickListener(onRetryClick);
    }
}
