package viewholders

import android.view.View
import androidx.databinding.ViewDataBinding
import holders.BindingViewHolder

/** A row bound to items of any type. */
abstract class BaseViewHolder(view: View) : BindingViewHolder<Any, ViewDataBinding>(view)

typealias SafeBindViewHolder = BaseViewHolder
