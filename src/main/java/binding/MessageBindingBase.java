/*
 * Base for a message binding: keeps the icon and text views passed to its constructor and declares
 * setVisibility for a subclass to implement.
 */
package binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import com.google.android.material.textview.MaterialTextView;
import androidx.databinding.ViewDataBinding;

public abstract class MessageBindingBase extends ViewDataBinding {
    public final AppCompatImageView iconImageView;
    public final MaterialTextView messageTextView;
    /**
     * Starts null; nothing in this class reads or writes it, so only a subclass gives it meaning.
     */
    public Integer mVisibility;

    public abstract void setVisibility(Integer visibility);

    public MessageBindingBase(Object bindingComponent, View root, int localFieldCount, AppCompatImageView iconImageView, MaterialTextView messageTextView) {
        super(bindingComponent, root, localFieldCount);
        this.iconImageView = iconImageView;
        this.messageTextView = messageTextView;
    }
}
