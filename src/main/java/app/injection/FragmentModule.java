package app.injection;

/** The main activity's fragment-injection module object (AppComponent ignores it). */
public final class FragmentModule {
}
