/*
 * Loads social projects by status name, one at a time or paged, and sends votes. Only the one-shot
 * load raises page and size to at least 1; the pager passes its own keys, which start at 1.
 */
package ua.com.wl.dlp.domain.interactors.impl

import androidx.paging.PagingConfig
import api.SocialProjectsApi
import app.events.AppEvent
import app.repository.SocialProjectRepository
import mapper.ErrorsMapper
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.domain.interactors.SocialProjectStatus
import votes.VoteRequest

/** Social projects by status; a vote, or a donation of bonuses when the request carries any. */
class SocialProjectInteractorImpl(
    errorsMapper: ErrorsMapper,
    private val apiV2: SocialProjectsApi,
    private val database: UployalDatabase,
) : BaseInteractor<AppEvent>(errorsMapper), SocialProjectRepository {

    override suspend fun loadSocialProjects(regionId: Int?, status: SocialProjectStatus?, page: Int, pageSize: Int) =
        executeRequest { apiV2.loadProjects(status?.name, page.coerceAtLeast(1), pageSize.coerceAtLeast(1)).result }

    override suspend fun loadSocialProjectStatus(id: Int) = executeRequest { apiV2.loadProject(id).result }

    /**
     * With bonuses above 0 the whole request goes to donate; with 0 or fewer, vote gets only the
     * project id.
     */
    override suspend fun voteSocialProject(projectId: Int, request: VoteRequest) = executeRequest {
        (if (request.bonuses > 0) apiV2.donate(projectId, request) else apiV2.vote(projectId)).result
    }

    override fun pageSocialProjects(regionId: Int?, status: SocialProjectStatus?, page: Int, pageSize: Int, config: PagingConfig) =
        errorsMapper.pager(config) { p, size -> apiV2.loadProjects(status?.name, p, size).result }
}
