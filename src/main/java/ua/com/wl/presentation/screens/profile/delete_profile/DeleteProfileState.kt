/*
 * Action states for deleting a profile: a starting state and one that carries a code string.
 */
package ua.com.wl.presentation.screens.profile.delete_profile

import app.state.ProjectActionState

sealed class DeleteProfileState : ProjectActionState() {

    object Initial : DeleteProfileState()
    data class Code(val code: String) : DeleteProfileState()
}
