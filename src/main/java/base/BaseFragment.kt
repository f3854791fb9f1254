package base

import androidx.fragment.app.Fragment
import screen.NavigationScreen

/** Superclass of the app's fragments; the bottom navigation shows under them. */
abstract class BaseFragment : Fragment(), NavigationScreen {
    override fun showsNavigation(): Boolean = true
}
