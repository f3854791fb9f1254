package ua.com.wl.core.extensions.widgets

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** A Unit for each click of the view; the listener is removed when collection ends. */
fun View.clickFlow(): Flow<Unit> = callbackFlow {
    setOnClickListener { trySend(Unit) }
    awaitClose { setOnClickListener(null) }
}

/** The click action; with changeInteraction the view takes no clicks until the action ends. */
fun View.clickAction(changeInteraction: Boolean, action: suspend (Unit) -> Unit): suspend (Unit) -> Unit = {
    if (changeInteraction) ViewExtKt.setInteractive(this, false)
    try {
        action(it)
    } finally {
        if (changeInteraction) ViewExtKt.setInteractive(this, true)
    }
}

fun clickWithAction(action: suspend () -> Unit): suspend (Unit) -> Unit = { action() }

/** Runs [action] in [scope] for each click of the view. */
fun View.clicks(scope: CoroutineScope, action: suspend () -> Unit): Job =
    clickFlow().onEach(clickWithAction(action)).launchIn(scope)
