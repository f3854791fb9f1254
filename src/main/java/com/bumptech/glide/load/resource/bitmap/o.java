package com.bumptech.glide.load.resource.bitmap;

/** The app's FitCenter transformation. */
public final class o extends FitCenter {
}
