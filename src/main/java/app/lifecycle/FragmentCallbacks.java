/*
 * Fragment lifecycle listener, registered per activity by ActivityCallbacks, that hands each
 * fragment whose class carries @Injectable to a helper in onFragmentPreCreated, before the
 * fragment's own onCreate runs.
 */
package app.lifecycle;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.facebook.appevents.ml.e_2;

import injection.Injectable;

public final class FragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
	@Override
	public final void onFragmentPreCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
		e_2.i(fm, "fragmentManager");
		e_2.i(f, "fragment");

		if ((Injectable) f.getClass().getAnnotation(Injectable.class) != null) {
			com.facebook.internal.e_2.K(f);
		}

	}
}
