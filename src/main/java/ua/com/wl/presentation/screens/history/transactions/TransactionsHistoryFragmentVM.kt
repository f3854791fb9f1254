/*
 * Transactions come page by page from the repository. Each one is wrapped in a ListItem, and a
 * SeparatorItem holding the day goes before each new date. cachedIn keeps the pages while the view
 * model lives.
 */
package ua.com.wl.presentation.screens.history.transactions

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.repository.NewsRepository
import app.state.PagingUiState
import com.facebook.appevents.ml.e_2
import kotlinx.coroutines.flow.MutableStateFlow
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.presentation.screens.history.withDateSeparators

/** The consumer's transactions, newest first, with a date row before each day. */
class TransactionsHistoryFragmentVM(
    application: Application,
    historyInteractor: NewsRepository,
) : StatelessFragmentViewModel(application) {

    @JvmField val pagingState = MutableStateFlow<PagingUiState>(PagingUiState.Loading())

    val pagingDataFlow = historyInteractor.pageNewsFeed(0, e_2.y())
        .withDateSeparators({ it.createdAt }, { TransactionItem.ListItem(it) }, { TransactionItem.SeparatorItem(it) })
        .cachedIn(viewModelScope)
}
