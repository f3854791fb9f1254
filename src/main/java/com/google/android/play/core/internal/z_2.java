package com.google.android.play.core.internal;

/** A provider of the app's dependency bundles. */
public interface z_2 {
    Object a();
}
