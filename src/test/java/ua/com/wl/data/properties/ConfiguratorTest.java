/*
 * Checks that Configurator, built on the Robolectric application, returns configured values
 * through its typed getters and returns the caller's default for a missing key or for a value that
 * does not parse as the asked type. It also pins the derived settings: template, barcode format,
 * 24-hour time format and the unset city.
 */
package ua.com.wl.data.properties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfiguratorTest {

    @Test
    public void typedGettersReadTheAssetAndFallBackToDefaults() {
        Configurator c = new Configurator(RuntimeEnvironment.getApplication());
        assertEquals("http://127.0.0.1:18080/", c.getString("DLP_HOST_URL", ""));
        assertEquals(30L, c.getLong("DLP_AUTH_RESEND_SMS_INTERVAL_SECONDS", 1L));
        assertEquals(2880, c.getIntOrDefault("DLP_PRE_ORDER_TIME_OFFSET_MAX", 1));
        assertTrue(c.getBoolean("DLP_SHOW_ICON", false));
        assertEquals("x", c.getString("NO_SUCH_KEY", "x"));
        assertEquals(7, c.getInt("NO_SUCH_KEY", 7));
        // DLP_HOST_URL holds a URL, so reading it as an int cannot parse and yields the default 7
        // instead of throwing.
        assertEquals(7, c.getInt("DLP_HOST_URL", 7));
        assertTrue(c.getBoolean("NO_SUCH_KEY", true));
        assertEquals(Template.PREMIUM, c.getTemplate());
        assertEquals(Configurator.BarcodeFormat.QR, c.getBarcodeFormat());
        assertEquals("HH:mm", c.getTimeFormat());
        assertFalse(c.use12HourFormat());
        // The two chain accessors must agree, whichever value the configuration holds.
        assertEquals(c.isChainMode(), c.isChain());
        assertNull(c.getCityId());
    }
}
