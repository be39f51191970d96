/*
 * Declares the typed cache accessors: for each property, a no-argument getter paired with a
 * one-argument setter of the same name. The implementing class links each pair to its own
 * preference key.
 */
package com.fendanix.android.cashback_data.prefs;

import com.fendanix.android.cashback_data.model.zendesk.ZendeskArticle;
import com.fendanix.android.cashback_data.model.zendesk.ZendeskCategory;
import com.fendanix.android.cashback_data.model.rank.RankModels;
import com.fendanix.android.cashback_data.model.email.EmailModels;
import com.fendanix.android.common_cashout.model.CashoutApi;
import com.fendanix.android.common_cashout.model.CurrencyBalance;
import com.fendanix.android.core.model.bonus.BonusItem;
import app.cache.TimedValue;
import balance.api.model.BalanceModels.Balance;

import de.devland.esperandro.SharedPreferenceActions;

import java.util.List;

/**
 * Extends SharedPreferenceActions, so anyone holding this interface can also reach get(), clear()
 * and the other file-wide actions.
 */
public interface CachePrefs extends SharedPreferenceActions {

    /**
     * Returns a plain list with no TimedValue around it, unlike the other list entries.
     */
    List<ZendeskCategory> zendeskCategories();

    void zendeskCategories(List<ZendeskCategory> value);

    TimedValue<List<CashoutApi.CashoutCurrency>> cashoutCurrencies();

    void cashoutCurrencies(TimedValue<List<CashoutApi.CashoutCurrency>> value);

    TimedValue<List<ZendeskArticle>> zendeskArticles();

    void zendeskArticles(TimedValue<List<ZendeskArticle>> value);

    /**
     * Returns -1 when no version has been stored yet.
     */
    int version();

    void version(int value);

    TimedValue<List<CurrencyBalance>> currencyBalances();

    void currencyBalances(TimedValue<List<CurrencyBalance>> value);

    /**
     * Returns a single bonus item wrapped in a TimedValue, not a list.
     */
    TimedValue<BonusItem> bonusItemsAvailable();

    void bonusItemsAvailable(TimedValue<BonusItem> value);

    TimedValue<List<Balance>> balances();

    void balances(TimedValue<List<Balance>> value);

    TimedValue<EmailModels.EmailStatus2> emailStatus();

    void emailStatus(TimedValue<EmailModels.EmailStatus2> value);

    TimedValue<List<RankModels.RankingHistoryEntry>> rankingHistory();

    void rankingHistory(TimedValue<List<RankModels.RankingHistoryEntry>> value);

    TimedValue<List<RankModels.Rank>> ranks();

    void ranks(TimedValue<List<RankModels.Rank>> value);

    TimedValue<RankModels.Ladder> ladder();

    void ladder(TimedValue<RankModels.Ladder> value);

    TimedValue<List<EmailModels.EmailAccount>> emailInfo();

    void emailInfo(TimedValue<List<EmailModels.EmailAccount>> value);

    TimedValue<List<Balance>> cashableBalances();

    void cashableBalances(TimedValue<List<Balance>> value);

}
