package hi;

import android.view.View;

/** Hides the view that was flipped away. */
public final class FlipRunnable implements Runnable {
    private final View view;

    public FlipRunnable(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.setVisibility(View.GONE);
    }
}
