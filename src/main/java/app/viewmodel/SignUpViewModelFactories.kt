/*
 * Builds ViewModelProvider factories that look up the requested class in creator maps and fall
 * back to a ViewModelFactory over the plain providers. One path hands the screen arguments to a
 * ViewModelCreator. The saved-state path hands them, with the SavedStateHandle, to a
 * SavedStateViewModelCreator. The four one-argument helpers each return the first path's factory.
 */
package app.viewmodel

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner
import db.Provider
import viewmodel.SavedStateViewModelCreator
import viewmodel.ViewModelCreator

/**
 * The screens' view-model factory: view models that take the screen's arguments come from their
 * creators, saved-state ones from theirs, and the rest from the plain providers.
 */
@Suppress("UNCHECKED_CAST")
class SignUpViewModelFactories(
    providers: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>,
    private val savedStateCreators: Map<Class<out ViewModel>, @JvmSuppressWildcards javax.inject.Provider<*>>,
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards javax.inject.Provider<*>>,
) {
    private val plain = ViewModelFactory(providers)

    fun create(args: Bundle?): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        // A class absent from creators, or a creator that returns null, falls through to the plain
        // providers. The result is cast to T unchecked.
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            (creators[modelClass]?.get() as ViewModelCreator<*>?)?.create(args) as T? ?: plain.create(modelClass)
    }

    fun create(args: Bundle?, owner: SavedStateRegistryOwner, defaultArgs: Bundle?): ViewModelProvider.Factory =
        object : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
            // Only savedStateCreators is consulted here, so a class registered solely in creators
            // is built by the plain providers instead.
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                (savedStateCreators[modelClass]?.get() as SavedStateViewModelCreator<*>?)?.create(args, handle) as T? ?: plain.create(modelClass)
        }

    fun createFactory(args: Bundle?) = create(args)

    fun factoryFor(args: Bundle?) = create(args)

    fun getFactory(args: Bundle?) = create(args)

    fun cityFilterArgs(args: Bundle?) = create(args)
}
