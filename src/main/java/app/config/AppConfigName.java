/*
 * Wraps a single build configuration name, fixed once the constructor has run.
 */
package app.config;

import com.facebook.appevents.ml.e_2;

public final class AppConfigName {
    public final String configName;

    public AppConfigName(String buildConfigName) {
        e_2.i(buildConfigName, "buildConfigName");
        configName = buildConfigName;
    }
}
