package androidx.navigation;

/** The app's navigation arguments. */
public interface e_2 extends NavArgs {
}
