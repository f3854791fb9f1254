package app.state

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

/** A paged list's state as its screen shows it. */
sealed class PagingUiState {
    /** A first load, or a refresh of a list that already has items. `Loading` alone is the first load. */
    open class Loading(@JvmField val isRefreshing: Boolean = false) : PagingUiState() {
        companion object : Loading()
    }

    class Loaded(@JvmField val itemCount: Int) : PagingUiState() {
        fun isEmpty() = itemCount == 0
    }

    class Failure(@JvmField val error: Throwable) : PagingUiState()

    companion object {
        /** The state of a list of [itemCount] items whose loads are [loadStates]. */
        @JvmStatic
        fun of(loadStates: CombinedLoadStates, itemCount: Int): PagingUiState = when (val refresh = loadStates.refresh) {
            is LoadState.Loading -> Loading(itemCount > 0)
            is LoadState.Error -> Failure(refresh.error)
            is LoadState.NotLoading -> Loaded(itemCount)
        }

        /** VISIBLE while [state] is loading, else [hidden]: the visibility of a loading view. */
        @JvmStatic
        @JvmOverloads
        fun toVisibility(state: PagingUiState, hidden: Int = View.GONE) = if (state is Loading) View.VISIBLE else hidden
    }
}
