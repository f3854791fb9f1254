package com.facebook.appevents.ml;

/** The app's build-configuration Dagger module object. */
public final class d {
}
