package app.storage;

/** The app's preferences Dagger module object (App passes it as StateBindingAdapters, CoreProviderFactory casts it so). */
public final class PreferencesModule {
}
