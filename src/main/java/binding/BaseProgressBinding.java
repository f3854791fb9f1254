/*
 * Abstract data-binding base for a card that shows a CharityProject with a title, subtitle,
 * progress wheel, message and icon. The constructor fixes the view references as final fields and
 * hands the root view and index to ViewDataBinding, while the view model field is set separately.
 */
package binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import charity.CharityProject;
import ua.com.wl.presentation.views.custom.progress_wheel.ProgressWheel;

public abstract class BaseProgressBinding extends ViewDataBinding {

    /**
     * The constructor does not assign this, so it stays null until a subclass or caller sets it;
     * the final view fields below never change after construction.
     */
    public CharityProject mViewModel;
    public final MaterialCardView cardView;
    public final MaterialTextView titleView;
    public final MaterialTextView subtitleView;
    public final ProgressWheel progressWheel;
    public final MaterialTextView messageView;
    public final AppCompatImageView iconView;

    public BaseProgressBinding(final Object dataBindingComponent, final View root, final int index,
                               final MaterialCardView outerCard, final MaterialCardView card,
                               final LinearLayoutCompat layout, final MaterialTextView title, final MaterialTextView subtitle,
                               final ProgressWheel wheel, final MaterialTextView message,
                               final AppCompatImageView icon) {
        super(dataBindingComponent, root, index);
        this.cardView = card;
        this.titleView = title;
        this.subtitleView = subtitle;
        this.progressWheel = wheel;
        this.messageView = message;
        this.iconView = icon;
    }

}
