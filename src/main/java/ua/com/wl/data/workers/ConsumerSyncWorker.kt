/*
 * Syncs the consumer's data and the current shop's data in one background run. The input
 * "work_step" picks one half or both, each repository call's Result is collected in call order,
 * and the first error becomes the worker's failure message. Without a saved access token it
 * succeeds at once without calling anything.
 */
package ua.com.wl.data.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.repository.ProfileRepository
import app.repository.ProjectRepository
import ua.com.wl.data.properties.Configurator

/** Brings the consumer's profile and balance, and the current shop (with the cities in city mode), from the server. */
class ConsumerSyncWorker(
    context: Context,
    params: WorkerParameters,
    private val configurator: Configurator,
    private val shopsRepository: ProjectRepository,
    private val consumerRepository: ProfileRepository,
) : CoroutineWorker(context, params) {

    enum class WorkStep { ALL, CONSUMER_DATA_SYNC, CURRENT_SHOP_DATA_SYNC }

    override suspend fun doWork(): Result {
        // Without a session there is nothing of the consumer's to bring.
        if (ua.com.wl.dlp.data.store.AuthDataStore(applicationContext).getToken().isNullOrEmpty()) return Result.success()
        // An absent key means ALL; a name that is not a WorkStep constant makes valueOf throw.
        val step = inputData.getString("work_step")?.let(WorkStep::valueOf) ?: WorkStep.ALL
        val results = buildList {
            // CONSUMER_DATA_SYNC runs only this block, CURRENT_SHOP_DATA_SYNC only the next one,
            // and ALL runs both.
            if (step != WorkStep.CURRENT_SHOP_DATA_SYNC) {
                add(consumerRepository.loadUserBadges())
                add(consumerRepository.loadAccountInfo())
            }
            if (step != WorkStep.CONSUMER_DATA_SYNC) {
                if (configurator.isCityMode()) add(shopsRepository.getCoupons())
                // The project is loaded only when load succeeds, using the shop id it returned;
                // because also runs first, the project's result enters the list before load's
                // result.
                add(shopsRepository.load(true, true).also { r -> r.getOrNull()?.let { add(shopsRepository.loadProject(it.shopId)) } })
            }
        }
        // Only the first error in list order is reported and later ones are dropped; a null
        // message falls back to the exception's toString.
        val error = results.firstNotNullOfOrNull { (it as? ua.com.wl.dlp.domain.Result.Error)?.exception }
        return if (error == null) Result.success() else Result.failure(workDataOf("error_msg" to (error.message ?: error.toString())))
    }

    private fun <T> ua.com.wl.dlp.domain.Result<T>.getOrNull() = (this as? ua.com.wl.dlp.domain.Result.Success)?.data
}
