/*
 * Declares shop access under project names, on top of CouponRepository and ShopRepository. Suspend
 * searches and loads return Results, createProject completes with Unit, and the observe methods
 * give Flows. pageProjects and pageChains feed the Paging library, and three default methods map
 * shop-named calls onto the project calls.
 */
package app.repository;

import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import java.util.List;

import app.repository2.CouponRepository;
import app.repository2.ShopRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import app.model.Chain;
import app.model.City;
import app.model.Shop;
import app.dto.shop.ShopDetail;

import network.responses.PagedResponse;
import vendor.VendorDetailDto;

import ua.com.wl.dlp.domain.Result;

public interface ProjectRepository extends CouponRepository, ShopRepository {

    Object searchProjects(Integer regionId, Integer lon, boolean lat, int categoryId, int radius, String page, String pageSize, String query, boolean member, Continuation<? super Result<? extends PagedResponse<Shop>>> c);

    Object loadProject(int projectId, Continuation<? super Result<Shop>> c);

    Object loadProjectList(Integer regionId, Integer lon, boolean lat, int categoryId, int radius, Continuation<? super Result<? extends PagedResponse<Shop>>> c);

    Object loadProjectStats(int shopId, Continuation<? super Result<ShopDetail>> c);

    /**
     * Takes a City and completes with Unit, so the outcome is not handed back as a Result.
     */
    Object createProject(City project, Continuation<? super Unit> c);

    Object updateProject(Shop project, Continuation<? super Result<Shop>> c);

    Flow<List<Shop>> observeProjects(Integer regionId, Integer categoryId, boolean isOpen);

    Flow<Shop> observeProject(int projectId);

    Object refreshShops(Integer cityId, boolean needConvertCoordinates, boolean forceUpdate, Continuation<? super Result<? extends List<Shop>>> c);

    /**
     * Forwards to loadProjectList with regionId and lon null, lat false, categoryId 1 and pageSize
     * in the radius position. For example, loadShops(20) calls loadProjectList(null, null, false,
     * 1, 20).
     */
    default Object loadShops(int pageSize, Continuation<? super Result<? extends PagedResponse<Shop>>> c) { return loadProjectList(null, null, false, 1, pageSize, c); }

    /**
     * getShop and observeShop pass the shop id unchanged to loadProject and observeProject.
     */
    default Object getShop(int shopId, Continuation<? super Result<Shop>> c) { return loadProject(shopId, c); }

    default Flow<Shop> observeShop(int shopId) { return observeProject(shopId); }

    Flow<PagingData<Shop>> pageProjects(Integer regionId, Integer geoPoint, String query, String categoryId, String page, boolean coordinates, boolean latitude, int longitude, PagingConfig config);

    /** The chains that have shops in the city (all cities for null). */
    Flow<PagingData<Chain>> pageChains(Integer cityId, PagingConfig config);

    /** The chain with its shops. */
    Object loadChain(int chainId, Continuation<? super Result<VendorDetailDto>> c);

    // Applies the Kotlin default arguments selected by the mask bits.
    final class DefaultImpls {
        /**
         * Bits 1, 2, 4, 8 and 0x10 set regionId, geoPoint, query, categoryId and page to null.
         * coordinates and latitude always pass through, because bits 0x20 and 0x40 are never
         * checked, and bit 0x80 sets longitude to 1. Mask 0x81 gives pageProjects(null, geoPoint,
         * query, categoryId, page, coordinates, latitude, 1, config).
         */
        public static Flow pageProjects$default(ProjectRepository repository, Integer regionId, Integer geoPoint,
                String query, String categoryId, String page, boolean coordinates, boolean latitude, int longitude,
                PagingConfig config, int mask, Object marker) {
            return repository.pageProjects((mask & 1) != 0 ? null : regionId, (mask & 2) != 0 ? null : geoPoint,
                    (mask & 4) != 0 ? null : query, (mask & 8) != 0 ? null : categoryId,
                    (mask & 0x10) != 0 ? null : page, coordinates, latitude, (mask & 0x80) != 0 ? 1 : longitude,
                    config);
        }
    }

}
