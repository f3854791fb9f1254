package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import db.Provider

/**
 * Builds ViewModels from injected providers keyed by class. A class with no entry of its own can
 * be served by a provider registered for one of its subtypes.
 */
class ViewModelFactory(
    private val providers: Map<Class<out ViewModel>, @JvmSuppressWildcards
    Provider<ViewModel>>,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // First try to get provider by the exact class
        var provider = providers[modelClass]
        // If provider is not found, try to iterate through the map and get the value where the
        // supplied ViewModel class is assignable from the key.
        if (provider == null) {
            // When several keys are subtypes of modelClass, the map's iteration order decides
            // which provider is used.
            for (entry in providers.entries) {
                if (modelClass.isAssignableFrom(entry.key)) {
                    provider = entry.value
                    break
                }
            }
        }
        if (provider == null) {
            throw IllegalArgumentException("Unknown model class ${modelClass.name}")
        }
        try {
            // The cast is unchecked. Any exception thrown by the provider is rethrown wrapped in a
            // RuntimeException.
            return provider.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
