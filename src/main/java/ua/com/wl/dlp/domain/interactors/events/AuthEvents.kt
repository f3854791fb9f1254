/*
 * Analytics events about authentication; a session event records whether the user signed out or
 * the token expired.
 */
package ua.com.wl.dlp.domain.interactors.events

import app.events.AnalyticsEvent

sealed class AuthEvents : AnalyticsEvent {
    data class SessionEvent(val fallbackType: FallbackType) : AuthEvents() {
        enum class FallbackType {
            SIGNED_OUT,
            TOKEN_EXPIRED
        }
    }
}
