/*
 * Declares social project access: suspend loads of a filtered page, of one project's status and of
 * a vote return a Result. pageSocialProjects pages the same filters through the Paging library.
 */
package app.repository;

import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import charity.CharityProject;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import network.responses.PagedResponse;

import votes.VoteRequest;

import ua.com.wl.dlp.domain.Result;
import ua.com.wl.dlp.domain.interactors.SocialProjectStatus;

public interface SocialProjectRepository {

    Object loadSocialProjects(Integer regionId, SocialProjectStatus status, int page, int pageSize, Continuation<? super Result<? extends PagedResponse<CharityProject>>> c);

    Object loadSocialProjectStatus(int id, Continuation<? super Result<CharityProject>> c);

    Object voteSocialProject(int projectId, VoteRequest request, Continuation<? super Result<CharityProject>> c);

    Flow<PagingData<CharityProject>> pageSocialProjects(Integer regionId, SocialProjectStatus status, int page, int pageSize, PagingConfig config);

    // Applies the Kotlin default arguments selected by the mask bits.
    final class DefaultImpls {
        /**
         * Bits 1, 2, 4 and 8 replace regionId with null, status with SocialProjectStatus.ACTIVE,
         * page with -1 and pageSize with 1. With mask 3 the call becomes pageSocialProjects(null,
         * ACTIVE, page, pageSize, config).
         */
        public static Flow pageSocialProjects$default(SocialProjectRepository repository, Integer regionId,
                SocialProjectStatus status, int page, int pageSize, PagingConfig config, int mask, Object marker) {
            return repository.pageSocialProjects((mask & 1) != 0 ? null : regionId,
                    (mask & 2) != 0 ? SocialProjectStatus.ACTIVE : status, (mask & 4) != 0 ? -1 : page,
                    (mask & 8) != 0 ? 1 : pageSize, config);
        }
    }

}
