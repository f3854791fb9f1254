package ua.com.wl.presentation.screens.main

import livedata.LiveEvent
import kotlin.reflect.KClass

/** The main shell's one-shot events: the screen puts a live event under each event class it observes. */
class MainEvents {
    val map = mutableMapOf<KClass<*>, Any>()

    @Suppress("UNCHECKED_CAST")
    fun post(event: Event) {
        (map[Event::class] as? LiveEvent<Event>)?.value = event
    }

    sealed class Event {
        /** A guest asked to sign up: the session ends and the sign-in screens open. */
        object SignUp : Event()
    }
}
