/*
 * Runs injection as each activity is created. Activities whose class carries @Injectable are
 * injected from their application, which must be an InjectorOwner. Activities that are both a
 * FragmentActivity and an InjectorOwner also get a FragmentCallbacks listener, so their fragments
 * are handled too.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.facebook.appevents.ml.e_2;

import injection.Injectable;
import injection.InjectorOwner;
import app.scopes.ScopesKt;
import ua.com.wl.core.NullCheckActivityCallbacks;

public final class ActivityCallbacks extends NullCheckActivityCallbacks {

	@Override
	public final void onActivityCreated(final Activity activity, Bundle savedInstanceState) {
		e_2.i(activity, "activity");

		if ((Injectable) activity.getClass().getAnnotation(Injectable.class) != null) {
			Application app = activity.getApplication();
      // An annotated activity whose application is not an InjectorOwner stops here with a
      // RuntimeException naming both classes.
      if (!(app instanceof InjectorOwner)) {
				throw new RuntimeException (String.format("%s does not implement %s",
						app.getClass ().getCanonicalName (),
						InjectorOwner.class.getCanonicalName ()));
			}
			ScopesKt.inject(activity, (InjectorOwner)app);
		}
		if (activity instanceof FragmentActivity && activity instanceof InjectorOwner) {
			FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager ();
			FragmentCallbacks l = new FragmentCallbacks();
			// The true flag makes the listener also receive events for nested child fragments.
			manager.registerFragmentLifecycleCallbacks(l, true);
		}
	}
}
