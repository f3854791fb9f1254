/*
 * Holds four views of the about-developer layout for a data binding: a link text, a version text,
 * an image and a further text. The constructor stores each one once.
 */
package binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import com.google.android.material.textview.MaterialTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AboutDeveloperBindingBase extends ViewDataBinding {
    public final MaterialTextView aboutDeveloperLink;
    public final MaterialTextView versionText;
    public final AppCompatImageView appCompatImageView;
    public final MaterialTextView materialTextView;

    public AboutDeveloperBindingBase(Object bindingComponent, View root, int localFieldCount, MaterialTextView aboutDeveloperLink, MaterialTextView versionText, AppCompatImageView appCompatImageView, MaterialTextView materialTextView) {
        // localFieldCount tells ViewDataBinding how many observable slots the subclass will
        // register.
        super(bindingComponent, root, localFieldCount);
        this.aboutDeveloperLink = aboutDeveloperLink;
        this.versionText = versionText;
        this.appCompatImageView = appCompatImageView;
        this.materialTextView = materialTextView;
    }
}
