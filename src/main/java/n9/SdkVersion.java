package n9;

import android.os.Build;

/** The device's API level check. */
public final class SdkVersion {
    private SdkVersion() {
    }

    public static boolean isAtLeast(int sdk) {
        return Build.VERSION.SDK_INT >= sdk;
    }
}
