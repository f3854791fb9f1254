package ua.com.wl.dlp.domain.interactors.impl

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.update
import mapper.ErrorsMapper
import network.responses.PagedResponse

/** Pages of a server list (pages from 1); an empty first page is an empty list. */
class ApiPagingSource<T : Any>(
    private val errorsMapper: ErrorsMapper,
    private val pageSize: Int,
    private val load: suspend (page: Int, pageSize: Int) -> PagedResponse<T>,
) : PagingSource<Int, T>() {

    override fun getRefreshKey(state: PagingState<Int, T>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        val page = params.key ?: 1
        return try {
            val data = load(page, pageSize)
            LoadResult.Page(data.items, if (page > 1) page - 1 else null, data.nextPage)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            LoadResult.Error(errorsMapper.map(e))
        }
    }
}

fun <T : Any> ErrorsMapper.pager(config: PagingConfig, load: suspend (page: Int, pageSize: Int) -> PagedResponse<T>): Flow<PagingData<T>> =
    Pager(config) { ApiPagingSource(this, config.pageSize, load) }.flow

/** The last copies of loaded objects by id, for the screens that observe one of them. */
class MemoryCache<V : Any>(private val id: (V) -> Int) {
    private val state = MutableStateFlow(mapOf<Int, V>())

    fun put(values: List<V>?) = values.orEmpty().also { list -> state.update { it + list.associateBy(id) } }

    fun put(value: V?) = value?.also { put(listOf(it)) }

    operator fun get(key: Int) = state.value[key]

    private val changed = MutableSharedFlow<V>(extraBufferCapacity = 64)

    /** Keeps a value changed in fields outside its equality; its observers hear of it again. */
    fun changed(value: V) = put(value).also { changed.tryEmit(value) }

    fun observe(key: Int): Flow<V> = merge(state.map { it[key] }.filterNotNull().distinctUntilChanged(), changed.filter { id(it) == key })
}
