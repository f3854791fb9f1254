package ua.com.wl.presentation.views.binding;

import android.view.View;

import navigation.NavigationExtKt;
import ua.com.wl.presentation.screens.cart.ordering.OrderingInput;

/**
 * personsCount is fixed at construction, so the listener must be rebuilt after each change to step
 * from the new count.
 */
public final class IncrementClickListener implements View.OnClickListener {

    public final int personsCount;
    public final kotlinx.coroutines.channels.Channel<OrderingInput> channel;

    @Override
    public final void onClick(View it) {
        // The upper bound keeps requests at 99 persons or fewer. For example, a count of 98 sends
        // "99", and a count of 99 sends nothing.
        if (personsCount < 99 && channel != null) {
            NavigationExtKt.sendEvent(channel, new OrderingInput.PersonsCount(String.valueOf(personsCount + 1)));
        }
    }

    public IncrementClickListener(int personsCount, int orderId, kotlinx.coroutines.channels.Channel<OrderingInput> channel) {
        this.personsCount = personsCount;
        this.channel = channel;
    }
}
