/*
 * Declares shop chain access as suspend functions and Flow streams, each taking clearCache and
 * saveCache flags. The default methods fix those flags at false and forward to observe or load.
 * DefaultImpls supplies Kotlin default arguments for callers that pass a bitmask of omitted
 * parameters.
 */
package app.repository2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import ua.com.wl.dlp.domain.Result;

import app.model.ShopChain;

public interface ShopRepository {

    /**
     * shopId is boxed so that null can be passed, which is the value DefaultImpls.submit uses when
     * mask bit 1 is set.
     */
    Object submit(Integer shopId, boolean clearCache, boolean saveCache, Continuation<? super Result<Unit>> continuation);

    Object load(boolean clearCache, boolean saveCache, Continuation<? super Result<ShopChain>> continuation);

    Object clearCache(Continuation<? super Unit> continuation);

    Flow<ShopChain> observe(boolean clearCache, boolean saveCache);

    Object fetch(Continuation<? super Result<ShopChain>> continuation);

    default Flow<ShopChain> observe() { return observe(false, false); }

    default Flow<ShopChain> observeCurrentShop(boolean clearCache, boolean saveCache) { return observe(clearCache, saveCache); }

    default Flow<ShopChain> observeCurrentChain() { return observe(false, false); }

    default Flow<ShopChain> observeShopChain(Integer chainId, Integer shopId) { return observe(false, false); }

    default Object load(Continuation<? super Result<ShopChain>> continuation) { return load(false, false, continuation); }

    default Object getCurrentChain(Continuation<? super Result<ShopChain>> continuation) { return load(false, false, continuation); }

    final class DefaultImpls {

        /**
         * Applies the default arguments selected by the mask bits.
         */
        public static Flow observe(ShopRepository $this, boolean clearCache, boolean saveCache, int $mask, Object $handler) {
            // Bit 1 replaces clearCache and bit 2 replaces saveCache with false; mask 3 ignores
            // both flags that were passed in.
            return $this.observe(($mask & 1) != 0 ? false : clearCache, ($mask & 2) != 0 ? false : saveCache);
        }

        public static Object load(ShopRepository $this, boolean clearCache, boolean saveCache, Continuation continuation, int $mask, Object $handler) {
            return $this.load(($mask & 1) != 0 ? false : clearCache, ($mask & 2) != 0 ? false : saveCache, continuation);
        }

        public static Object submit(ShopRepository $this, Integer shopId, boolean clearCache, boolean saveCache, Continuation continuation, int $mask, Object $handler) {
            // Three bits map to three parameters: bit 1 makes shopId null, bit 2 sets clearCache
            // to false, bit 4 sets saveCache to false. Mask 5 with shopId 7 and both flags true
            // submits null, true, false.
            return $this.submit(($mask & 1) != 0 ? null : shopId, ($mask & 2) != 0 ? false : clearCache,
                    ($mask & 4) != 0 ? false : saveCache, continuation);
        }
    }
}
