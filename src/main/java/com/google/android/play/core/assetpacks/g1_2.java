package com.google.android.play.core.assetpacks;

/** A dependency type of the app's provider bundles. */
public interface g1_2 {
}
