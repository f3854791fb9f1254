/*
 * Abstract base that stores the how-it-works list and title views given by a subclass.
 * localFieldCount goes to ViewDataBinding for its observed-field slots.
 */
package binding;

import android.view.View;
import android.widget.ListView;
import com.google.android.material.textview.MaterialTextView;
import androidx.databinding.ViewDataBinding;

public abstract class HowWorksBindingBase extends ViewDataBinding {
    public final ListView howWorksSocialProjectList;
    public final MaterialTextView title;

    public HowWorksBindingBase(Object bindingComponent, View root, int localFieldCount, ListView howWorksSocialProjectList, MaterialTextView title) {
        super(bindingComponent, root, localFieldCount);
        this.howWorksSocialProjectList = howWorksSocialProjectList;
        this.title = title;
    }
}
