/*
 * Turns a stored enum name back into a LanvoRiaMethod, passing null through as null; a name that
 * matches no constant makes valueOf throw IllegalArgumentException.
 */
package app.lanvoria;

import androidx.datastore.preferences.protobuf.m_2;

import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.LanvoRiaMethod;

public final class LanvoRiaMethodConverter extends m_2 {
    public final LanvoRiaMethod toLanvoRiaMethod(String str) {
        if (str != null) {
            return LanvoRiaMethod.valueOf(str);
        }
        return null;
    }

}
