/*
 * Gives the bonus screens their banners and bonus counts, combining the network with a local
 * cache. Both methods follow one pattern: emitWithCacheDefault receives the Retrofit call, the
 * cached value and a callback that writes a fresh value back to CachePrefs, and toResult wraps the
 * resulting stream for the view.
 */
package app.bonus;

import app.result.Resource;
import app.util.CacheExtensionsKt;
import app.util.ResultExtensionsKt;

import com.fendanix.android.cashback.data.prefs.CachePrefs;

import java.util.List;

import kotlin.Unit;

import rx.Observable;

/**
 * Each observe method emits the copy cached in CachePrefs first, then the network answer, which is
 * cached in turn; the values come wrapped in Resource.
 */
public final class BonusRepository {

    private final BonusApi bonusApi;
    private final CachePrefs cachePrefs;

    public BonusRepository(BonusApi bonusApi, CachePrefs cachePrefs) {
        this.bonusApi = bonusApi;
        this.cachePrefs = cachePrefs;
    }

    public Observable<Resource<List<Banner>>> banners() {
        Observable<List<Banner>> banners = CacheExtensionsKt.emitWithCacheDefault(
                bonusApi.banners(), cachePrefs.banners(), value -> {
                    cachePrefs.banners(value);
                    return Unit.INSTANCE;
                });
        return ResultExtensionsKt.toResult(banners);
    }

    public Observable<Resource<BonusAvailability>> notificationCounts() {
        // Same pattern as banners, using the availability endpoint and its own cache slot.
        Observable<BonusAvailability> counts = CacheExtensionsKt.emitWithCacheDefault(
                bonusApi.availability(), cachePrefs.bonusAvailable(), value -> {
                    cachePrefs.bonusAvailable(value);
                    return Unit.INSTANCE;
                });
        return ResultExtensionsKt.toResult(counts);
    }
}
