/*
 * Caches API results as serialized strings in the Android SharedPreferences file "cache_prefs",
 * under one key per property. Each setter wraps its value in a small holder object, serializes it
 * with the serializer Esperandro supplies, and stores the string with an asynchronous apply().
 * Each getter reads the string back and deserializes it into the same holder class. The integer
 * version is stored directly. getValue and setValue reach the same accessors by way of a string
 * resource id. clear, clearDefined and initDefaults act on all the keys at once. Every value
 * except zendeskCategories and version is a TimedValue wrapper.
 */
package com.fendanix.android.cashback_data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.fendanix.android.cashback_data.model.zendesk.ZendeskArticle;
import com.fendanix.android.cashback_data.model.zendesk.ZendeskCategory;
import com.fendanix.android.cashback_data.model.rank.RankModels;
import com.fendanix.android.cashback_data.model.email.EmailModels;
import com.fendanix.android.common_cashout.model.CashoutApi;
import com.fendanix.android.common_cashout.model.CurrencyBalance;
import com.fendanix.android.core.model.bonus.BonusItem;
import app.cache.TimedValue;
import balance.api.model.BalanceModels.Balance;

import de.devland.esperandro.Esperandro;
import de.devland.esperandro.SharedPreferenceActions;
import de.devland.esperandro.UnsafeActions;

import java.io.Serializable;
import java.util.List;

/**
 * Implements the typed CachePrefs accessors and the generic key-based actions over a single
 * SharedPreferences instance, which the constructor opens and every method shares.
 */
public class CachePrefs$$Impl implements CachePrefs, SharedPreferenceActions, UnsafeActions {

    /**
     * All reads and writes go through this one preferences file, so callers that share the file
     * also share every cached value.
     */
    private final SharedPreferences prefs;

    public CachePrefs$$Impl(Context context) {
        // Mode 0 is Context.MODE_PRIVATE, so the file can be read only by this app's uid. The name
        // must stay "cache_prefs", or data already written under the old name will no longer be
        // found.
        this.prefs = context.getSharedPreferences("cache_prefs", 0);
    }

    @Override
    public void zendeskCategories(List<ZendeskCategory> value) {
        // The value goes into a concrete holder class so that the matching getter can deserialize
        // by Class object. Generic type arguments such as List<ZendeskCategory> are erased at
        // runtime and cannot be passed on their own.
        ZendeskCategoriesHolder holder = new ZendeskCategoriesHolder();
        holder.value = value;
        this.prefs.edit().putString("zendeskCategories", Esperandro.getSerializer().serialize(holder)).apply();
    }

    @Override
    public List<ZendeskCategory> zendeskCategories() {
        // When the key is absent, getString returns null and that null is handed to the
        // deserializer. A null holder then makes the getter return null, so callers must handle a
        // cache that is still empty.
        ZendeskCategoriesHolder holder = Esperandro.getSerializer().deserialize(this.prefs.getString("zendeskCategories", null), ZendeskCategoriesHolder.class);
        return holder != null ? holder.value : null;
    }

    @Override
    public void cashoutCurrencies(TimedValue<List<CashoutApi.CashoutCurrency>> value) {
        CashoutCurrenciesHolder holder = new CashoutCurrenciesHolder();
        holder.value = value;
        this.prefs.edit().putString("cashoutCurrencies", Esperandro.getSerializer().serialize(holder)).apply();
    }

    @Override
    public TimedValue<List<CashoutApi.CashoutCurrency>> cashoutCurrencies() {
        CashoutCurrenciesHolder holder = Esperandro.getSerializer().deserialize(this.prefs.getString("cashoutCurrencies", null), CashoutCurrenciesHolder.class);
        return holder != null ? holder.value : null;
    }

    @Override
    public void zendeskArticles(TimedValue<List<ZendeskArticle>> value) {
        ZendeskArticlesHolder holder = new ZendeskArticlesHolder();
        holder.value = value;
        this.prefs.edit().putString("zendeskArticles", Esperandro.getSerializer().serialize(holder)).apply();
    }

    @Override
    public TimedValue<List<ZendeskArticle>> zendeskArticles() {
        ZendeskArticlesHolder holder = Esperandro.getSerializer().deserialize(this.prefs.getString("zendeskArticles", null), ZendeskArticlesHolder.class);
        return holder != null ? holder.value : null;
    }

    /**
     * version is the only cache entry stored as a raw int rather than as a serialized holder.
     */
    @Override
    public void version(int value) {
        this.prefs.edit().putInt("version", value).apply();
    }

    @Override
    public int version() {
        // -1 is the value reported when no version has ever been stored, so it tells a fresh cache
        // apart from any version a caller has written.
        return this.prefs.getInt("version", -1);
    }

    @Override
    public void currencyBalances(TimedValue<List<CurrencyBalance>> value) {
        CurrencyBalancesHolder holder = new CurrencyBalancesHolder();
        holder.value = value;
        this.prefs.edit().putString("currencyBalances", Esperandro.getSerializer().serialize(holder)).apply();
    }

    @Override
    public TimedValue<List<CurrencyBalance>> currencyBalances() {
        CurrencyBalancesHolder holder = Esperandro.getSerializer().deserialize(this.prefs.getString("currencyBalances", null), CurrencyBalancesHolder.class);
        return holder != null ? holder.value : null;
    }

    /**
     * Unlike most other entries, this one caches a single BonusItem inside its TimedValue, not a
     * list. It is stored under "bonusItemsAvailable" through BonusItemsHolder.
     */
    @Override
    public void bonusItemsAvailable(TimedValue<BonusItem> value) {
        BonusItemsHolder holder = new BonusItemsHolder();
        holder.value = value;
        this.prefs.edit().putString("bonusItemsAvailable", Esperandro.getSerializer().serialize(holder)).apply();
    }

    @Override
    public TimedValue<BonusItem> bonusItemsAvailable() {
        BonusItemsHolder holder = Esperandro.getSerializer().deserialize(this.prefs.getString("bonusItemsAvailable", null), BonusItemsHolder.class);
        return holder != null ? holder.value : null;
    }

    @Override
    public void balances(TimedValue<List<Balance>> value) {
        BalancesHolder holder = new BalancesHolder();
        holder.value = value;
        this.prefs.edit().putString("balances", Esperandro.getSerializer().serialize(holder)).apply();
    }

    @Override
    public TimedValue<List<Balance>> balances() {
        BalancesHolder holder = Esperandro.getSerializer().deserialize(this.prefs.getString("balances", null), BalancesHolder.class);
        return holder != null ? holder.value : null;
    }

    @Override
    public void emailStatus(TimedValue<EmailModels.EmailStatus2> value) {
        EmailStatusHolder holder = new EmailStatusHolder();
        holder.value = value;
        this.prefs.edit().putString("emailStatus", Esperandro.getSerializer().serialize(holder)).apply();
    }

    @Override
    public TimedValue<EmailModels.EmailStatus2> emailStatus() {
        EmailStatusHolder holder = Esperandro.getSerializer().deserialize(this.prefs.getString("emailStatus", null), EmailStatusHolder.class);
        return holder != null ? holder.value : null;
    }

    @Override
    public void rankingHistory(TimedValue<List<RankModels.RankingHistoryEntry>> value) {
        RankingHistoryHolder holder = new RankingHistoryHolder();
        holder.value = value;
        this.prefs.edit().putString("rankingHistory", Esperandro.getSerializer().serialize(holder)).apply();
    }

    @Override
    public TimedValue<List<RankModels.RankingHistoryEntry>> rankingHistory() {
        RankingHistoryHolder holder = Esperandro.getSerializer().deserialize(this.prefs.getString("rankingHistory", null), RankingHistoryHolder.class);
        return holder != null ? holder.value : null;
    }

    @Override
    public void ranks(TimedValue<List<RankModels.Rank>> value) {
        RanksHolder holder = new RanksHolder();
        holder.value = value;
        this.prefs.edit().putString("ranks", Esperandro.getSerializer().serialize(holder)).apply();
    }

    @Override
    public TimedValue<List<RankModels.Rank>> ranks() {
        RanksHolder holder = Esperandro.getSerializer().deserialize(this.prefs.getString("ranks", null), RanksHolder.class);
        return holder != null ? holder.value : null;
    }

    @Override
    public void ladder(TimedValue<RankModels.Ladder> value) {
        LadderHolder holder = new LadderHolder();
        holder.value = value;
        this.prefs.edit().putString("ladder", Esperandro.getSerializer().serialize(holder)).apply();
    }

    @Override
    public TimedValue<RankModels.Ladder> ladder() {
        LadderHolder holder = Esperandro.getSerializer().deserialize(this.prefs.getString("ladder", null), LadderHolder.class);
        return holder != null ? holder.value : null;
    }

    @Override
    public void emailInfo(TimedValue<List<EmailModels.EmailAccount>> value) {
        EmailInfoHolder holder = new EmailInfoHolder();
        holder.value = value;
        this.prefs.edit().putString("emailInfo", Esperandro.getSerializer().serialize(holder)).apply();
    }

    @Override
    public TimedValue<List<EmailModels.EmailAccount>> emailInfo() {
        EmailInfoHolder holder = Esperandro.getSerializer().deserialize(this.prefs.getString("emailInfo", null), EmailInfoHolder.class);
        return holder != null ? holder.value : null;
    }

    /**
     * This has the same value type as balances(), but it is stored under its own key and holder,
     * so writing one never changes the other.
     */
    @Override
    public void cashableBalances(TimedValue<List<Balance>> value) {
        CashableBalancesHolder holder = new CashableBalancesHolder();
        holder.value = value;
        this.prefs.edit().putString("cashableBalances", Esperandro.getSerializer().serialize(holder)).apply();
    }

    @Override
    public TimedValue<List<Balance>> cashableBalances() {
        CashableBalancesHolder holder = Esperandro.getSerializer().deserialize(this.prefs.getString("cashableBalances", null), CashableBalancesHolder.class);
        return holder != null ? holder.value : null;
    }

    /**
     * Gives direct access to the underlying file, for example to batch edits that this class does
     * not cover.
     */
    @Override
    public SharedPreferences get() {
        return this.prefs;
    }

    public boolean contains(String key) {
        return this.prefs.contains(key);
    }

    /**
     * Removes any key by name, including keys not declared here, and writes the change with
     * apply().
     */
    public void remove(String key) {
        this.prefs.edit().remove(key).apply();
    }

    /**
     * Android keeps these listeners only through weak references, so the caller must hold a strong
     * reference to the listener for as long as it should receive changes.
     */
    public void registerOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        this.prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        this.prefs.unregisterOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void clear() {
        // Removes every key in "cache_prefs", including keys that other code may have written
        // outside this class.
        this.prefs.edit().clear().apply();
    }

    /**
     * Removes only the thirteen keys that this class declares, in one editor batch. Any other keys
     * in the same file are left in place.
     */
    public void clearDefined() {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.remove("zendeskCategories");
        editor.remove("cashoutCurrencies");
        editor.remove("zendeskArticles");
        editor.remove("version");
        editor.remove("currencyBalances");
        editor.remove("bonusItemsAvailable");
        editor.remove("balances");
        editor.remove("emailStatus");
        editor.remove("rankingHistory");
        editor.remove("ranks");
        editor.remove("ladder");
        editor.remove("emailInfo");
        editor.remove("cashableBalances");
        editor.apply();
    }

    /**
     * Reads each current value through its getter and writes it straight back in one editor. Every
     * declared key is therefore set explicitly to its present value or to its default. Values that
     * already exist stay unchanged.
     */
    public void initDefaults() {
        SharedPreferences.Editor editor = this.prefs.edit();
        ZendeskCategoriesHolder zendeskCategoriesHolder = new ZendeskCategoriesHolder();
        zendeskCategoriesHolder.value = zendeskCategories();
        editor.putString("zendeskCategories", Esperandro.getSerializer().serialize(zendeskCategoriesHolder));
        CashoutCurrenciesHolder cashoutCurrenciesHolder = new CashoutCurrenciesHolder();
        cashoutCurrenciesHolder.value = cashoutCurrencies();
        editor.putString("cashoutCurrencies", Esperandro.getSerializer().serialize(cashoutCurrenciesHolder));
        ZendeskArticlesHolder zendeskArticlesHolder = new ZendeskArticlesHolder();
        zendeskArticlesHolder.value = zendeskArticles();
        editor.putString("zendeskArticles", Esperandro.getSerializer().serialize(zendeskArticlesHolder));
        // When the key is absent, version() returns -1, so -1 is written and the key exists from
        // then on.
        editor.putInt("version", version());
        CurrencyBalancesHolder currencyBalancesHolder = new CurrencyBalancesHolder();
        currencyBalancesHolder.value = currencyBalances();
        editor.putString("currencyBalances", Esperandro.getSerializer().serialize(currencyBalancesHolder));
        BonusItemsHolder bonusItemsHolder = new BonusItemsHolder();
        bonusItemsHolder.value = bonusItemsAvailable();
        editor.putString("bonusItemsAvailable", Esperandro.getSerializer().serialize(bonusItemsHolder));
        BalancesHolder balancesHolder = new BalancesHolder();
        balancesHolder.value = balances();
        editor.putString("balances", Esperandro.getSerializer().serialize(balancesHolder));
        EmailStatusHolder emailStatusHolder = new EmailStatusHolder();
        emailStatusHolder.value = emailStatus();
        editor.putString("emailStatus", Esperandro.getSerializer().serialize(emailStatusHolder));
        RankingHistoryHolder rankingHistoryHolder = new RankingHistoryHolder();
        rankingHistoryHolder.value = rankingHistory();
        editor.putString("rankingHistory", Esperandro.getSerializer().serialize(rankingHistoryHolder));
        RanksHolder ranksHolder = new RanksHolder();
        ranksHolder.value = ranks();
        editor.putString("ranks", Esperandro.getSerializer().serialize(ranksHolder));
        LadderHolder ladderHolder = new LadderHolder();
        ladderHolder.value = ladder();
        editor.putString("ladder", Esperandro.getSerializer().serialize(ladderHolder));
        EmailInfoHolder emailInfoHolder = new EmailInfoHolder();
        emailInfoHolder.value = emailInfo();
        editor.putString("emailInfo", Esperandro.getSerializer().serialize(emailInfoHolder));
        CashableBalancesHolder cashableBalancesHolder = new CashableBalancesHolder();
        cashableBalancesHolder.value = cashableBalances();
        editor.putString("cashableBalances", Esperandro.getSerializer().serialize(cashableBalancesHolder));
        // Unlike the per-key setters, this writes synchronously with commit(), on the calling
        // thread. The returned success flag is not checked.
        editor.commit();
    }

    /**
     * Resolves the string resource id to its text and matches it against the declared key names in
     * order. The matching typed getter is called and its result is cast to V without a check, so a
     * wrong V fails with ClassCastException only where the caller uses the result. For example, a
     * resource whose text is "version" returns Integer.valueOf(version()), which is -1 on a fresh
     * file.
     */
    public <V> V getValue(Context context, int key) throws UnknownKeyException {
        String keyStr = context.getString(key);
        if (keyStr.equals("zendeskCategories")) {
            return (V) zendeskCategories();
        }
        if (keyStr.equals("cashoutCurrencies")) {
            return (V) cashoutCurrencies();
        }
        if (keyStr.equals("zendeskArticles")) {
            return (V) zendeskArticles();
        }
        if (keyStr.equals("version")) {
            // The primitive int is boxed here so that it can be returned through the generic V.
            return (V) Integer.valueOf(version());
        }
        if (keyStr.equals("currencyBalances")) {
            return (V) currencyBalances();
        }
        if (keyStr.equals("bonusItemsAvailable")) {
            return (V) bonusItemsAvailable();
        }
        if (keyStr.equals("balances")) {
            return (V) balances();
        }
        if (keyStr.equals("emailStatus")) {
            return (V) emailStatus();
        }
        if (keyStr.equals("rankingHistory")) {
            return (V) rankingHistory();
        }
        if (keyStr.equals("ranks")) {
            return (V) ranks();
        }
        if (keyStr.equals("ladder")) {
            return (V) ladder();
        }
        if (keyStr.equals("emailInfo")) {
            return (V) emailInfo();
        }
        if (keyStr.equals("cashableBalances")) {
            return (V) cashableBalances();
        }
        // Any resource text that matches none of the thirteen names ends up here. That includes a
        // key written directly through get() or remove().
        throw new UnknownKeyException(keyStr);
    }

    /**
     * Works like getValue, but sends the value to the matching typed setter. The raw casts check
     * only the outer type, such as TimedValue or List, so wrong element types are not caught when
     * the value is stored.
     */
    public <V> void setValue(Context context, int key, V value) throws UnknownKeyException {
        String keyStr = context.getString(key);
        if (keyStr.equals("zendeskCategories")) {
            // This is the one key that takes a bare List; passing a TimedValue here throws
            // ClassCastException.
            zendeskCategories((List) value);
        } else if (keyStr.equals("cashoutCurrencies")) {
            cashoutCurrencies((TimedValue) value);
        } else if (keyStr.equals("zendeskArticles")) {
            zendeskArticles((TimedValue) value);
        } else if (keyStr.equals("version")) {
            // A null value throws NullPointerException during unboxing. A value that is not an
            // Integer, such as a Long, throws ClassCastException.
            version(((Integer) value).intValue());
        } else if (keyStr.equals("currencyBalances")) {
            currencyBalances((TimedValue) value);
        } else if (keyStr.equals("bonusItemsAvailable")) {
            bonusItemsAvailable((TimedValue) value);
        } else if (keyStr.equals("balances")) {
            balances((TimedValue) value);
        } else if (keyStr.equals("emailStatus")) {
            emailStatus((TimedValue) value);
        } else if (keyStr.equals("rankingHistory")) {
            rankingHistory((TimedValue) value);
        } else if (keyStr.equals("ranks")) {
            ranks((TimedValue) value);
        } else if (keyStr.equals("ladder")) {
            ladder((TimedValue) value);
        } else if (keyStr.equals("emailInfo")) {
            emailInfo((TimedValue) value);
        } else if (keyStr.equals("cashableBalances")) {
            cashableBalances((TimedValue) value);
        } else {
            throw new UnknownKeyException(keyStr);
        }
    }

    /**
     * Every holder pairs a schemaVersion of 1 with the wrapped value. Holders implement
     * Serializable so that serializers which require it will accept them.
     */
    public static class ZendeskCategoriesHolder implements Serializable {

        /**
         * Starts at 1 in each holder and is never changed by any code in this class.
         */
        private long schemaVersion = 1;
        public List<ZendeskCategory> value;
    }

    public static class CashoutCurrenciesHolder implements Serializable {

        private long schemaVersion = 1;
        public TimedValue<List<CashoutApi.CashoutCurrency>> value;
    }

    public static class ZendeskArticlesHolder implements Serializable {

        private long schemaVersion = 1;
        public TimedValue<List<ZendeskArticle>> value;
    }

    public static class CurrencyBalancesHolder implements Serializable {

        private long schemaVersion = 1;
        public TimedValue<List<CurrencyBalance>> value;
    }

    public static class BonusItemsHolder implements Serializable {

        private long schemaVersion = 1;
        public TimedValue<BonusItem> value;
    }

    public static class BalancesHolder implements Serializable {

        private long schemaVersion = 1;
        public TimedValue<List<Balance>> value;
    }

    public static class EmailStatusHolder implements Serializable {

        private long schemaVersion = 1;
        public TimedValue<EmailModels.EmailStatus2> value;
    }

    public static class RankingHistoryHolder implements Serializable {

        private long schemaVersion = 1;
        public TimedValue<List<RankModels.RankingHistoryEntry>> value;
    }

    public static class RanksHolder implements Serializable {

        private long schemaVersion = 1;
        public TimedValue<List<RankModels.Rank>> value;
    }

    public static class LadderHolder implements Serializable {

        private long schemaVersion = 1;
        public TimedValue<RankModels.Ladder> value;
    }

    public static class EmailInfoHolder implements Serializable {

        private long schemaVersion = 1;
        public TimedValue<List<EmailModels.EmailAccount>> value;
    }

    public static class CashableBalancesHolder implements Serializable {

        private long schemaVersion = 1;
        public TimedValue<List<Balance>> value;
    }
}
