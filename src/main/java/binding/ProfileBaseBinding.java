/*
 * Base binding for the profile screen: six rows (birth date, delete account, email, family name,
 * first name, gender) each pair a RelativeLayout with an AppCompatImageButton, stored as final
 * fields with a title text, while mViewModel is left for a subclass to bind.
 */
package binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.presentation.screens.profile.ProfileFragmentVM;

public abstract class ProfileBaseBinding extends ViewDataBinding {
    public final AppCompatImageButton birthDateButton;
    public final RelativeLayout birthDateLayout;
    public final MaterialTextView titleText;
    public final AppCompatImageButton deleteButton;
    public final RelativeLayout deleteAccountLayout;
    public final AppCompatImageButton emailButton;
    public final RelativeLayout emailLayout;
    public final AppCompatImageButton familyNameButton;
    public final RelativeLayout familyNameLayout;
    public final AppCompatImageButton firstNameButton;
    public final RelativeLayout firstNameLayout;
    public final AppCompatImageButton genderButton;
    public final RelativeLayout genderLayout;
    /**
     * Starts null; this class has no setter, so the view model reaches the views only through a
     * subclass.
     */
    public ProfileFragmentVM mViewModel;

    /**
     * Arguments pair each row's button with its layout, except that titleText sits between the
     * birth date layout and the delete button; the six buttons share one type and the six layouts
     * another, so a misplaced pair compiles and binds the wrong row.
     */
    public ProfileBaseBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageButton birthDateButton,
            RelativeLayout birthDateLayout, MaterialTextView titleText, AppCompatImageButton deleteButton, RelativeLayout deleteAccountLayout,
            AppCompatImageButton emailButton, RelativeLayout emailLayout, AppCompatImageButton familyNameButton, RelativeLayout familyNameLayout,
            AppCompatImageButton firstNameButton, RelativeLayout firstNameLayout, AppCompatImageButton genderButton, RelativeLayout genderLayout) {
        super(bindingComponent, root, localFieldCount);
        this.birthDateButton = birthDateButton;
        this.birthDateLayout = birthDateLayout;
        this.titleText = titleText;
        this.deleteButton = deleteButton;
        this.deleteAccountLayout = deleteAccountLayout;
        this.emailButton = emailButton;
        this.emailLayout = emailLayout;
        this.familyNameButton = familyNameButton;
        this.familyNameLayout = familyNameLayout;
        this.firstNameButton = firstNameButton;
        this.firstNameLayout = firstNameLayout;
        this.genderButton = genderButton;
        this.genderLayout = genderLayout;
    }
}
