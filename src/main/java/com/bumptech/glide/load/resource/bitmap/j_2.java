package com.bumptech.glide.load.resource.bitmap;

/** The app's CenterInside transformation. */
public final class j_2 extends CenterInside {
}
