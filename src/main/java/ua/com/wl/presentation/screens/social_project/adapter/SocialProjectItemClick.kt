package ua.com.wl.presentation.screens.social_project.adapter

import charity.CharityProject

/** A tap on a social project card: hands the project to the adapter's click listener, if any. */
internal class SocialProjectItemClick(
    private val adapter: SocialProjectsAdapter,
    private val item: CharityProject
) : suspend (Unit) -> Unit {
    override suspend fun invoke(unit: Unit) {
        adapter.onItemClick?.invoke(item)
    }
}
