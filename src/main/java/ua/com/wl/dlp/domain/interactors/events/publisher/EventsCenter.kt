/*
 * Works as an in-process event bus: publish and both intercept methods emit into one shared flow
 * from a private supervisor scope, and consume collects that flow. The flow has no replay, so
 * events emitted while nobody is collecting are dropped.
 */
package ua.com.wl.dlp.domain.interactors.events.publisher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch

class EventsCenter<E> {
    private val events = MutableSharedFlow<E>()

    private val scope: CoroutineScope = CoroutineScope(SupervisorJob())

    fun cancelScope() {
        scope.cancel()
    }

    // Never returns normally: the shared flow does not complete.
    suspend fun consume(collector: FlowCollector<E>) {
        events.collect(collector)
    }

    fun publish(event: E) {
        // Each publish emits in its own coroutine, so the order of separate calls isn't
        // guaranteed.
        scope.launch { events.emit(event) }
    }

    fun interceptFromStream(stream: Flow<E>) {
        scope.launch {
            events.emitAll(stream)
        }
    }

    fun interceptFromConsumer(consumer: EventsConsumer<out E>) {
        scope.launch {
            events.emitAll(consumer.eventsFlow())
        }
    }
}
