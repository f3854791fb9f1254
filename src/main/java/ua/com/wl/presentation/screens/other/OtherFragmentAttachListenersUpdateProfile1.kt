/*
 * Coroutine block that forwards its stored profile request to the fragment's view model, and does
 * nothing when the view model is null.
 */
package ua.com.wl.presentation.screens.other

import app.profile2.ProfileRequest
import kotlinx.coroutines.CoroutineScope

private class OtherFragmentAttachListenersUpdateProfile1(
    private val fragment: OtherFragment,
    private val request: ProfileRequest,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel?.updateProfile(request)
    }
}
