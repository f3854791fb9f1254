/*
 * Loads an image url with Glide into a DrawableTarget, whose callbacks decide what happens to the
 * view, and returns the started Request or null. The first loadImage does the work: it handles an
 * empty url, reads the host from configurations.properties in the assets, and applies the optional
 * placeholder, fallback and error drawables. It then sets a fixed priority, size multiplier,
 * signature and fade, followed by an optional scale transform. The two mask overloads replace
 * chosen arguments with pic_no_image or null according to set bits, then call it.
 */
package ua.com.wl.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.Transition;

import java.io.InputStream;
import java.util.Properties;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import ua.com.wl.dongustavo.R;

public final class ImageUtilsKt {

    /**
     * Asynchronously displays an image in this [ImageView].
     *
     * @param imageUrl url to be shown in image view
     *
     * @param placeholder placeholder to be shown while picture is loading
     *
     * @param fallback placeholder to be shown if the source provided is empty
     *
     * @param error placeholder to be shown if the source fails to load
     *
     * @param scaleType [ScaleType] to be applied
     *
     * @see ScaleType
     */
    public static final Request loadImage(
            ImageView view,
            String imageUrl,
            Integer placeholder,
            Integer fallback,
            Integer error,
            ScaleType scaleType,
            Function1<? super Drawable, Unit> onCleared,
            Function2<? super Drawable, ? super Transition<? super Drawable>, Unit> onReady
    ) {
        // A null or empty url never starts a request: the fallback resource, if any, is set on the
        // view directly, and null is returned.
        if (imageUrl == null || imageUrl.length() == 0) {
            if (fallback != null)
                view.setImageResource(fallback);
            return null;
        }

        Context context = view.getContext();
        Properties properties = new Properties();
        // The properties file is opened and parsed again on every call; a missing file or a read
        // error is swallowed, which leaves host as "".
        try (InputStream in = context.getAssets().open("configurations.properties")) {
            properties.load(in);
        } catch (Exception ex) {
        }
        String host = properties.getProperty("DLP_HOST_URL", "");
        // Relative paths are resolved against the configured host.
        if ((!kotlin.text.m_2.T0(imageUrl, host, false, 2)) && (!kotlin.text.k_2.R0(imageUrl, "http", false, 2))) {
            imageUrl = androidx.activity.result.d.f(host, imageUrl);
        }

        Context context1 = view.getContext();

        RequestBuilder<Drawable> request = Glide.with(context1).load(imageUrl);

        if (placeholder != null) {
            request.placeholder(placeholder);
        }

        if (fallback != null) {
            request.fallback(fallback);
        }

        if (error != null) {
            request.error(error);
        }

        // The signature is built from imageUrl after the host step, so the same relative path
        // under different hosts gives different cache keys.
        request = request.priority(Priority.NORMAL).sizeMultiplier(0.25f)
                .signature(new StringCacheKey(imageUrl));
        DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions();
        // The fade lasts 300 ms, and setCrossFadeEnabled(false) means the previous drawable is not
        // faded out while the new one fades in.
        transitionOptions.crossFade(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(false).build());
        request = request.transition(transitionOptions);

        if (scaleType != null) {
            // ScaleType values other than these three, and a null scaleType, leave the request's
            // default scaling unchanged.
            switch (scaleType) {
                case FIT_CENTER:
                    request.fitCenter();
                    break;
                case CENTER_CROP:
                    request.centerCrop();
                    break;
                case CENTER_INSIDE:
                    request.centerInside();
                    break;
            }
        }

        // The target hands the result to the callbacks, so the image reaches the view only if
        // onReady puts it there.
        DrawableTarget imageViewTarget = new DrawableTarget(onCleared, onReady);
        request.into(imageViewTarget);

        // into has already started the load, so this returns the request it attached to the
        // target.
        return imageViewTarget.getRequest();
    }

    public static Request loadImage(
            ImageView view,
            String imageUrl,
            int placeholder,
            int fallback,
            int error,
            ScaleType scaleType,
            int mask
    ) {
        // The int arguments are boxed, so the first overload always receives non-null values. For
        // example, mask 12 (4 | 8) replaces the placeholder and fallback with pic_no_image but
        // keeps the caller's error drawable.
        int fallbackRes = (mask & 8) != 0 ? R.drawable.pic_no_image : fallback;
        int errorRes = (mask & 16) != 0 ? R.drawable.pic_no_image : error;
        ScaleType scale = (mask & 32) != 0 ? null : scaleType;
        return loadImage(view, imageUrl, (mask & 4) != 0 ? R.drawable.pic_no_image : placeholder, fallbackRes,
                errorRes, scale, new LoadImageCallback(view), new LoadImageTransitionCallback(view));
    }

    public static Request loadImage(ImageView view,
                                String imageUrl,
                                Integer placeholder,
                                Integer fallback,
                                Integer error,
                                ScaleType scaleType,
                                Function1 onCleared,
                                Function2 onReady,
                                int mask) {
        // For example, mask 36 (32 | 4) shows pic_no_image as the placeholder and passes a null
        // scaleType, while all other arguments go through unchanged.
        Integer noImage = R.drawable.pic_no_image;
        // A set bit among 4, 8 and 16 gives pic_no_image, and a clear bit keeps the caller's
        // drawable. Bits 32, 64 and 128 drop scaleType, onCleared and onReady.
        return loadImage(view, imageUrl, (mask & 4) != 0 ? noImage : placeholder, (mask & 8) != 0 ? noImage : fallback,
                (mask & 16) != 0 ? noImage : error, (mask & 32) != 0 ? null : scaleType,
                (mask & 64) != 0 ? null : onCleared, (mask & 128) != 0 ? null : onReady);
    }
}
