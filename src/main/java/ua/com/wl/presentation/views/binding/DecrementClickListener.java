package ua.com.wl.presentation.views.binding;

import android.view.View;

import navigation.NavigationExtKt;
import ua.com.wl.presentation.screens.cart.ordering.OrderingInput;

/**
 * personsCount is fixed at construction, so the listener must be rebuilt after each change to step
 * from the new count.
 */
public final class DecrementClickListener implements View.OnClickListener {

    public final int personsCount;
    public final kotlinx.coroutines.channels.Channel<OrderingInput> channel;

    @Override
    public final void onClick(View it) {
        // The lower bound of 1 means this listener never requests fewer than one person.
        if (personsCount > 1 && channel != null) {
            NavigationExtKt.sendEvent(channel, new OrderingInput.PersonsCount(String.valueOf(personsCount - 1)));
        }
    }

    public DecrementClickListener(int personsCount, int orderId, kotlinx.coroutines.channels.Channel<OrderingInput> channel) {
        this.personsCount = personsCount;
        this.channel = channel;
    }
}
