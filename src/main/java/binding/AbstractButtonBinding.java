/*
 * Abstract ViewDataBinding base that keeps the layout's MaterialButton in a public final field and
 * passes the component, root and local field count straight to the superclass.
 */
package binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class AbstractButtonBinding extends ViewDataBinding {
    public final MaterialButton button;

    public AbstractButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialTextView materialTextView, MaterialButton materialButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = materialButton;
    }
}
