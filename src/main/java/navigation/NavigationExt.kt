@file:JvmName("NavigationExtKt")

package navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.navigation.NavigationBarView
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch
import ua.com.wl.core.App

/**
 * The fragment's NavController, or null when it has none or when [destinationId] is given and is not
 * the current destination (so a second tap can't navigate from a screen that is already left).
 */
@JvmOverloads
fun Fragment.findNavControllerOrNull(destinationId: Int? = null): NavController? {
    val controller = try {
        NavHostFragment.findNavController(this)
    } catch (e: IllegalStateException) {
        return null
    }
    return controller.takeIf { destinationId == null || it.currentDestination?.id == destinationId }
}

fun Fragment.findNavController(destinationId: Int) = findNavControllerOrNull(destinationId)
fun Fragment.findNavControllerById(destinationId: Int) = findNavControllerOrNull(destinationId)
fun Fragment.findNavControllerSafely(destinationId: Int) = findNavControllerOrNull(destinationId)
fun Fragment.findNavControllerAt(destinationId: Int) = findNavControllerOrNull(destinationId)
fun Fragment.navControllerAt(destinationId: Int) = findNavControllerOrNull(destinationId)
fun Fragment.safeNavController(destinationId: Int) = findNavControllerOrNull(destinationId)

val Fragment.currentBackStackEntry: NavBackStackEntry? get() = findNavControllerOrNull()?.currentBackStackEntry

val NavBackStackEntry.destinationLabel: CharSequence? get() = destination.label
val NavDestination.destinationLabel: CharSequence? get() = label

/** Navigates through [destinations] in order (actions or destination ids), each with [extras]. */
@JvmOverloads
fun navigateTo(navController: NavController, destinations: List<Int>, extras: Bundle? = null) =
    destinations.forEach { navController.navigate(it, extras) }

/** Ends the session: the consumer is signed out, and the app, told that the session ended, opens the phone screen. */
@Suppress("UNUSED_PARAMETER")
fun logout(navController: NavController) {
    App.instance.scope.launch { App.instance.component.getAuthRepository().logout() }
}

/** Hands [value] back to the previous screen under [key]. */
fun <T> Fragment.setNavigationResult(key: String, value: T) {
    findNavControllerOrNull()?.previousBackStackEntry?.savedStateHandle?.set(key, value)
}

/** What the next screen handed back under [key] to this one. */
fun <T> Fragment.getNavigationResult(key: String): MutableLiveData<T>? =
    findNavControllerOrNull()?.currentBackStackEntry?.savedStateHandle?.getLiveData(key)

fun <T> Fragment.navigationResultLiveData(key: String): MutableLiveData<T>? = getNavigationResult(key)

fun Fragment.removeNavigationResult(key: String) {
    findNavControllerOrNull()?.currentBackStackEntry?.savedStateHandle?.remove<Any>(key)
}

/** The tab host tagged [tag], added to [containerId] with graph [navGraphId] when missing. */
fun obtainNavHostFragment(navGraphId: Int, containerId: Int, tag: String, fragmentManager: FragmentManager): NavHostFragment =
    fragmentManager.findFragmentByTag(tag) as NavHostFragment?
        ?: NavHostFragment.create(navGraphId).also {
            fragmentManager.beginTransaction().add(containerId, it, tag).commitNow()
        }

fun NavigationBarView.selectItem(itemId: Int) {
    selectedItemId = itemId
}

/** Offers [event] without suspending; false when the channel is full or closed. */
fun <E> SendChannel<E>.sendEvent(event: E): Boolean = trySend(event).isSuccess

/** Returns to the graph's start destination, the tab's first screen; false when it is not on the back stack. */
fun NavController.popBackStackSafely(): Boolean = popBackStack(graph.startDestination, false)
