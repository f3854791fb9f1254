/*
 * Reads and compares the two required String arguments of the sign-in screen. fromBundle rejects a
 * Bundle that lacks either key or holds null for either, so every instance it returns carries two
 * non-null Strings. Equality and the hash both depend on both values.
 */
package ua.com.wl.presentation.screens.auth.sign_in;

import android.os.Bundle;

import com.facebook.appevents.ml.e_2;

import app.injection.BundleHelper;

/**
 * Navigation arguments of {@link SignInFragment}.
 */
public final class SignInFragmentArgs implements androidx.navigation.e_2 {

    public final String authWay;

    public final String phoneNumber;

    public SignInFragmentArgs(final String authWay, final String phoneNumber) {
        this.authWay = authWay;
        this.phoneNumber = phoneNumber;
    }

    public static final SignInFragmentArgs fromBundle(final Bundle bundle) {
        // auth_way is checked through BundleHelper.hasBundleKey and phone_number with plain
        // containsKey; both failures throw IllegalArgumentException naming the key.
        if (!BundleHelper.hasBundleKey(bundle, "bundle", SignInFragmentArgs.class, "auth_way")) {
            throw new IllegalArgumentException(
                    "Required argument \"auth_way\" is missing and does not have an android:defaultValue");
        }

        // A key present with a null value passes the check above but is rejected here, for example
        // auth_way mapped to null.
        final String string = bundle.getString("auth_way");
        if (string == null) {
            throw new IllegalArgumentException(
                    "Argument \"auth_way\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("phone_number")) {
            throw new IllegalArgumentException(
                    "Required argument \"phone_number\" is missing and does not have an android:defaultValue");
        }

        final String string_2 = bundle.getString("phone_number");
        if (string_2 == null) {
            throw new IllegalArgumentException(
                    "Argument \"phone_number\" is marked as non-null but was passed a null value.");
        }
        return new SignInFragmentArgs(string, string_2);
    }

    @Override
    public boolean equals(final Object any) {
        // Fields are compared in order, authWay first, and the first mismatch returns false.
        if (this == any) {
            return true;
        }
        if (!(any instanceof SignInFragmentArgs)) {
            return false;
        }

        final SignInFragmentArgs other = (SignInFragmentArgs) any;
        if (!e_2.c(authWay, other.authWay)) {
            return false;
        }
        if (!e_2.c(phoneNumber, other.phoneNumber)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Equals 31 times authWay's hash plus phoneNumber's, wrapping on int overflow; for "a" and
        // "b" that is 97*31+98 = 3105. Throws NullPointerException if either field was constructed
        // as null.
        return phoneNumber.hashCode() + (authWay.hashCode() * 31);
    }

    @Override
    public String toString() {
        return androidx.activity.result.d.h("SignInFragmentArgs(authWay=", authWay, ", phoneNumber=", phoneNumber, ")");
    }
}
