package di

import androidx.fragment.app.Fragment
import dagger.android.support.AndroidSupportInjection

/** Injects the fragment from its activity's or application's injector. */
fun inject(fragment: Fragment) = AndroidSupportInjection.inject(fragment)
