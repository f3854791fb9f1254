package ua.com.wl.utils;

import android.graphics.drawable.Drawable;

import functions.ActionCallback;
import functions.Function2;
import kotlin.Unit;
import target.SizedTarget;
import transition.Transition;

/**
 * Target that hands the loaded and the cleared drawable to the given callbacks.
 */
public final class DrawableTarget extends SizedTarget {
    public final ActionCallback<Drawable, Unit> onCleared;
    public final Function2<Drawable, Transition<? super Drawable>, Unit> onReady;

    public DrawableTarget(
            ActionCallback<? super Drawable, Unit> onCleared,
            Function2<? super Drawable, ? super Transition<? super Drawable>, Unit> onReady
    ) {
        // Both dimensions are Integer.MIN_VALUE, the value Glide uses for Target.SIZE_ORIGINAL.
        super(Integer.MIN_VALUE, Integer.MIN_VALUE);
        // Unchecked casts narrow the wildcard types. Either callback may be null, and both
        // handlers check for that before calling.
        this.onCleared = (ActionCallback<Drawable, Unit>) onCleared;
        this.onReady = (Function2<Drawable, Transition<? super Drawable>, Unit>) (Function2) onReady;
    }

    @Override
    public void onResourceTransition(Object resource, Transition transition) {
        Drawable drawable = (Drawable) resource;
        Function2 onReady = this.onReady;
        if (onReady != null) {
            onReady.invoke(drawable, transition);
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        ActionCallback<Drawable, Unit> onCleared = this.onCleared;
        if (onCleared != null) {
            // The placeholder handed on may be null.
            onCleared.invoke(placeholder);
        }
    }
}
