/*
 * Each event extends ProjectActionState and carries the new name, gender or birth-date text as
 * value.
 */
package ua.com.wl.presentation.screens.personal_info

import app.state.ProjectActionState
import ua.com.wl.dlp.data.db.entities.embedded.consumer.profile.Gender

/** The personal info dialog's inputs. */
sealed class PersonalInfoEvent : ProjectActionState() {
    data class NameChanged(val value: String) : PersonalInfoEvent()
    data class GenderChanged(val value: Gender) : PersonalInfoEvent()
    data class ExtraChanged(val value: String) : PersonalInfoEvent()
}
