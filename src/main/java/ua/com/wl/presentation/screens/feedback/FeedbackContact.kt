/*
 * Sealed set of feedback contact actions, each a ProjectActionState carrying one email, phone or
 * message string.
 */
package ua.com.wl.presentation.screens.feedback

import app.state.ProjectActionState

sealed class FeedbackContact : ProjectActionState() {
    data class Email(val email: String) : FeedbackContact()
    data class Phone(val phone: String) : FeedbackContact()
    data class Message(val message: String) : FeedbackContact()
}
