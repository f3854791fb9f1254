package ua.com.wl.presentation.screens.history

import androidx.paging.PagingData
import androidx.paging.insertSeparators
import androidx.paging.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Maps each page's items to rows and puts a date row before the first item of each day (dates are ISO, day = first 10 chars). */
fun <T : Any, R : Any> Flow<PagingData<T>>.withDateSeparators(date: (T) -> String?, row: (T) -> R, separator: (String?) -> R): Flow<PagingData<R>> =
    map { page ->
        page.map { it.let<T, Pair<T?, R>> { t -> t to row(t) } }.insertSeparators { a, b ->
            val day = b?.first?.let(date)?.take(10)
            if (b != null && (a == null || a.first?.let(date)?.take(10) != day)) null to separator(day) else null
        }.map { it.second }
    }
