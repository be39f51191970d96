package com.fendanix.android.cashback_data.prefs;

import com.fendanix.android.cashback_data.model.zendesk.ZendeskArticle;
import com.fendanix.android.cashback_data.model.zendesk.ZendeskCategory;
import com.fendanix.android.cashback_data.model.rank.RankModels;
import com.fendanix.android.cashback_data.model.email.EmailModels;
import com.fendanix.android.common_cashout.model.CashoutApi;
import com.fendanix.android.common_cashout.model.CurrencyBalance;
import com.fendanix.android.core.model.bonus.BonusItem;
import com.fendanix.android.core.cache.CachedValue;
import balance.api.model.BalanceModels.Balance;

import de.devland.esperandro.SharedPreferenceActions;

import java.util.List;

/**
 * Each getter/setter pair reads or writes the preference key of the same name in the "cache_prefs"
 * file. Getters return null when nothing was stored, except version().
 */
public interface CachePrefs extends SharedPreferenceActions {

    /**
     * This is a bare list, not a CachedValue like the other entries, so generic callers must pass
     * a List here.
     */
    List<ZendeskCategory> zendeskCategories();

    void zendeskCategories(List<ZendeskCategory> value);

    CachedValue<List<CashoutApi.CashoutCurrency>> cashoutCurrencies();

    void cashoutCurrencies(CachedValue<List<CashoutApi.CashoutCurrency>> value);

    CachedValue<List<ZendeskArticle>> zendeskArticles();

    void zendeskArticles(CachedValue<List<ZendeskArticle>> value);

    /**
     * Returns -1 when no version has been stored.
     */
    int version();

    void version(int value);

    CachedValue<List<CurrencyBalance>> currencyBalances();

    void currencyBalances(CachedValue<List<CurrencyBalance>> value);

    CachedValue<BonusItem> bonusItemsAvailable();

    void bonusItemsAvailable(CachedValue<BonusItem> value);

    CachedValue<List<Balance>> balances();

    void balances(CachedValue<List<Balance>> value);

    CachedValue<EmailModels.EmailStatus2> emailStatus();

    void emailStatus(CachedValue<EmailModels.EmailStatus2> value);

    CachedValue<List<RankModels.RankingHistoryEntry>> rankingHistory();

    void rankingHistory(CachedValue<List<RankModels.RankingHistoryEntry>> value);

    CachedValue<List<RankModels.Rank>> ranks();

    void ranks(CachedValue<List<RankModels.Rank>> value);

    CachedValue<RankModels.Ladder> ladder();

    void ladder(CachedValue<RankModels.Ladder> value);

    CachedValue<List<EmailModels.EmailAccount>> emailInfo();

    void emailInfo(CachedValue<List<EmailModels.EmailAccount>> value);

    CachedValue<List<Balance>> cashableBalances();

    void cashableBalances(CachedValue<List<Balance>> value);

}
