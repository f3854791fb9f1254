/*
 * Hosts the authentication navigation graph and hands out the injector for its Android components.
 * onCreate sets the layout and registers a recursive fragment callback that recolours the window
 * for most screens. It then checks that the nav host view exists and sets the graph with a
 * skip_splash argument read once from the launching Intent. A Boolean under skip_splash is removed
 * from the extras and forwarded; anything else yields false.
 */
package ua.com.wl.presentation.screens.auth;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.facebook.appevents.ml.e_2;

import dagger.android.DispatchingAndroidInjector;

import kotlin.Pair;
import kotlin.reflect.p_2;

import ui.toolbar.ToolbarActivity;
import injection.Injectable;
import injection.InjectorOwner;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.screens.auth.authentication.AuthenticationFragment;
import ua.com.wl.presentation.screens.auth.sign_in.SignInFragment;

@Injectable
public final class AuthActivity extends ToolbarActivity implements InjectorOwner {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Injector dispatching to the Android components of this activity.
     */
    public DispatchingAndroidInjector<Object> androidInjector;

    /**
     * If injection has not filled androidInjector, e_2.O is called with the field name and then
     * throw null raises a NullPointerException, so callers never receive null.
     */
    @Override
    public dagger.android.AndroidInjector<Object> androidInjector() {
        final DispatchingAndroidInjector<Object> androidInjector = this.androidInjector;

        if (androidInjector == null) {
            e_2.O("androidInjector");
            throw null;
        }

        return androidInjector;
    }

    @Override
    public void onCreate(final Bundle source) {
        super.onCreate(source);
        // The nav host view and fragment looked up below come from this layout, so it must be set
        // first.
        setContentView(R.layout.activity_auth);
        // Fragments other than the nav host and the auth screens get the regular window background.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(FragmentManager fm, Fragment f) {
                e_2.i(fm, "fm");
                e_2.i(f, "f");
                // Registration passes true, so nested child fragments also reach this check each
                // time they resume.
                if (!(f instanceof NavHostFragment) && !(f instanceof AuthenticationFragment || f instanceof SignInFragment)) {
                    final Window window = AuthActivity.this.getWindow();
                    if (window != null) {
                        window.setBackgroundDrawable(p_2.t(f.requireContext(), R.color.colorWindowBackground));
                    }
                }
            }
        }, true);
        final View view;
        // From API 28, requireViewById throws IllegalArgumentException when the id is absent; the
        // older branch throws the same type by hand, so both paths stop onCreate when the layout
        // lacks the nav host.
        if (Build.VERSION.SDK_INT >= 28) {
            view = requireViewById(R.id.nav_host_fragment);
        } else {
            view = findViewById(R.id.nav_host_fragment);
            if (view == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }
        // The controller comes from the NavHostFragment found by the same id; a null controller
        // aborts with IllegalStateException.
        final NavController navController = ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
        if (navController == null) {
            throw new IllegalStateException("Activity " + this + " does not have a NavController set on 2131362420");
        }
        boolean skipSplashValue;
        final Bundle extras = getIntent().getExtras();
        // Without extras the flag stays false.
        if (extras != null) {
            skipSplashValue = false;
            if (extras.containsKey("skip_splash")) {
                Object obj = extras.get("skip_splash");
                // Only a null or Boolean value removes the key; a value of another type stays in
                // the extras and the flag stays false. For example, true under skip_splash is
                // removed and forwarded as true.
                if (obj == null || obj instanceof Boolean) {
                    extras.remove("skip_splash");
                    if (obj != null) {
                        skipSplashValue = (Boolean) obj;
                    }
                }
            }
        } else {
            skipSplashValue = false;
        }
        final boolean skipSplash = skipSplashValue;
        // The graph always gets skip_splash as a Boolean, so its start destination receives it
        // whether or not the Intent carried one.
        navController.setGraph(R.navigation.nav_graph_auth, BundleKt.bundleOf(
                new Pair<String, Object>("skip_splash", skipSplash)
        ));
    }
}
