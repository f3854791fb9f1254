/*
 * Base binding for the splash screen. Three views come in through the constructor, and the
 * logotype group and progress bar are looked up on the root by id.
 */
package binding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import ua.com.wl.dongustavo.R;

public abstract class SplashFragmentLayoutBinding extends ViewDataBinding {
    public final LinearLayoutCompat errorLayout;
    public final MaterialTextView networkTipTextView;
    public final MaterialButton tryAgainButton;
    public final Group logotypeGroup;
    public final ProgressBar progressBar;

    public SplashFragmentLayoutBinding(Object bindingComponent, View root, int localFieldCount, LinearLayoutCompat errorLayout, MaterialTextView networkTipTextView, MaterialButton tryAgainButton) {
        super(bindingComponent, root, localFieldCount);
        this.errorLayout = errorLayout;
        this.networkTipTextView = networkTipTextView;
        this.tryAgainButton = tryAgainButton;
        // findViewById searches the root and its descendants and yields null when no view has that
        // id. A view of another type fails here with ClassCastException.
        this.logotypeGroup = root.findViewById(R.id.logotype_group);
        this.progressBar = root.findViewById(R.id.progress_bar);
    }
}
