/*
 * Stores cached values for CachePrefs in a private preference file, one entry per key. Each
 * non-int value is wrapped in a small Serializable holder, turned into a string by the serializer
 * that Esperandro supplies, and written with its own editor. Reading reverses this and unwraps the
 * holder, giving null when no holder comes back. The int version is stored natively and defaults
 * to -1. getValue and setValue reach the same fifteen keys through string resource ids, while
 * clearPreferences, initDefaults, clearAll and remove act on the file as a whole or by raw key.
 */
package com.fendanix.android.cashback.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import api.BalanceApi;
import app.bonus.Banner;
import app.bonus.BonusAvailability;
import app.cache.TimedValue;
import de.devland.esperandro.Esperandro;
import de.devland.esperandro.SharedPreferenceActions;
import entity.ArticleEntity;
import entity.CategoryEntity;
import app.features.FeatureType;
import app.json.CashoutApi;
import app.json.CurrencyBalance;
import app.model.Email;
import app.nortera.PanelApi;

import java.io.Serializable;
import java.util.List;

/**
 * Holds one SharedPreferences handle for its whole lifetime, and every accessor reads or writes
 * through it. Within one process the platform hands back the same handle for the same file name,
 * so separate instances see each other's writes at once.
 */
public class CachePrefs$$Impl implements CachePrefs {

	private final SharedPreferences prefs;

	public CachePrefs$$Impl(Context context) {
		// The file name is the storage identity: a different name starts from an empty store.
		this.prefs = context.getSharedPreferences("cache_prefs", Context.MODE_PRIVATE);
	}

	@Override
	public void clearPreferences() {
		// One editor batches all fifteen removals so they land together. apply() updates memory at
		// once and writes to disk in the background. Keys missing from this list survive, unlike
		// clearAll, which empties the whole file.
		SharedPreferences.Editor editor = prefs.edit();
		editor.remove("zendeskCategories");
		editor.remove("bonusAvailable");
		editor.remove("zendeskArticles");
		editor.remove("cashoutCurrencies");
		editor.remove("banners");
		editor.remove("version");
		editor.remove("currencyBalances");
		editor.remove("features");
		editor.remove("balances");
		editor.remove("ladder");
		editor.remove("ranks");
		editor.remove("rankingHistory");
		editor.remove("cashableBalances");
		editor.remove("isVideoAdsEnabled");
		editor.remove("email");
		editor.apply();
	}

	/**
	 * The cast to V is unchecked, so a caller expecting the wrong type gets a ClassCastException
	 * at its own assignment, not inside this method.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <V> V getValue(final Context context, final int keyId) throws SharedPreferenceActions.UnknownKeyException {
		// The resource id is resolved to its text first, so dispatch depends on that text matching
		// a key exactly. For example, a resource that reads "version" takes the branch that boxes
		// version() into an Integer.
		String key = context.getString(keyId);
		if (key.equals("zendeskCategories"))
		{
			return (V) zendeskCategories();
		}
		else if (key.equals("bonusAvailable"))
		{
			return (V) bonusAvailable();
		}
		else if (key.equals("zendeskArticles"))
		{
			return (V) zendeskArticles();
		}
		else if (key.equals("cashoutCurrencies"))
		{
			return (V) cashoutCurrencies();
		}
		else if (key.equals("banners"))
		{
			return (V) banners();
		}
		else if (key.equals("version"))
		{
			// version() returns a primitive int, which must be boxed to pass through the generic
			// return type.
			return (V) Integer.valueOf(version());
		}
		else if (key.equals("currencyBalances"))
		{
			return (V) currencyBalances();
		}
		else if (key.equals("features"))
		{
			return (V) features();
		}
		else if (key.equals("balances"))
		{
			return (V) balances();
		}
		else if (key.equals("ladder"))
		{
			return (V) ladder();
		}
		else if (key.equals("ranks"))
		{
			return (V) ranks();
		}
		else if (key.equals("rankingHistory"))
		{
			return (V) rankingHistory();
		}
		else if (key.equals("cashableBalances"))
		{
			return (V) cashableBalances();
		}
		else if (key.equals("isVideoAdsEnabled"))
		{
			return (V) isVideoAdsEnabled();
		}
		else if (key.equals("email"))
		{
			return (V) email();
		}
		// Reached only when no branch matched, so the resource text names no key held in this
		// file.
		throw new SharedPreferenceActions.UnknownKeyException(key);
	}

	@Override
	public void initDefaults() {
		SharedPreferences.Editor editor = prefs.edit();
		// Rewrites each key with its current value, so stored data does not change. An absent
		// string key reads as null, and the platform editor treats putString with null as a
		// removal, so absent string keys stay absent.
		editor.putString("zendeskCategories", prefs.getString("zendeskCategories", null));
		editor.putString("bonusAvailable", prefs.getString("bonusAvailable", null));
		editor.putString("zendeskArticles", prefs.getString("zendeskArticles", null));
		editor.putString("cashoutCurrencies", prefs.getString("cashoutCurrencies", null));
		editor.putString("banners", prefs.getString("banners", null));
		// version is the exception. When it is absent, version() returns -1 and that -1 is
		// written, so contains("version") is true afterwards.
		editor.putInt("version", version());
		editor.putString("currencyBalances", prefs.getString("currencyBalances", null));
		editor.putString("features", prefs.getString("features", null));
		editor.putString("balances", prefs.getString("balances", null));
		editor.putString("ladder", prefs.getString("ladder", null));
		editor.putString("ranks", prefs.getString("ranks", null));
		editor.putString("rankingHistory", prefs.getString("rankingHistory", null));
		editor.putString("cashableBalances", prefs.getString("cashableBalances", null));
		editor.putString("isVideoAdsEnabled", prefs.getString("isVideoAdsEnabled", null));
		editor.putString("email", prefs.getString("email", null));
		// commit() blocks until the write finishes, unlike the apply() used by every other writer
		// here.
		editor.commit();
	}

	@SuppressWarnings("unchecked")
	@Override
	public <V> void setValue(final Context context, final int keyId, final V value) throws SharedPreferenceActions.UnknownKeyException {
		// Each branch casts value to its setter's parameter type, so a value of the wrong type
		// throws ClassCastException before anything is written.
		String key = context.getString(keyId);
		if (key.equals("zendeskCategories"))
		{
			zendeskCategories((List<CategoryEntity>) value);
		}
		else if (key.equals("bonusAvailable"))
		{
			bonusAvailable((TimedValue<BonusAvailability>) value);
		}
		else if (key.equals("zendeskArticles"))
		{
			zendeskArticles((TimedValue<List<ArticleEntity>>) value);
		}
		else if (key.equals("cashoutCurrencies"))
		{
			cashoutCurrencies((TimedValue<List<CashoutApi.CashoutSettings>>) value);
		}
		else if (key.equals("banners"))
		{
			banners((TimedValue<List<Banner>>) value);
		}
		else if (key.equals("version"))
		{
			// Unboxing makes a null value throw NullPointerException here, while the other
			// branches pass null straight on to their setters.
			version(((Integer) value).intValue());
		}
		else if (key.equals("currencyBalances"))
		{
			currencyBalances((TimedValue<List<CurrencyBalance>>) value);
		}
		else if (key.equals("features"))
		{
			features((TimedValue<List<FeatureType>>) value);
		}
		else if (key.equals("balances"))
		{
			balances((TimedValue<List<BalanceApi.Balance>>) value);
		}
		else if (key.equals("ladder"))
		{
			ladder((TimedValue<PanelApi.RewardLadder>) value);
		}
		else if (key.equals("ranks"))
		{
			ranks((TimedValue<List<PanelApi.RankInfo>>) value);
		}
		else if (key.equals("rankingHistory"))
		{
			rankingHistory((TimedValue<List<PanelApi.RankingHistoryEntry>>) value);
		}
		else if (key.equals("cashableBalances"))
		{
			cashableBalances((TimedValue<List<BalanceApi.Balance>>) value);
		}
		else if (key.equals("isVideoAdsEnabled"))
		{
			isVideoAdsEnabled((TimedValue<Boolean>) value);
		}
		else if (key.equals("email"))
		{
			email((TimedValue<Email>) value);
		}
		else
		{
			// An unknown key throws and nothing is written.
			throw new SharedPreferenceActions.UnknownKeyException(key);
		}
	}

	@Override
	public int version() {
		// Returns -1 whenever no version is stored, including after clearPreferences, clearAll or
		// remove("version").
		return prefs.getInt("version", -1);
	}

	@Override
	public List<CategoryEntity> zendeskCategories() {
		// Reads the stored string (null when the key is absent), asks the serializer for the
		// matching holder class and unwraps it. Every typed getter below repeats this pattern with
		// only its key and holder class changed.
		ZendeskCategoriesHolder holder = Esperandro.getSerializer().deserialize(prefs.getString("zendeskCategories", null), ZendeskCategoriesHolder.class);
		// A null holder gives null instead of a NullPointerException. Callers therefore get null
		// both for an absent key and whenever the serializer returns no holder.
		return holder != null ? holder.value : null;
	}

	@Override
	public TimedValue<BonusAvailability> bonusAvailable() {
		BonusAvailableHolder holder = Esperandro.getSerializer().deserialize(prefs.getString("bonusAvailable", null), BonusAvailableHolder.class);
		// From here on, getters return the TimedValue wrapper itself rather than a bare value.
		return holder != null ? holder.value : null;
	}

	@Override
	public TimedValue<List<ArticleEntity>> zendeskArticles() {
		ZendeskArticlesHolder holder = Esperandro.getSerializer().deserialize(prefs.getString("zendeskArticles", null), ZendeskArticlesHolder.class);
		return holder != null ? holder.value : null;
	}

	@Override
	public TimedValue<List<CashoutApi.CashoutSettings>> cashoutCurrencies() {
		CashoutCurrenciesHolder holder = Esperandro.getSerializer().deserialize(prefs.getString("cashoutCurrencies", null), CashoutCurrenciesHolder.class);
		return holder != null ? holder.value : null;
	}

	@Override
	public TimedValue<List<Banner>> banners() {
		BannersHolder holder = Esperandro.getSerializer().deserialize(prefs.getString("banners", null), BannersHolder.class);
		return holder != null ? holder.value : null;
	}

	@Override
	public TimedValue<List<CurrencyBalance>> currencyBalances() {
		CurrencyBalancesHolder holder = Esperandro.getSerializer().deserialize(prefs.getString("currencyBalances", null), CurrencyBalancesHolder.class);
		return holder != null ? holder.value : null;
	}

	@Override
	public TimedValue<List<FeatureType>> features() {
		FeaturesHolder holder = Esperandro.getSerializer().deserialize(prefs.getString("features", null), FeaturesHolder.class);
		return holder != null ? holder.value : null;
	}

	@Override
	public TimedValue<List<BalanceApi.Balance>> balances() {
		// Has the same element type as cashableBalances but its own key and holder class, so the
		// two lists are stored, read and removed independently.
		BalancesHolder holder = Esperandro.getSerializer().deserialize(prefs.getString("balances", null), BalancesHolder.class);
		return holder != null ? holder.value : null;
	}

	@Override
	public TimedValue<PanelApi.RewardLadder> ladder() {
		LadderHolder holder = Esperandro.getSerializer().deserialize(prefs.getString("ladder", null), LadderHolder.class);
		return holder != null ? holder.value : null;
	}

	@Override
	public TimedValue<List<PanelApi.RankInfo>> ranks() {
		RanksHolder holder = Esperandro.getSerializer().deserialize(prefs.getString("ranks", null), RanksHolder.class);
		return holder != null ? holder.value : null;
	}

	@Override
	public TimedValue<List<PanelApi.RankingHistoryEntry>> rankingHistory() {
		RankingHistoryHolder holder = Esperandro.getSerializer().deserialize(prefs.getString("rankingHistory", null), RankingHistoryHolder.class);
		return holder != null ? holder.value : null;
	}

	@Override
	public TimedValue<List<BalanceApi.Balance>> cashableBalances() {
		CashableBalancesHolder holder = Esperandro.getSerializer().deserialize(prefs.getString("cashableBalances", null), CashableBalancesHolder.class);
		return holder != null ? holder.value : null;
	}

	@Override
	public TimedValue<Boolean> isVideoAdsEnabled() {
		VideoAdsEnabledHolder holder = Esperandro.getSerializer().deserialize(prefs.getString("isVideoAdsEnabled", null), VideoAdsEnabledHolder.class);
		return holder != null ? holder.value : null;
	}

	@Override
	public TimedValue<Email> email() {
		EmailHolder holder = Esperandro.getSerializer().deserialize(prefs.getString("email", null), EmailHolder.class);
		return holder != null ? holder.value : null;
	}

	@Override
	public void version(int value) {
		// Stored as a native int, not serialized, so a raw read through get() sees a plain integer
		// under this key.
		prefs.edit().putInt("version", value).apply();
	}

	@Override
	public void zendeskCategories(List<CategoryEntity> value) {
		// Wrapping the value in a holder gives the serializer a concrete class whose field
		// declares the full generic type. A bare List.class could not carry that type for
		// deserialization.
		ZendeskCategoriesHolder holder = new ZendeskCategoriesHolder();
		holder.value = value;
		// Each setter opens its own editor and applies at once, so two setter calls are two
		// separate writes rather than one batch. Getters see the new value immediately in memory.
		prefs.edit().putString("zendeskCategories", Esperandro.getSerializer().serialize(holder)).apply();
	}

	@Override
	public void bonusAvailable(TimedValue<BonusAvailability> value) {
		BonusAvailableHolder holder = new BonusAvailableHolder();
		holder.value = value;
		// Same wrap, serialize and apply steps as the categories setter, with only the key and
		// holder class changed; every setter below follows this pattern.
		prefs.edit().putString("bonusAvailable", Esperandro.getSerializer().serialize(holder)).apply();
	}

	@Override
	public void zendeskArticles(TimedValue<List<ArticleEntity>> value) {
		ZendeskArticlesHolder holder = new ZendeskArticlesHolder();
		holder.value = value;
		prefs.edit().putString("zendeskArticles", Esperandro.getSerializer().serialize(holder)).apply();
	}

	@Override
	public void cashoutCurrencies(TimedValue<List<CashoutApi.CashoutSettings>> value) {
		CashoutCurrenciesHolder holder = new CashoutCurrenciesHolder();
		holder.value = value;
		prefs.edit().putString("cashoutCurrencies", Esperandro.getSerializer().serialize(holder)).apply();
	}

	@Override
	public void banners(TimedValue<List<Banner>> value) {
		BannersHolder holder = new BannersHolder();
		holder.value = value;
		prefs.edit().putString("banners", Esperandro.getSerializer().serialize(holder)).apply();
	}

	@Override
	public void currencyBalances(TimedValue<List<CurrencyBalance>> value) {
		CurrencyBalancesHolder holder = new CurrencyBalancesHolder();
		holder.value = value;
		prefs.edit().putString("currencyBalances", Esperandro.getSerializer().serialize(holder)).apply();
	}

	@Override
	public void features(TimedValue<List<FeatureType>> value) {
		FeaturesHolder holder = new FeaturesHolder();
		holder.value = value;
		prefs.edit().putString("features", Esperandro.getSerializer().serialize(holder)).apply();
	}

	@Override
	public void balances(TimedValue<List<BalanceApi.Balance>> value) {
		BalancesHolder holder = new BalancesHolder();
		holder.value = value;
		prefs.edit().putString("balances", Esperandro.getSerializer().serialize(holder)).apply();
	}

	@Override
	public void ladder(TimedValue<PanelApi.RewardLadder> value) {
		LadderHolder holder = new LadderHolder();
		holder.value = value;
		prefs.edit().putString("ladder", Esperandro.getSerializer().serialize(holder)).apply();
	}

	@Override
	public void ranks(TimedValue<List<PanelApi.RankInfo>> value) {
		RanksHolder holder = new RanksHolder();
		holder.value = value;
		prefs.edit().putString("ranks", Esperandro.getSerializer().serialize(holder)).apply();
	}

	@Override
	public void rankingHistory(TimedValue<List<PanelApi.RankingHistoryEntry>> value) {
		RankingHistoryHolder holder = new RankingHistoryHolder();
		holder.value = value;
		prefs.edit().putString("rankingHistory", Esperandro.getSerializer().serialize(holder)).apply();
	}

	@Override
	public void cashableBalances(TimedValue<List<BalanceApi.Balance>> value) {
		CashableBalancesHolder holder = new CashableBalancesHolder();
		holder.value = value;
		prefs.edit().putString("cashableBalances", Esperandro.getSerializer().serialize(holder)).apply();
	}

	@Override
	public void isVideoAdsEnabled(TimedValue<Boolean> value) {
		VideoAdsEnabledHolder holder = new VideoAdsEnabledHolder();
		holder.value = value;
		prefs.edit().putString("isVideoAdsEnabled", Esperandro.getSerializer().serialize(holder)).apply();
	}

	@Override
	public void email(TimedValue<Email> value) {
		EmailHolder holder = new EmailHolder();
		holder.value = value;
		prefs.edit().putString("email", Esperandro.getSerializer().serialize(holder)).apply();
	}

	@Override
	public void clearAll() {
		// Removes every entry in the file, including keys outside the fifteen handled above, so
		// afterwards version() reads -1 and every typed getter sees an absent key.
		prefs.edit().clear().apply();
	}

	@Override
	public boolean contains(String key) {
		// Takes a raw preference key, not the string resource id that getValue and setValue
		// resolve.
		return prefs.contains(key);
	}

	@Override
	public SharedPreferences get() {
		// Exposes the shared handle itself, so writes made through it land in the same file that
		// the typed accessors read and registered listeners watch.
		return prefs;
	}

	@Override
	public void registerOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
		// The platform holds these listeners by weak reference, so the caller must keep its own
		// strong reference for callbacks to keep arriving. Callbacks fire for changes from any
		// writer to this file, including the setters above.
		prefs.registerOnSharedPreferenceChangeListener(listener);
	}

	@Override
	public void remove(String key) {
		// Takes a raw key. Removing "version" makes version() fall back to -1.
		prefs.edit().remove(key).apply();
	}

	@Override
	public void unregisterOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
		prefs.unregisterOnSharedPreferenceChangeListener(listener);
	}

	/**
	 * Getters deserialize one of these holder classes per key and setters serialize it. The public
	 * value field is the only member they touch.
	 */
	public static class ZendeskCategoriesHolder implements Serializable {
		public List<CategoryEntity> value;
		private long formatVersion = 1L;
	}

	public static class BonusAvailableHolder implements Serializable {
		public TimedValue<BonusAvailability> value;
		private long formatVersion = 1L;
	}

	public static class ZendeskArticlesHolder implements Serializable {
		public TimedValue<List<ArticleEntity>> value;
		private long formatVersion = 1L;
	}

	public static class CashoutCurrenciesHolder implements Serializable {
		public TimedValue<List<CashoutApi.CashoutSettings>> value;
		private long formatVersion = 1L;
	}

	public static class BannersHolder implements Serializable {
		public TimedValue<List<Banner>> value;
		private long formatVersion = 1L;
	}

	public static class CurrencyBalancesHolder implements Serializable {
		public TimedValue<List<CurrencyBalance>> value;
		private long formatVersion = 1L;
	}

	public static class FeaturesHolder implements Serializable {
		public TimedValue<List<FeatureType>> value;
		private long formatVersion = 1L;
	}

	public static class BalancesHolder implements Serializable {
		public TimedValue<List<BalanceApi.Balance>> value;
		private long formatVersion = 1L;
	}

	public static class LadderHolder implements Serializable {
		public TimedValue<PanelApi.RewardLadder> value;
		private long formatVersion = 1L;
	}

	public static class RanksHolder implements Serializable {
		public TimedValue<List<PanelApi.RankInfo>> value;
		private long formatVersion = 1L;
	}

	public static class RankingHistoryHolder implements Serializable {
		public TimedValue<List<PanelApi.RankingHistoryEntry>> value;
		private long formatVersion = 1L;
	}

	public static class CashableBalancesHolder implements Serializable {
		public TimedValue<List<BalanceApi.Balance>> value;
		private long formatVersion = 1L;
	}

	public static class VideoAdsEnabledHolder implements Serializable {
		public TimedValue<Boolean> value;
		private long formatVersion = 1L;
	}

	/**
	 * Holder for the email key, used only by email() and email(TimedValue).
	 */
	public static class EmailHolder implements Serializable {
		public TimedValue<Email> value;
		private long formatVersion = 1L;
	}
}
