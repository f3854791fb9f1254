/*
 * Glide cache Key built from one string. updateDiskCacheKey feeds the string's UTF-8 bytes into
 * the supplied MessageDigest, so the key text decides which disk-cache entry is used.
 */
package ua.com.wl.utils;

import com.facebook.appevents.ml.e_2;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import kotlin.text.Charsets;

public final class StringCacheKey implements Key {
    public final String key;

    public StringCacheKey(String key) {
        this.key = key;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        e_2.i(messageDigest, "messageDigest");
        String input = this.key;
        // A null key adds no bytes and leaves the digest as it was.
        if (input != null) {
            byte[] bytes = input.getBytes(Charsets.UTF_8);
            e_2.g(bytes, "this as java.lang.String).getBytes(charset)");
            messageDigest.update(bytes);
        }
    }
}
