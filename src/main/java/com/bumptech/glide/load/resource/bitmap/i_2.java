package com.bumptech.glide.load.resource.bitmap;

/** The app's CenterCrop transformation. */
public final class i_2 extends CenterCrop {
}
