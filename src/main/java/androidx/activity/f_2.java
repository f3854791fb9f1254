package androidx.activity;

import kotlin.jvm.functions.Function0;

/** A back-press callback that runs the given action. */
public final class f_2 extends OnBackPressedCallback {
    private final Function0<?> action;

    public f_2(Function0<?> action, boolean enabled) {
        super(enabled);
        this.action = action;
    }

    @Override
    public void handleOnBackPressed() {
        action.invoke();
    }
}
