/*
 * Drives Paging 3 remote loads by page number. A refresh fetches initialPage, and an append
 * fetches the next-page key a subclass stored after the previous fetch. Subclasses supply the
 * fetch and the storage for that key; load saves each response's nextPage and clears the key when
 * none comes back. When caching is enabled, a subclass check can skip the network call for a page
 * that local data already covers.
 */
package ua.com.wl.dlp.domain.pagination.remote_mediators

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator

import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.exceptions.pagination.NoElementsException

import network.responses.PagedResponse

@OptIn(ExperimentalPagingApi::class)
internal abstract class AbsRemoteMediator<P : PagedResponse<R>, R, V : Any>(
    private val initialPage: Int,
    private val lastPage: Int = -1,
    private val cacheConfig: CacheConfig = CacheConfig()
) : RemoteMediator<Int, V>() {

    /**
     * A lastPage of -1 sets no upper bound, so only the response's nextPage ends pagination.
     */
    private val isLastPageUnknown: Boolean
        get() = lastPage == -1

    override suspend fun load(loadType: LoadType, state: PagingState<Int, V>): MediatorResult {
        val page: Int = when (loadType) {
            LoadType.REFRESH -> initialPage
            // Pages only grow forward from initialPage, so there is never anything to prepend.
            LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
            LoadType.APPEND -> getStoredPage()
        }

        // For example, with initialPage 1 and lastPage 5, a stored key of 6 (or 0) ends pagination
        // without a request.
        if (page < initialPage || (!isLastPageUnknown && page > lastPage)) {
            return MediatorResult.Success(endOfPaginationReached = true)
        }

        val pageSize = state.config.pageSize

        val shouldSkipIfNeeded = cacheConfig.enabled
        // A skip reports success without fetching and leaves the stored key untouched, so a later
        // append asks for the same page again.
        if (shouldSkipIfNeeded && !isLoadingNeeded(page, pageSize)) {
            return MediatorResult.Success(endOfPaginationReached = false)
        }

        val data = when (val result = fetchPage(page, pageSize)) {
            is Result.Success -> result.getOrThrow() ?: return MediatorResult.Error(NoElementsException())
            is Result.Error -> return MediatorResult.Error(result.exception)
        }

        // An empty page counts as a failure rather than as the end of pagination.
        if (data.items.isEmpty()) {
            return MediatorResult.Error(NoElementsException())
        }

        // A non-null nextPage is saved for the next append; a null one means the end is reached
        // and the key is removed.
        val endOfPaginationReached = data.nextPage?.also { savePagingKey(it) } == null
        if (endOfPaginationReached) {
            clearPagingKey()
        }

        return MediatorResult.Success(endOfPaginationReached = endOfPaginationReached)
    }

    /**
     * The default always fetches; it is consulted only when cacheConfig.enabled is true.
     */
    protected open suspend fun isLoadingNeeded(
        @Suppress("UNUSED_PARAMETER") page: Int,
        @Suppress("UNUSED_PARAMETER") pageSize: Int
    ): Boolean = true

    protected abstract suspend fun fetchPage(page: Int, pageSize: Int): Result<P>

    protected abstract suspend fun getStoredPage(): Int

    protected abstract suspend fun savePagingKey(page: Int)

    protected abstract suspend fun clearPagingKey()
}
