/*
 * Holds four support phone numbers in a list built once through ExtensionUtils.listOf when the
 * class loads, for other code to read.
 */
package support;

import java.util.List;

import app.jobs.ExtensionUtils;

public final class SupportContacts {

    public static final SupportContacts INSTANCE = null;

    public static final List<String> PHONE_NUMBERS = ExtensionUtils.listOf(new String[]{
            "+38(000)000-00-01",
            "+38(000)000-00-02",
            "+38(000)000-00-03",
            "+38(000)000-00-04"
    });

}
