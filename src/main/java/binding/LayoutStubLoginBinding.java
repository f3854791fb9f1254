/*
 * Holds the login stub's button, animation view and two text views, set once by the constructor,
 * and leaves the rootVisibility setter for a subclass to implement.
 */
package binding;

import android.view.View;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutStubLoginBinding extends ViewDataBinding {
    public final MaterialButton logInButton;
    public final LottieAnimationView lottieAnimationView;
    public final MaterialTextView message;
    public final MaterialTextView titleMessage;
    /**
     * Starts null; this class never writes it, so any value comes from a subclass's
     * setRootVisibility or a direct assignment.
     */
    public Integer rootVisibility;

    public abstract void setRootVisibility(Integer rootVisibility);

    public LayoutStubLoginBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton logInButton, LottieAnimationView lottieAnimationView, MaterialTextView message, MaterialTextView titleMessage) {
        // localFieldCount is the number of observable fields a subclass may register with
        // ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.logInButton = logInButton;
        this.lottieAnimationView = lottieAnimationView;
        this.message = message;
        this.titleMessage = titleMessage;
    }
}
