package ua.com.wl.core.extensions.paging

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

fun RecyclerView.Adapter<*>.isEmpty() = itemCount == 0

fun RecyclerView.Adapter<*>.isEmptyAdapter() = isEmpty()

fun RecyclerView.Adapter<*>.hasItems() = !isEmpty()

/**
 * The scope's context without its job: screens observe these once per fragment, across the view's
 * re-creation (a tab switch detaches it), so a view scope's end must not stop them.
 */
private val CoroutineScope.liveDataContext get() = coroutineContext.minusKey(Job)

/** The adapter's load states as LiveData, collected in the scope's context while observed. */
fun PagingDataAdapter<*, *>.loadStateLiveData(scope: CoroutineScope): LiveData<CombinedLoadStates> =
    loadStateFlow.asLiveData(scope.liveDataContext)

/** Asks for a refresh and suspends until that refresh is no longer loading. */
suspend fun PagingDataAdapter<*, *>.awaitRefresh() {
    refresh()
    loadStateFlow.drop(1).first { it.refresh !is LoadState.Loading }
}

/** The adapter's load states as the screen's paging state. */
fun PagingDataAdapter<*, *>.loadStates(scope: CoroutineScope): LiveData<app.state.PagingUiState> =
    loadStateLiveData(scope).map { app.state.PagingUiState.of(it, itemCount) }

/** True while any of [adapters] is refreshing. */
fun loadingStateOf(vararg adapters: PagingDataAdapter<*, *>, scope: CoroutineScope): LiveData<Boolean> =
    combine(adapters.map { it.loadStateFlow }) { states -> states.any { it.refresh is LoadState.Loading } }
        .asLiveData(scope.liveDataContext)

/** True once the adapter has loaded and holds no items (an empty first page ends in NoElementsException). */
fun emptyStateOf(adapter: PagingDataAdapter<*, *>, scope: CoroutineScope): LiveData<Boolean> =
    adapter.loadStateFlow.map { it.refresh !is LoadState.Loading && adapter.itemCount == 0 }.asLiveData(scope.liveDataContext)

