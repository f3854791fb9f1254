package ua.com.wl.dlp.domain.pagination.remote_mediators

/** Whether a remote mediator may skip pages the local cache already holds. */
data class CacheConfig(val enabled: Boolean = false)
