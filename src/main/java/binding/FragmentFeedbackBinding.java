/*
 * Enables the feedback form's send button only while the view model's message has non-blank text.
 * Dirty state is a bit set under the binding's lock: setVariable sets bit 2, a message change sets
 * bit 1, and invalidateAll resets the set to bit 2. executeBindings clears the bits, registers the
 * message LiveData as local field 0 and sets the button's enabled state. Each message update comes
 * back through onFieldChange and runs the check again.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.screens.feedback.FeedbackFragmentVM;

/** Binding of fragment_feedback: the send button is enabled while the view model's message has text. */
public class FragmentFeedbackBinding extends ViewDataBinding {
    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.email_edit_text, 1);
        viewIndexes.put(R.id.phone_edit_text, 2);
        viewIndexes.put(R.id.message_edit_text, 3);
        viewIndexes.put(R.id.send_button, 4);
    }

    public final AppCompatEditText emailEditText;
    public final AppCompatEditText phoneEditText;
    public final AppCompatEditText messageEditText;
    public final MaterialButton sendButton;
    /**
     * Set only through setVariable, under id 8.
     */
    protected FeedbackFragmentVM mviewModel;
    /**
     * All bits are set at the start, so the binding reports pending work until its first rebind.
     */
    private long mDirtyFlags = -1L;

    public FragmentFeedbackBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIndexes));
    }

    private FragmentFeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the message LiveData, registered as local field 0.
        super(bindingComponent, root, 1);
        emailEditText = (AppCompatEditText) bindings[1];
        phoneEditText = (AppCompatEditText) bindings[2];
        messageEditText = (AppCompatEditText) bindings[3];
        sendButton = (MaterialButton) bindings[4];
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 8) return false;
        mviewModel = (FeedbackFragmentVM) variable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change with field id 0 on local field 0 marks the binding dirty. Anything else
        // returns false and schedules nothing.
        if (localFieldId != 0 || fieldId != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the reads, so a change that lands during them sets a bit again.
            mDirtyFlags = 0;
        }
        LiveData<String> message = mviewModel != null ? mviewModel.getMessage() : null;
        updateLiveDataRegistration(0, message);
        String text = message != null ? message.getValue() : null;
        // trim drops spaces and control characters at both ends first. Example: "  " keeps the
        // button disabled and " hi " enables it. A null message or no view model disables it.
        sendButton.setEnabled(text != null && !text.trim().isEmpty());
    }
}
