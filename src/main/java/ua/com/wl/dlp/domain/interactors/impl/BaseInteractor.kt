/*
 * Gives interactors one way to run server calls and one shared flow for the events they publish.
 * executeRequest turns any failure except cancellation into a Result.Error through errorsMapper.
 */
package ua.com.wl.dlp.domain.interactors.impl

import app.events.AnalyticsEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import mapper.ErrorsMapper
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsCenter
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsConsumer

/** What the interactors share: server calls turned into Results, and the events they publish. */
abstract class BaseInteractor<E>(protected val errorsMapper: ErrorsMapper) : EventsConsumer<E> {

    lateinit var eventsCenter: EventsCenter<AnalyticsEvent>

    /**
     * The flow has no replay, so events emitted while nobody collects are lost. The buffer lets
     * emit return at once while up to 64 events wait for slow collectors.
     */
    protected val events = MutableSharedFlow<E>(extraBufferCapacity = 64)

    override fun eventsFlow(): Flow<E> = events

    suspend fun <T> executeRequest(action: suspend () -> T): Result<T> = try {
        Result.Success(action())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.Error(errorsMapper.map(e))
    }
}
