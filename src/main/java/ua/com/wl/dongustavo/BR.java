package ua.com.wl.dongustavo;

/** Binding variable ids; the bindings and screens use some of them as plain numbers. */
public final class BR {
    public static final int _all = 0;
    public static final int fragment = 2;
    public static final int item = 4;
    public static final int clickListener = 5;
    public static final int viewState = 7;
    public static final int viewModel = 8;
    public static final int visibility = 9;
    public static final int lifecycleOwner = 10;

    private BR() {
    }
}
