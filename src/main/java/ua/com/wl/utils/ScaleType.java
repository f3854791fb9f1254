package ua.com.wl.utils;

/** How a loaded image is scaled into its view. */
public enum ScaleType {
    FIT_CENTER, CENTER_CROP, CENTER_INSIDE
}
