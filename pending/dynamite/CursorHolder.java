/*
 * Mutable holder for one Cursor; neither constructor sets it, so it starts null.
 */
package dynamite;

import android.database.Cursor;

public final class CursorHolder {
    public Cursor cursor;

    public CursorHolder(final com.afollestad.materialdialogs.utils.a_2 other) {
    }

    public CursorHolder() {

    }
}
