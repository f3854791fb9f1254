/*
 * Carries the sign-up screen's one required navigation argument, the phone number, read from a
 * Bundle by fromBundle. A missing key and a null value each throw IllegalArgumentException with
 * their own message, so instances made by fromBundle always hold a non-null number. Equality,
 * hashing and toString all depend on that single field.
 */
package ua.com.wl.presentation.screens.auth.sign_up;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import com.facebook.appevents.ml.e_2;

import app.injection.BundleHelper;

public final class SignUpFragmentArgs implements NavArgs {
    public final String phoneNumber;

    public static final SignUpFragmentArgs fromBundle(Bundle bundle) {
        // The key is checked before the value is read, so a key that is present but set to null
        // reaches the second, separate error.
        if (!BundleHelper.hasBundleKey(bundle, "bundle", SignUpFragmentArgs.class, "phone_number")) {
            throw new IllegalArgumentException("Required argument \"phone_number\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("phone_number");
        if (string == null) {
            throw new IllegalArgumentException("Argument \"phone_number\" is marked as non-null but was passed a null value.");
        }
        return new SignUpFragmentArgs(string);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SignUpFragmentArgs)) {
            return false;
        }
        SignUpFragmentArgs signUpFragmentArgs = (SignUpFragmentArgs) other;
        if (!e_2.c(this.phoneNumber, signUpFragmentArgs.phoneNumber)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.phoneNumber.hashCode();
    }

    @Override
    public String toString() {
        return androidx.activity.result.d.g("SignUpFragmentArgs(phoneNumber=", this.phoneNumber, ")");
    }

    public SignUpFragmentArgs(String str) {
        this.phoneNumber = str;
    }
}
