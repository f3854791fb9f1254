package app.adapters;

/** The adapters Dagger module object (App passes it as AppComponentModule). */
public final class AdaptersModule {
}
