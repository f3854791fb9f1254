/*
 * Builds a ProfileRequest from a builder set up by the given lambda, copying the builder's fields
 * into the request and passing null for three positional arguments.
 */
package app.jobs

import app.profile2.ProfileRequest

fun buildConfig(block: ProfileRequest.ProfileRequestBuilder.() -> Unit) =
    ProfileRequest.ProfileRequestBuilder().apply(block).let {
        ProfileRequest(
            it.firstName,
            it.patronymic,
            it.familyName,
            it.email,
            it.phone,
            it.cityId,
            null,
            it.birthDate,
            it.gender,
            null,
            null,
            it.language,
            it.timezone,
            it.notificationToken
        )
    }
