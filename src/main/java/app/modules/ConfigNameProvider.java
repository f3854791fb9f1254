package app.modules;

import app.config.AppConfigName;

/** The build configuration name, made from the app version name. */
public final class ConfigNameProvider implements dagger.internal.c_2<AppConfigName> {
    public final db.Provider versionName;
    public final int index;

    public ConfigNameProvider(db.Provider versionName, int index) {
        this.versionName = versionName;
        this.index = index;
    }

    @Override
    public AppConfigName get() {
        return new AppConfigName((String) versionName.get());
    }
}
