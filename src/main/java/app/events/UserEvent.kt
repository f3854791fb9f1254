/*
 * Groups user events into two sealed branches, rank and profile, so a when over either branch can
 * be exhaustive; each profile case carries a single nullable field.
 */
package app.events

sealed class UserEvent : AppEvent {

    sealed class Rank : UserEvent() {

        data class RankEvent(val rankId: Int?) : Rank()

        /**
         * NoRank is a separate case from a RankEvent whose rankId is null.
         */
        object NoRank : Rank()
    }

    sealed class ProfileEvent : UserEvent() {

        data class NameEvent(val name: String?) : ProfileEvent()

        data class EmailEvent(val email: String?) : ProfileEvent()

        data class PhoneEvent(val phone: String?) : ProfileEvent()

        data class CityEvent(val cityId: Int?) : ProfileEvent()

        data class QrCodeEvent(val code: String?) : ProfileEvent()

        data class InviteCodeEvent(val code: String?) : ProfileEvent()

        data class ReferralCodeEvent(val code: String?) : ProfileEvent()

    }
}
