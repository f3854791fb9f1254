/*
 * Device facts behind a private constructor; isAtLeastO checks against Android O's version code.
 */
package t5;

import android.os.Build;

import n9.SdkVersion;

/** Facts about the device. */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static boolean isAtLeastO() {
        return SdkVersion.isAtLeast(Build.VERSION_CODES.O);
    }
}
