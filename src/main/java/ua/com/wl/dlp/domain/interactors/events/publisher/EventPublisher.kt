package ua.com.wl.dlp.domain.interactors.events.publisher

import kotlinx.coroutines.flow.Flow

/** An interactor whose events the EventsCenter passes on (EventsCenter.interceptFromConsumer). */
interface EventsConsumer<E> {
    fun eventsFlow(): Flow<E>
}

/** A repository that publishes events of type E. */
interface EventPublisher<E> : EventsConsumer<E>
