/*
 * Events the profile screen reacts to; ProfileOperation carries an already formatted message.
 */
package ua.com.wl.presentation.screens.profile

sealed class ProfileEvent {

    data class ProfileOperation(val message: String) : ProfileEvent()
}
