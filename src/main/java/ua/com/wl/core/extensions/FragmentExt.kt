package ua.com.wl.core.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The scope of the fragment's view; cancelled when the view is destroyed. */
val Fragment.viewLifecycleScope: LifecycleCoroutineScope get() = viewLifecycleOwner.lifecycleScope

val Fragment.viewCoroutineScope: CoroutineScope get() = viewLifecycleScope

/** Runs the block on the main thread while the fragment lives (at once when already there). */
fun Fragment.runOnMain(block: () -> Unit) {
    lifecycleScope.launch(Dispatchers.Main.immediate) { block() }
}
