package androidx.lifecycle;

/** The marker the app's list view holders carry as lifecycle observers. */
public interface l_2 extends LifecycleObserver {
}
