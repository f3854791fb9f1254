package dagger.internal;

/** The app's factory type: a Dagger Factory usable where the component expects its Provider. */
public interface c_2<T> extends Factory<T>, db.Provider<T> {
}
