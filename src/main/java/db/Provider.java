package db;

/** The app's provider type, as the hand-kept Dagger component stores it. */
public interface Provider<T> extends a_2<T>, inject.InstanceProvider<T> {
}
