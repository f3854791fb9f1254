package base

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import screen.NavigationScreen

/** Superclass of the app's fragments; the bottom navigation shows under the first screen of each tab. */
abstract class BaseFragment : Fragment(), NavigationScreen {
    override fun showsNavigation() = runCatching { findNavController().run { currentDestination?.id == graph.startDestination } }.getOrDefault(false)
}
