/*
 * Binds a list error stub, a layout with an icon and a message that shows a paging failure and
 * whose visibility comes from an index. Setters store the view state or the index, set a dirty bit
 * and ask for a rebind. executeBindings later takes and clears the bits under the lock and
 * refreshes only the views those bits touch. A failure's throwable becomes an API error type,
 * which a switch map turns into one case that picks both the drawable and the string.
 */
package binding;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import androidx.appcompat.content.res.AppCompatResources;
import errors.ErrorsKt;
import app.state.PagingUiState;
import ua.com.wl.dlp.domain.exceptions.api.ApiErrorType;
import ua.com.wl.dlp.domain.exceptions.api.ApiException;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.views.binding.ApiErrorSwitchMaps;

public class ErrorStubBinding extends LayoutStubErrorListBinding  {

    /**
     * Bit 0x1 marks a changed view state, 0x2 a changed index and 0x4 a full refresh; starting
     * with all bits set keeps hasPendingBindings true until the first executeBindings.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ErrorStubBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated tree into three slots: slot 0 is the root layout, 1 the icon and 2 the
        // message text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ErrorStubBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (com.google.android.material.textview.MaterialTextView) bindings[2]
                );
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so earlier bits are replaced by the full-refresh
                // bit, which both masks in executeBindings include.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 7 goes to the view state and 9 to the index; any other id returns false, so
        // the caller learns it was not taken.
        if (7 == variableId) {
            setViewState((PagingUiState) variable);
        }
        else if (9 == variableId) {
            setIndex((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

        @Override
        public void setViewState(@Nullable PagingUiState viewState) {
        this.mViewState = viewState;
        synchronized(this) {
            // ORing keeps bits from other pending changes, so setting the index right after the
            // state still refreshes both parts in one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
        @Override
        public void setIndex(@Nullable java.lang.Integer index) {
        this.mIndex = index;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the same lock the setters use means a change that lands after
        // the copy sets a fresh bit and brings another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PagingUiState viewState = mViewState;
        int indexRoot = 0;
        java.lang.Integer index = mIndex;

        // Mask 0x6 covers an index change or a full refresh; safeUnbox turns a null index into 0.
        if ((dirtyFlags & 0x6L) != 0) {



                    // read safeUnbox(index)
                    indexRoot = ViewDataBinding.safeUnbox(index);
        }

        if ((dirtyFlags & 0x5L) != 0) {
                    // For any state that is not a failure, the icon and text keep whatever an
                    // earlier pass set.
                    boolean isFailure = viewState instanceof PagingUiState.Failure;
                    // error icon
                    if (isFailure) {
                        Context context = this.imageView.getContext();
                        Throwable error = ((PagingUiState.Failure) viewState).error;
                        ApiErrorType errorType = null;
                        // Only an ApiException yields an error type, taken from its cause; any
                        // other throwable leaves the type null.
                        if (error instanceof ApiException) {
                            errorType = ErrorsKt.toApiErrorType(((ApiException) error).getCause());
                        }
                        // A null type gives case -1. Cases 1, 2 and 3 choose the network,
                        // unreachable-server and internal-server icons, and every other case,
                        // including -1, gets the runtime icon; for example case 2 shows
                        // ic_stub_error_server_unreachable.
                        int errorCase = errorType == null ? -1
                                : ApiErrorSwitchMaps.$SwitchMap$ua$com$wl$dlp$domain$exceptions$api$ApiErrorType[errorType.ordinal()];
                        int iconRes = errorCase != 1
                                ? errorCase != 2
                                ? errorCase != 3 ? R.drawable.ic_stub_error_runtime : R.drawable.ic_stub_error_server_internal
                                : R.drawable.ic_stub_error_server_unreachable : R.drawable.ic_stub_error_network;
                        this.imageView.setImageDrawable(AppCompatResources.getDrawable(context, iconRes));
                    }
                    // error text
                    if (isFailure) {
                        Context context = this.textView.getContext();
                        Throwable error = ((PagingUiState.Failure) viewState).error;
                        ApiErrorType errorType = null;
                        if (error instanceof ApiException) {
                            errorType = ErrorsKt.toApiErrorType(((ApiException) error).getCause());
                        }
                        // Repeats the lookup made for the icon, so the message matches the icon
                        // chosen above; a change to one mapping needs the same change in the
                        // other.
                        int errorCase = -1;
                        if (errorType != null) {
                            errorCase = ApiErrorSwitchMaps.$SwitchMap$ua$com$wl$dlp$domain$exceptions$api$ApiErrorType[errorType.ordinal()];
                        }
                        String errorText;
                        if (errorCase != 1) {
                            if (errorCase != 2) {
                                if (errorCase != 3) {
                                    errorText = context.getString(R.string.stub_text_error_runtime);
                                } else {
                                    errorText = context.getString(R.string.stub_text_error_server_internal);
                                }
                            } else {
                                errorText = context.getString(R.string.stub_text_error_server_unreachable);
                            }
                        } else {
                            errorText = context.getString(R.string.stub_text_error_network);
                        }
                        this.textView.setText(errorText);
                    }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The unboxed index goes straight to setVisibility, so its value is read as a
            // visibility constant; a null index gives 0, which is View.VISIBLE.
            this.mboundView0.setVisibility(indexRoot);
        }
    }
}
