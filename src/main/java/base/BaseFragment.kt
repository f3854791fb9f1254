package base

import androidx.fragment.app.Fragment

/** Superclass of the app's fragments. */
abstract class BaseFragment : Fragment(), screen.NavigationScreen {
    override fun showsNavigation() = true
}
