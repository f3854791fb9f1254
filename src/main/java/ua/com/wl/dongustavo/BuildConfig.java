package ua.com.wl.dongustavo;

/** The build's constants, as the Android build would generate them. */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String APPLICATION_ID = "ua.com.wl.dongustavo";
    public static final String VERSION_NAME = "2022.10.04.14.16";
}
