package injection

/** Injects a service or receiver through the application's injector. */
object Injection {
    @JvmStatic
    fun inject(target: Any, owner: InjectorOwner) = owner.androidInjector().inject(target)
}
