/*
 * Declares the data-access contract for shops, chains, cities, shop-to-chain links and cart state.
 * Paged screens get PagingSource objects keyed by Integer, and live views get Flow streams that
 * emit fresh lists or single shops. One-shot reads and writes take a Continuation and return
 * Object. Several filters take isCurrentShop and isPendingShop, the same flag names that ShopChain
 * stores and that insertShopChain and updateShopChain write.
 */
package app.dao;

import androidx.paging.PagingSource;

import app.model.Chain;
import app.model.Shop;
import app.model.ShopChain;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface ShopDao {
    /**
     * chainId is a plain int here, while cityId is a boxed Integer that the signature lets callers
     * pass as null.
     */
    PagingSource<Integer, Shop> getChainsPagingSource(int chainId, Integer cityId, boolean isManageShopsScreen);

    PagingSource<Integer, Shop> getShopsByCityPagingSource(Integer cityId, boolean isManageShopsScreen);

    PagingSource<Integer, Shop> searchShopsPagingSource(Integer cityId, boolean isPendingShopsScreen, String query);

    PagingSource getShopsPagingSource();

    Flow<List<Shop>> observeShopsByCity(int cityId, Integer chainId, boolean isPendingShop);

    Flow<List<Shop>> observeShopsByChain(Integer chainId, boolean isPendingShop);

    Flow<Shop> observeShop(int shopId);

    Flow observeShops(boolean isCurrentShop, boolean isPendingShop);

    /**
     * Each Continuation-taking method is a Kotlin suspend function seen from Java. The value
     * reaches the caller through the continuation, and the returned Object is either that value or
     * the coroutine suspension marker.
     */
    Object loadAllShops(Continuation $completion);

    Object loadAllCities(Continuation $completion);

    Object loadAllChains(Continuation $completion);

    PagingSource<Integer, Shop> searchShopsInCityPagingSource(int cityId, Integer chainId, boolean isPendingShop, String str);

    Object loadShop(int shopId, Continuation<? super Shop> $completion);

    Object isShopInCart(int shopId, Continuation<? super Boolean> $completion);

    Object countPendingShops(boolean isCurrentShop, boolean isPendingShop, Continuation $completion);

    Object loadPendingChains(boolean isCurrentShop, boolean isPendingShop, Continuation $completion);

    Object loadChain(int chainId, Continuation $completion);

    Object updateCartStatus(int shopId, Continuation $completion);

    Object deleteAllShops(Continuation $completion);

    Object deleteChainById(int chainId, Continuation $completion);

    Object deleteShop(int shopId, Continuation<? super Unit> $completion);

    Object deleteCart(int shopId, Continuation $completion);

    Object insertShop(Shop shop, Continuation<? super Unit> $completion);

    /**
     * Unlike insertShop, which resumes with Unit, this resumes with an Integer id.
     */
    Object insertShopAndGetId(Shop shop, Continuation<? super Integer> $completion);

    Object insertChain(Chain chain, Continuation $completion);

    Object insertShopChain(ShopChain shopChain, Continuation $completion);

    Object updateShopChain(ShopChain shopChain, Continuation $completion);

    Object updateChain(Chain chain, Continuation $completion);

    Object deleteShopChain(int shopId, Continuation $completion);

    Object loadCityList(boolean isCurrentShop, boolean isPendingShop, Continuation $completion);

    PagingSource getCitiesPagingSource();

    Object loadShopCount(int shopId, boolean isCurrentShop, boolean isPendingShop, Continuation $completion);

    Object loadCartStatus(boolean isCurrentShop, boolean isPendingShop, Continuation $completion);
}
