/*
 * Exposes the three panel endpoints as streams of Resource values backed by a local cache. Each
 * method passes emitWithCacheDefault the network Observable, the value last stored in CachePrefs
 * and a handler that stores a fresh TimedValue back into CachePrefs. It then wraps the outcome
 * with toResult and applies distinct(), which drops every item equal to one already emitted, so
 * the equals methods of the PanelApi models decide what reaches subscribers.
 */
package app.nortera;

import app.cache.TimedValue;
import app.result.Resource;
import app.util.CacheExtensionsKt;
import app.util.ResultExtensionsKt;

import com.fendanix.android.cashback.data.prefs.CachePrefs;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import rx.Observable;

public final class PanelRepository {

    private final PanelApi panelApi;
    private final CachePrefs cachePrefs;

    public PanelRepository(PanelApi panelApi, CachePrefs cachePrefs) {
        Intrinsics.checkNotNullParameter(panelApi, "panelApi");
        Intrinsics.checkNotNullParameter(cachePrefs, "cachePrefs");
        this.panelApi = panelApi;
        this.cachePrefs = cachePrefs;
    }

    public final Observable<Resource<List<PanelApi.RewardRange>>> observeRewardLadder() {
        Observable ladder = this.panelApi.rewardLadder();
        Intrinsics.checkNotNullExpressionValue(ladder, "rewardLadder(...)");
        CachePrefs cachePrefs = this.cachePrefs;

        class LadderHandler extends Lambda implements Function1 {
        LadderHandler(){super(1);}

        /**
         * Called with each TimedValue the cache helper hands over; stores it through the
         * one-argument ladder overload of CachePrefs.
         */
        public final void accept(TimedValue<PanelApi.RewardLadder> it) {
            Intrinsics.checkNotNullParameter(it, "it");
            PanelRepository.this.cachePrefs.ladder(it);
        }

        @Override
        public Object invoke(Object value) {
            accept((TimedValue)value);
            return Unit.INSTANCE;
        }
    }
        Observable cached = CacheExtensionsKt.emitWithCacheDefault(ladder, cachePrefs.ladder(), new LadderHandler());
        Function1 itemsSelector = LadderItemsSelector.instance;
        // Mapping to items before toResult makes distinct() compare lists of RewardRange, which
        // define equals; RewardLadder has no equals, so comparing ladders would fall back to
        // identity.
        Observable items = cached.map(o -> itemsSelector.invoke(o));
        Intrinsics.checkNotNullExpressionValue(items, "map(...)");
        // distinct() remembers every value seen, not just the last one: values A, B, A emit only A
        // then B.
        Observable result = ResultExtensionsKt.toResult(items).distinct();
        Intrinsics.checkNotNullExpressionValue(result, "distinct(...)");
        return result;
    }

    public final Observable<Resource<List<PanelApi.RankingHistoryEntry>>> observeRankingHistory() {
        Observable rankingHistory = this.panelApi.rankingHistory();
        Intrinsics.checkNotNullExpressionValue(rankingHistory, "rankingHistory(...)");
        CachePrefs cachePrefs = this.cachePrefs;

        class RankingHistoryHandler extends Lambda implements Function1 {
        RankingHistoryHandler(){super(1);}

        public final void accept(TimedValue<List<PanelApi.RankingHistoryEntry>> it) {
            Intrinsics.checkNotNullParameter(it, "it");
            PanelRepository.this.cachePrefs.rankingHistory(it);
        }

        @Override
        public Object invoke(Object value) {
            accept((TimedValue)value);
            return Unit.INSTANCE;
        }
    }

        // List equality here rests on RankingHistoryEntry.equals, which ignores name and
        // description, so a change to only those fields is not emitted again.
        Observable resource = ResultExtensionsKt.toResult(CacheExtensionsKt.emitWithCacheDefault(rankingHistory, cachePrefs.rankingHistory(), new RankingHistoryHandler()));
        Function1 hashCodeMapper = HashCodeMapper.instance;
        // Keyed on the Resource itself, like the ladder and ranks streams, so only equal values
        // count as the same key.
        Observable result = resource.distinct();
        Intrinsics.checkNotNullExpressionValue(result, "distinct(...)");
        return result;
    }

    public final Observable<Resource<List<PanelApi.RankInfo>>> observeRanks() {
        Observable ranks = this.panelApi.ranks();
        Intrinsics.checkNotNullExpressionValue(ranks, "ranks(...)");
        CachePrefs cachePrefs = this.cachePrefs;

       class RanksHandler extends Lambda implements Function1 {
        RanksHandler(){super(1);}

        public final void accept(TimedValue<List<PanelApi.RankInfo>> it) {
            Intrinsics.checkNotNullParameter(it, "it");
            PanelRepository.this.cachePrefs.ranks(it);
        }

        @Override
        public Object invoke(Object value) {
            accept((TimedValue)value);
            return Unit.INSTANCE;
        }
    }

        // RankInfo.equals compares id, name, color, total steps and multiplier, so a change to any
        // of them passes distinct().
        Observable cached = CacheExtensionsKt.emitWithCacheDefault(ranks, cachePrefs.ranks(), new RanksHandler());
        Observable result = ResultExtensionsKt.toResult(cached);
        result = result.distinct();
        Intrinsics.checkNotNullExpressionValue(result, "distinct(...)");
        return result;
    }
}
