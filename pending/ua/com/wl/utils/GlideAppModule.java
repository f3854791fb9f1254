/*
 * Configures the image-loading builder passed to applyOptions with one shared options object,
 * which sets a boolean DecodeOptions flag, ARGB_8888 decoding, PNG and several other settings. It
 * also installs a DiskCacheFactory sized 250 MiB and a BoundedMemoryCache of 50 MiB.
 */
package ua.com.wl.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.e_2;

import cache.BoundedMemoryCache;
import cache.DiskCacheFactory;
import decoding.DecodeOptions;
import module.BaseAppModule;

/**
 * Provides API to change default Glide configuration.
 */
public final class GlideAppModule extends BaseAppModule {

    @Override
    public void applyOptions(Context context, com.bumptech.glide.d builder) {
        // Each chained call returns the wider base type, so the casts bring the result back to e_2
        // before the next call.
        e_2 defaultOptions = (e_2) ((e_2) ((e_2) ((e_2) new e_2()
                .w(DecodeOptions.BOOLEAN_OPTION, Boolean.TRUE))
                .g()
                .n(DecodeFormat.PREFER_ARGB_8888)
                .h(DownsampleStrategy.c)
                .i(Bitmap.CompressFormat.PNG))
                .j(100))
                .e(com.bumptech.glide.load.engine.i_2.c);
        builder.m = new com.bumptech.glide.e_2(builder, defaultOptions);
        // 250 * 1048576 is computed as an int, giving 262,144,000 bytes, which is well below
        // Integer.MAX_VALUE, so nothing overflows before the long cast.
        builder.i = new DiskCacheFactory(context, (long) (250 * 1048576));
        // 50 * 1048576 = 52,428,800 bytes.
        builder.f = new BoundedMemoryCache(50 * 1048576);
    }
}
