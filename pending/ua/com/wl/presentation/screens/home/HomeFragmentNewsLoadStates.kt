/*
 * Forwards to the news adapter's collectLoadStates paging extension, suspending while it runs.
 */
package ua.com.wl.presentation.screens.home

import ua.com.wl.core.extensions.paging.collectLoadStates

internal suspend fun HomeFragment.collectNewsLoadStates() =
    newsAdapter.collectLoadStates()
