/*
 * A Glide CustomTarget that never touches a view itself. onResourceReady passes the drawable and
 * its transition to onReady, and onLoadCleared passes the placeholder to onCleared; each step is
 * skipped when its callback is null.
 */
package ua.com.wl.utils;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Target that hands the loaded and the cleared drawable to the given callbacks.
 */
public final class DrawableTarget extends CustomTarget<Drawable> {
    public final Function1<Drawable, Unit> onCleared;
    public final Function2<Drawable, Transition<? super Drawable>, Unit> onReady;

    public DrawableTarget(
            Function1<? super Drawable, Unit> onCleared,
            Function2<? super Drawable, ? super Transition<? super Drawable>, Unit> onReady
    ) {
        // Integer.MIN_VALUE for both sides is Glide's Target.SIZE_ORIGINAL, so the image is
        // requested at its own dimensions rather than sized to a view.
        super(Integer.MIN_VALUE, Integer.MIN_VALUE);
        // These casts only narrow the wildcard generic types; because of erasure they do nothing
        // at runtime.
        this.onCleared = (Function1<Drawable, Unit>) onCleared;
        this.onReady = (Function2<Drawable, Transition<? super Drawable>, Unit>) (Function2) onReady;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition transition) {
        Drawable drawable = (Drawable) resource;
        Function2 onReady = this.onReady;
        // A null callback is allowed, and the mask overload of loadImage passes null when bit 64
        // or 128 is set.
        if (onReady != null) {
            onReady.invoke(drawable, transition);
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        Function1<Drawable, Unit> onCleared = this.onCleared;
        if (onCleared != null) {
            // placeholder may itself be null when no placeholder drawable was set on the request.
            onCleared.invoke(placeholder);
        }
    }
}
