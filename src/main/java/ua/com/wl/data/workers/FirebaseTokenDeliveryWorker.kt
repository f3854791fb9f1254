/*
 * Each run stores the push token it was given, then sends it to the server only while a session
 * token exists, in a profile request whose other fields are all null. Missing input fails without
 * retry, and a signed-out run succeeds after storing, leaving the token kept locally.
 */
package ua.com.wl.data.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.profile2.ProfileRequest
import app.repository.ProfileRepository
import ua.com.wl.dlp.data.store.AuthDataStore
import ua.com.wl.dlp.domain.Result as Outcome

/** Keeps the new push token (input "firebase_token") and sends it with the profile while signed in; retries on failure. */
class FirebaseTokenDeliveryWorker(
    context: Context,
    params: WorkerParameters,
    private val authDataStore: AuthDataStore,
    private val profileRepository: ProfileRepository,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val token = inputData.getString("firebase_token") ?: return Result.failure()
        // The token is saved before the session check, so it is kept even when the consumer is
        // signed out.
        authDataStore.saveFirebaseToken(token)
        if (authDataStore.getToken() == null) return Result.success()
        // The push token is the last of fourteen arguments; every other field is null.
        val request = ProfileRequest(null, null, null, null, null, null, null, null, null, null, null, null, null, token)
        // Any non-success result asks WorkManager to run the work again later.
        return if (profileRepository.uploadAvatar(request) is Outcome.Success) Result.success() else Result.retry()
    }
}
