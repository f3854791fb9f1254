package viewholders

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import holders.BindingViewHolder

/** A row bound to items of any type. */
abstract class BaseViewHolder(view: View) : BindingViewHolder<Any, ViewDataBinding>(view) {
    private var owner: RowLifecycle? = null

    /** Lives from its first use after a bind until [recycle]; what it observes stops then. */
    val lifecycleOwner: LifecycleOwner get() = owner ?: RowLifecycle().also { owner = it }

    open fun recycle() {
        owner?.registry?.currentState = Lifecycle.State.DESTROYED
        owner = null
    }

    private class RowLifecycle : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }
}

typealias SafeBindViewHolder = BaseViewHolder
