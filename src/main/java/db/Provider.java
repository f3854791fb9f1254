package db;

/** The app's provider type, as the hand-kept Dagger component stores it (screens' factories read it as a z_2). */
public interface Provider<T> extends a_2<T>, inject.InstanceProvider<T>, com.google.android.play.core.internal.z_2 {
    @Override
    default Object a() {
        return get();
    }
}
