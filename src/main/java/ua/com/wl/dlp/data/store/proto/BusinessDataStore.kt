package ua.com.wl.dlp.data.store.proto

import android.content.Context

typealias BusinessData = ShopDetails

/** The business's contacts and feature flags, as last loaded from the server. */
class BusinessDataStore(context: Context) : ProtoDataStore<ShopDetails>(
    context, "business.pb", ShopDetails.getDefaultInstance(), ShopDetails::parseFrom
) {
    fun observeInfo() = observe()

    fun business() = observe()
}
