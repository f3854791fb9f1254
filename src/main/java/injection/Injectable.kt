package injection

import dagger.android.HasAndroidInjector

/** Marks an activity or fragment that is injected when it is created (app.lifecycle callbacks). */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class Injectable

/** The application or activity that injects its Android components. */
interface InjectorOwner : HasAndroidInjector
