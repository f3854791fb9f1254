package ua.com.wl.core.extensions.widgets

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import ua.com.wl.core.extensions.coroutines.throttleFirst

/** Runs [block] in [lifecycleScope] for clicks of this view or of [widget], at most one per [delayTime]. */
fun View.clickWithAny(widget: View, delayTime: Long, lifecycleScope: CoroutineScope, block: suspend () -> Unit): Job =
    merge(clickFlow(), widget.clickFlow()).throttleFirst(delayTime).onEach(clickWithAction(block)).launchIn(lifecycleScope)

/** Runs [block] in [lifecycleScope] for clicks, at most one per [delayTime]; sequential: no clicks while it runs. */
fun View.clicks(lifecycleScope: CoroutineScope, delayTime: Long, sequential: Boolean = false, block: suspend () -> Unit): Job =
    clickFlow().throttleFirst(delayTime).onEach(clickAction(sequential) { block() }).launchIn(lifecycleScope)
