package statebinding;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.state.PagingUiState;

/** Binding adapters that show a list screen's content, progress and refresh from its paging state. */
public final class StateBindingAdapters {
    /** The content shows unless the first load is running or the load failed. */
    public static void setContentVisibility(View view, PagingUiState state) {
        view.setVisibility(state instanceof PagingUiState.Failure || isFirstLoad(state) ? View.GONE : View.VISIBLE);
    }

    /** The progress shows during the first load; a refresh shows the swipe indicator instead. */
    public static void setProgressVisibility(View view, PagingUiState state) {
        view.setVisibility(isFirstLoad(state) ? View.VISIBLE : View.GONE);
    }

    public static void setRefreshing(SwipeRefreshLayout layout, PagingUiState state) {
        layout.setRefreshing(state instanceof PagingUiState.Loading && ((PagingUiState.Loading) state).isRefreshing);
    }

    public static void setRootState(View view, PagingUiState state) {
        setContentVisibility(view, state);
    }

    public static void setListState(View view, PagingUiState state) {
        setContentVisibility(view, state);
    }

    public static void setProgressState(View view, PagingUiState state) {
        setProgressVisibility(view, state);
    }

    public static void setRefreshState(SwipeRefreshLayout layout, PagingUiState state) {
        setRefreshing(layout, state);
    }

    static boolean isFirstLoad(PagingUiState state) {
        return state instanceof PagingUiState.Loading && !((PagingUiState.Loading) state).isRefreshing;
    }
}
