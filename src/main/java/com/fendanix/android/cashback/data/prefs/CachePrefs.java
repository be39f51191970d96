/*
 * Declares a typed cache kept in preferences: a getter and setter pair for each cached item, most
 * of them wrapped in TimedValue. It also declares operations on the whole file and generic access
 * through string resource ids. It extends CashoutPrefs, so an implementation must also meet that
 * contract. CachePrefs$$Impl implements it and keeps each item under its own key.
 */
package com.fendanix.android.cashback.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import api.BalanceApi;
import app.bonus.Banner;
import app.bonus.BonusAvailability;
import app.cache.TimedValue;
import de.devland.esperandro.SharedPreferenceActions;
import entity.ArticleEntity;
import entity.CategoryEntity;
import app.features.FeatureType;
import app.json.CashoutApi;
import app.json.CashoutPrefs;
import app.json.CurrencyBalance;
import app.model.Email;
import app.nortera.PanelApi;

import java.util.List;

public interface CachePrefs extends CashoutPrefs {

    /**
     * The only item held as a bare list, with no TimedValue wrapper.
     */
    List<CategoryEntity> zendeskCategories();

    void zendeskCategories(List<CategoryEntity> value);

    TimedValue<BonusAvailability> bonusAvailable();

    void bonusAvailable(TimedValue<BonusAvailability> value);

    TimedValue<List<ArticleEntity>> zendeskArticles();

    void zendeskArticles(TimedValue<List<ArticleEntity>> value);

    TimedValue<List<CashoutApi.CashoutSettings>> cashoutCurrencies();

    void cashoutCurrencies(TimedValue<List<CashoutApi.CashoutSettings>> value);

    TimedValue<List<Banner>> banners();

    void banners(TimedValue<List<Banner>>value);

    /**
     * A plain int with no wrapper. The implementation shown returns -1 when none is stored.
     */
    int version();

    void version(int value);

    TimedValue<List<CurrencyBalance>> currencyBalances();

    void currencyBalances(TimedValue<List<CurrencyBalance>>value);

    TimedValue<List<FeatureType>> features();

    void features(TimedValue<List<FeatureType>>value);

    TimedValue<List<BalanceApi.Balance>> balances();

    void balances(TimedValue<List<BalanceApi.Balance>>value);

    TimedValue<PanelApi.RewardLadder> ladder();

    void ladder(TimedValue<PanelApi.RewardLadder>value);

    TimedValue<List<PanelApi.RankInfo>> ranks();

    void ranks(TimedValue<List<PanelApi.RankInfo>>value);

    TimedValue<List<PanelApi.RankingHistoryEntry>> rankingHistory();

    void rankingHistory(TimedValue<List<PanelApi.RankingHistoryEntry>>value);

    TimedValue<List<BalanceApi.Balance>> cashableBalances();

    void cashableBalances(TimedValue<List<BalanceApi.Balance>>value);

    TimedValue<Boolean> isVideoAdsEnabled();

    void isVideoAdsEnabled(TimedValue<Boolean>value);

    TimedValue<Email> email();

    void email(TimedValue<Email>value);

    /**
     * Empties the whole store, whereas clearPreferences removes only the keys this interface
     * declares.
     */
    void clearAll();

    void clearPreferences();

    /**
     * Takes a raw key string, while getValue and setValue take a string resource id and resolve it
     * to a key.
     */
    boolean contains(String key);

    SharedPreferences get();

    <V> V getValue(Context context, int keyId) throws SharedPreferenceActions.UnknownKeyException;

    /**
     * The implementation shown rewrites the current values and stores -1 for version when it is
     * absent.
     */
    void initDefaults();

    void registerOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener);

    void remove(String key);

    <V> void setValue(Context context, int keyId, V value) throws SharedPreferenceActions.UnknownKeyException;

    void unregisterOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener);

}
