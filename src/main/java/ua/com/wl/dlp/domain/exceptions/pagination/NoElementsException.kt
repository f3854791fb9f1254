package ua.com.wl.dlp.domain.exceptions.pagination

import ua.com.wl.dlp.domain.exceptions.CoreRuntimeException

/** A paged list came back with no elements. */
class NoElementsException : CoreRuntimeException("No elements")
