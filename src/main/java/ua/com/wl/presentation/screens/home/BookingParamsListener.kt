/*
 * Applies booking parameters given as a JSON string through the view model in a coroutine stored
 * in fragment.job, then opens the booking screen once that job ends.
 */
package ua.com.wl.presentation.screens.home

import android.os.Bundle
import navigation.findNavController
import kotlinx.coroutines.launch
import ua.com.wl.dongustavo.R

class BookingParamsListener(private val fragment: HomeFragment) :
    (String) -> Unit {
    override fun invoke(json: String) {
        // A job still running from an earlier call is cancelled before this one replaces it.
        fragment.job?.cancel()
        fragment.job = com.facebook.internal.e_2.G(fragment).launch {
            (fragment.viewModel as HomeFragmentVM?)?.updateBookingParams(json)
        }
        // Opens booking once the update has finished, whatever its outcome.
        fragment.job?.invokeOnCompletion {
            kotlin.reflect.p_2.R(fragment).launch {
                fragment.findNavController(R.id.homeFragment)
                    ?.navigate(R.id.book, Bundle())
            }
        }
    }
}
