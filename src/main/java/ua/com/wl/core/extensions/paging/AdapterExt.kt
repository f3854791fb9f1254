package ua.com.wl.core.extensions.paging

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first

fun RecyclerView.Adapter<*>.isEmpty() = itemCount == 0

fun RecyclerView.Adapter<*>.isEmptyAdapter() = isEmpty()

fun RecyclerView.Adapter<*>.hasItems() = !isEmpty()

/** The adapter's load states as LiveData, collected in the scope's context while observed. */
fun PagingDataAdapter<*, *>.loadStateLiveData(scope: CoroutineScope): LiveData<CombinedLoadStates> =
    loadStateFlow.asLiveData(scope.coroutineContext)

/** Asks for a refresh and suspends until that refresh is no longer loading. */
suspend fun PagingDataAdapter<*, *>.awaitRefresh() {
    refresh()
    loadStateFlow.drop(1).first { it.refresh !is LoadState.Loading }
}

/** The adapter's load states as the screen's paging state. */
fun PagingDataAdapter<*, *>.loadStates(scope: CoroutineScope): LiveData<app.state.PagingUiState> =
    loadStateLiveData(scope).map { app.state.PagingUiState.of(it, itemCount) }
