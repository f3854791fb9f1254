/*
 * Suspends on the view model's sign-out and does nothing without a view model.
 */
package ua.com.wl.presentation.screens.other

internal suspend fun OtherFragment.signOutFragment() {
    viewModel?.signOut()
}
