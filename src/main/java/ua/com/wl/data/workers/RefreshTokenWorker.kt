package ua.com.wl.data.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.repository.AuthRepository

/** Renews the session (periodic, App.kt); a refused refresh token ends the session, other failures retry. */
class RefreshTokenWorker(context: Context, params: WorkerParameters, private val authRepository: AuthRepository) :
    CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = when (val result = authRepository.refreshSession()) {
        is ua.com.wl.dlp.domain.Result.Success -> Result.success()
        is ua.com.wl.dlp.domain.Result.Error ->
            if (result.exception.message?.startsWith("ERROR_JWT") == true) Result.failure() else Result.retry()
    }
}
