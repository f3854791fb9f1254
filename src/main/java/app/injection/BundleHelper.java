package app.injection;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class BundleHelper {
    /** Binds NULL at each of the statement's given positions. */
    public static void writeInts(SupportSQLiteStatement stmt, int... indexes) {
        for (int index : indexes) stmt.bindNull(index);
    }
}
