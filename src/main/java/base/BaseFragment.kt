package base

import androidx.fragment.app.Fragment
import screen.NavigationScreen

/** Superclass of the app's fragments. */
abstract class BaseFragment : Fragment(), NavigationScreen {
    override fun showsNavigation() = true
}
