/*
 * Holds one int slot per Gender constant, sized from Gender.values() when the class loads.
 */
package app.profile;

import ua.com.wl.dlp.data.db.entities.embedded.consumer.profile.Gender;

public final class GenderSwitchMap {
    public static final int[] $SwitchMap$ua$com$wl$dlp$data$db$entities$embedded$consumer$profile$Gender = new int[Gender.values().length];
}
