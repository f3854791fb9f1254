/*
 * Input checks for sign-in fields. The phone pattern comes from the Configurator, and the email
 * pattern is fixed. matchesPattern tests a string against whichever pattern the caller passes, and
 * isSixDigitCode checks the length of a code.
 */
package ua.com.wl.utils;

import com.facebook.appevents.ml.e_2;

import kotlin.text.Regex;

import ua.com.wl.data.properties.Configurator;

public final class InputValidator {
    public final String phoneRegex;
    public final String emailRegex;

    public InputValidator(Configurator configurator) {
        e_2.i(configurator, "configurator");
        // A configured value under this key takes precedence. The fallback pattern accepts a
        // number written like +38(050)123-45-67.
        this.phoneRegex = configurator.getString("DLP_AUTH_REGEX_PHONE.regexp", "\\+38\\(\\d{3}\\)\\d{3}-\\d{2}-\\d{2}");
        this.emailRegex = "^(.+)@(.+)$";
    }

    public final boolean matchesPattern(String str, String pattern) {
        e_2.i(pattern, "pattern");
        // Null or empty input returns false before any Regex is built. Regex.matches needs the
        // whole string to fit, so "a@b" passes the email pattern but "@b" does not.
        return !(str == null || str.length() == 0) && new Regex(pattern).matches(str);
    }

    public final boolean isSixDigitCode(String code) {
        // Only the length is tested, so the result is true for any string of exactly six
        // characters.
        return !(code == null || code.length() == 0) && code.length() == 6;
    }
}
