package callback;

import android.view.View;

/** A binding's click listener: passes its source id to the binding's handler. */
public final class ClickListenerImpl implements View.OnClickListener {
    public interface ClickHandler {
        void onClick(int sourceId, View view);
    }

    final ClickHandler handler;
    final int sourceId;

    public ClickListenerImpl(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        handler.onClick(sourceId, view);
    }
}
