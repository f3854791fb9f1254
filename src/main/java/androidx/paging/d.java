package androidx.paging;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

/** The app's paging helper. */
public final class d {
    private d() {
    }

    /** The pages cached in the scope, shared by every collector. */
    public static <T> Flow<PagingData<T>> a(Flow<PagingData<T>> pages, CoroutineScope scope) {
        return CachedPagingDataKt.cachedIn(pages, scope);
    }
}
