/*
 * Exposes an edit text's changes as a flow of strings that can be debounced and deduplicated, and
 * hooks up an editor action listener. textFlow builds on the private flowable helper, which emits
 * once per edit through a text watcher.
 */
package ua.com.wl.core.extensions.widgets

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Debounce runs before deduplication, so only settled values are compared; for example, with
 * timeoutMillis 300, quickly typing "a", "ab", "abc" emits only "abc", and any value of zero or
 * below disables debouncing.
 */
fun AppCompatEditText.textFlow(timeoutMillis: Long, distinct: Boolean): Flow<String> =
        flowable { text -> text }.let { flow ->
            if (timeoutMillis > 0) flow.debounce(timeoutMillis) else flow
        }.let { flow ->
            if (distinct) flow.distinctUntilChanged() else flow
        }

// Emits the transformed text on every change; the watcher is removed when the flow is closed
private inline fun <T> AppCompatEditText.flowable(noinline transformFunction: (String) -> T): Flow<T> =
        callbackFlow {
            val listener = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // trySend never suspends inside the UI callback, so a value that cannot be
                    // buffered is dropped instead of blocking.
                    trySend(transformFunction(s.toString()))
                }
            }
            addTextChangedListener(listener)
            awaitClose { removeTextChangedListener(listener) }
        }

fun AppCompatEditText.setOnEditorAction(actionId: Int, hideKeyboard: Boolean, callback: () -> Unit) {
    this.setOnEditorActionListener(ImeActionListener(actionId, callback, hideKeyboard, this))
}
