package ua.com.wl.archetype.core.android.view.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import ui.toolbar.ToolbarActivity

/**
 * A toolbar activity whose content is the data-binding layout [layoutId], with the view model from
 * [createViewModel] bound under the variable id [toolbarMode].
 */
abstract class BaseActivity<B : ViewDataBinding, VM : ViewModel> : ToolbarActivity() {
    abstract val layoutId: Int
    open val toolbarMode: Int get() = 8
    @JvmField var binding: B? = null
    @JvmField var viewModel: VM? = null

    abstract fun createViewModel(savedInstanceState: Bundle?): VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val vm = createViewModel(savedInstanceState).also { viewModel = it }
        binding = DataBindingUtil.setContentView<B>(this, layoutId).apply {
            lifecycleOwner = this@BaseActivity
            setVariable(toolbarMode, vm)
            executePendingBindings()
        }
    }
}
