/*
 * Base for a message binding with a button: the constructor stores the button, icon, message text
 * and root ConstraintLayout, and subclasses implement the setters for the click listener and
 * message visibility.
 */
package binding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import androidx.databinding.ViewDataBinding;

public abstract class MessageButtonBaseBinding extends ViewDataBinding {
    public final MaterialButton button;
    public final AppCompatImageView iconImageView;
    public final MaterialTextView messageTextView;
    public final ConstraintLayout rootLayout;
    /**
     * Both variable fields start null and this class never writes them, so any value comes from a
     * subclass setter or a direct assignment.
     */
    public View.OnClickListener clickListener;
    public Integer messageVisibility;

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setMessageVisibility(Integer messageVisibility);

    public MessageButtonBaseBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton button, AppCompatImageView iconImageView, MaterialTextView messageTextView, ConstraintLayout rootLayout) {
        // localFieldCount is the number of observable fields a subclass may register with
        // ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.iconImageView = iconImageView;
        this.messageTextView = messageTextView;
        this.rootLayout = rootLayout;
    }
}
