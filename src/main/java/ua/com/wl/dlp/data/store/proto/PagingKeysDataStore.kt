package ua.com.wl.dlp.data.store.proto

import android.content.Context

/** The next-page keys of the paged lists. */
class PagingKeysDataStore(context: Context) : ProtoDataStore<PaginationCursors>(
    context, "paging_keys.pb", PaginationCursors.getDefaultInstance(), PaginationCursors::parseFrom
)
