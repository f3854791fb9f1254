package app.adapters;

/** The app's adapters Dagger module object (AppComponent.createOffersAdapter reads it). */
public final class AdaptersModule {
}
