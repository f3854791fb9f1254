package app.injection;

import android.os.Bundle;

import androidx.sqlite.db.SupportSQLiteStatement;

/** Helpers of the generated navigation arguments and DAOs. */
public final class BundleHelper {
    private BundleHelper() {
    }

    /** Whether the non-null bundle (named {@code name} in the error) holds {@code key}, read with the class loader of {@code owner}. */
    public static boolean hasBundleKey(Bundle bundle, String name, Class<?> owner, String key) {
        if (bundle == null) {
            throw new NullPointerException(name + " is null");
        }
        bundle.setClassLoader(owner.getClassLoader());
        return bundle.containsKey(key);
    }

    /** Binds null at each of the statement's {@code indexes}. */
    public static void writeInts(SupportSQLiteStatement statement, int... indexes) {
        for (int index : indexes) {
            statement.bindNull(index);
        }
    }
}
