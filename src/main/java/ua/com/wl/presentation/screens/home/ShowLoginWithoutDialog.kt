/*
 * Sends the user to AuthActivity with no confirmation dialog, finishing the hosting activity
 * first.
 */
package ua.com.wl.presentation.screens.home

import android.content.Intent
import ua.com.wl.presentation.screens.auth.AuthActivity

class ShowLoginWithoutDialog(
    private val fragment: HomeFragment
) : () -> Unit {
    override fun invoke() {
        fragment.activity?.finish()
        fragment.startActivity(Intent(fragment.activity, AuthActivity::class.java))
    }
}
