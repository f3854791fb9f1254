package binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.state.ViewState;

/** The included error page (layout_stub_error_page): the failed state's message and a retry button. */
public abstract class ErrorPageBinding extends ViewDataBinding {
    public ViewState<?> viewState;
    public int errorVisibility;
    public View.OnClickListener onRetryClick;

    public ErrorPageBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public void setViewState(ViewState<?> viewState) {
        this.viewState = viewState;
        requestRebind();
    }

    public void setErrorVisibility(int errorVisibility) {
        this.errorVisibility = errorVisibility;
        requestRebind();
    }

    public void setOnRetryClick(View.OnClickListener onRetryClick) {
        this.onRetryClick = onRetryClick;
        requestRebind();
    }
}
