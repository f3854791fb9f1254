package db;

/** The app's provider type, as the hand-kept factories take it. */
public interface a_2<T> extends javax.inject.Provider<T> {
}
