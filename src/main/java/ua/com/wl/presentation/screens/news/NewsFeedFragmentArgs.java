/*
 * Carries the news feed screen's single navigation argument, source, either read from a Bundle by
 * fromBundle or built directly; two instances are equal when their source strings are equal.
 */
package ua.com.wl.presentation.screens.news;

import android.os.Bundle;

import androidx.activity.result.d;
import androidx.navigation.NavArgs;

import app.injection.BundleHelper;

import com.facebook.appevents.ml.e_2;

public final class NewsFeedFragmentArgs implements NavArgs {
    public final String source;

    public static final NewsFeedFragmentArgs fromBundle(Bundle bundle) {
        String string;
        // An absent key falls back to "city", the same default as the no-argument constructor,
        // while a key present with a null value is rejected instead of defaulted.
        if (BundleHelper.hasBundleKey(bundle, "bundle", NewsFeedFragmentArgs.class, "source")) {
            string = bundle.getString("source");
            if (string == null) {
                throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
            }
        } else {
            string = "city";
        }
        return new NewsFeedFragmentArgs(string);
    }

    public NewsFeedFragmentArgs() {
        this.source = "city";
    }

    public NewsFeedFragmentArgs(String source) {
        this.source = source;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewsFeedFragmentArgs)) {
            return false;
        }
        NewsFeedFragmentArgs newsFeedFragmentArgs = (NewsFeedFragmentArgs) obj;
        if (!e_2.c(this.source, newsFeedFragmentArgs.source)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.source.hashCode();
    }

    @Override
    public String toString() {
        return d.g("NewsFeedFragmentArgs(source=", this.source, ")");
    }
}
