/*
 * Injects the activity through the owner's Android injector.
 */
package app.scopes

import android.app.Activity
import injection.InjectorOwner

fun inject(activity: Activity, owner: InjectorOwner) = owner.androidInjector().inject(activity)
