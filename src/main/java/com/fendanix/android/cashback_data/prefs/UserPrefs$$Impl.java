/*
 * Persists the user's account and app state in a private preference file named "user". Primitive
 * and string values go straight into SharedPreferences. Object values (configs, update info,
 * balance, demographics status, security info and the currency list) are turned into strings by
 * the serializer from Esperandro.getSerializer() and turned back on read. Setters save with
 * apply(), and getters fall back to fixed defaults. getValue and setValue route a string
 * resource's text to the typed accessors, and the currency list passes through the CurrencyList
 * wrapper in both directions.
 */
package com.fendanix.android.cashback_data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.fendanix.android.cashback_data.api.config.ConfigData.Configs;
import com.fendanix.android.cashback_data.api.demographics.DemographicsData.DemographicsStatus;
import com.fendanix.android.ui.initial.UpdateInfo;

import de.devland.esperandro.Esperandro;
import de.devland.esperandro.SharedPreferenceActions;
import de.devland.esperandro.UnsafeActions;

import java.io.Serializable;
import java.util.List;

import core.data.model.CashoutQuote;
import core.data.model.SecurityInfo;

public class UserPrefs$$Impl implements UserPrefs, SharedPreferenceActions, UnsafeActions {
  private final SharedPreferences prefs;

  public UserPrefs$$Impl(Context context) {
    // Mode 0 is Context.MODE_PRIVATE, the same mode the other preference files pass by name.
    this.prefs = context.getSharedPreferences("user", 0);
  }

  @Override
  public void configs(Configs value) {
   prefs.edit().putString("configs", Esperandro.getSerializer().serialize(value)).apply();
  }

  @Override
  public Configs configs() {
    // When the key is absent, null is passed to deserialize, so what this returns for an unset
    // value depends on the configured serializer.
    return Esperandro.getSerializer().deserialize(prefs.getString("configs", null), Configs.class);
  }

  @Override
  public void configsVersion(long value) {
   prefs.edit().putLong("configsVersion", value).apply();
  }

  @Override
  public long configsVersion() {
    return prefs.getLong("configsVersion", 0L);
  }

  @Override
  public void lastUpdateInfo(UpdateInfo value) {
   prefs.edit().putString("lastUpdateInfo", Esperandro.getSerializer().serialize(value)).apply();
  }

  @Override
  public UpdateInfo lastUpdateInfo() {
    return Esperandro.getSerializer().deserialize(prefs.getString("lastUpdateInfo", null), UpdateInfo.class);
  }

  @Override
  public void adjustPush(boolean value) {
   prefs.edit().putBoolean("adjustPush", value).apply();
  }

  @Override
  public boolean adjustPush() {
    return prefs.getBoolean("adjustPush", false);
  }

  @Override
  public void nortetroBalance(Double value) {
   prefs.edit().putString("nortetroBalance", Esperandro.getSerializer().serialize(value)).apply();
  }

  @Override
  public Double nortetroBalance() {
    return Esperandro.getSerializer().deserialize(prefs.getString("nortetroBalance", null), Double.class);
  }

  /**
   * Checks contains() first, so the caller's default is used only when the key is absent. A key
   * that holds a serialized null is still deserialized rather than replaced. For example, with
   * nothing stored, nortetroBalance$Default(0.0) returns 0.0.
   */
  @Override
  public Double nortetroBalance$Default(Double defaultValue) {
    return prefs.contains("nortetroBalance") ? Esperandro.getSerializer().deserialize(prefs.getString("nortetroBalance", null), Double.class) : defaultValue;
  }

  @Override
  public void unwarned(boolean value) {
   prefs.edit().putBoolean("unwarned", value).apply();
  }

  @Override
  public boolean unwarned() {
    return prefs.getBoolean("unwarned", false);
  }

  @Override
  public void demographicsStatus(DemographicsStatus value) {
   prefs.edit().putString("demographicsStatus", Esperandro.getSerializer().serialize(value)).apply();
  }

  @Override
  public DemographicsStatus demographicsStatus() {
    return Esperandro.getSerializer().deserialize(prefs.getString("demographicsStatus", null), DemographicsStatus.class);
  }

  @Override
  public void localization_9_18_0(boolean value) {
   prefs.edit().putBoolean("localization_9_18_0", value).apply();
  }

  @Override
  public boolean localization_9_18_0() {
    return prefs.getBoolean("localization_9_18_0", false);
  }

  @Override
  public void security(SecurityInfo value) {
   prefs.edit().putString("security", Esperandro.getSerializer().serialize(value)).apply();
  }

  @Override
  public SecurityInfo security() {
    return Esperandro.getSerializer().deserialize(prefs.getString("security", null), SecurityInfo.class);
  }

  @Override
  public void fcmRegistrationId(String value) {
   prefs.edit().putString("fcmRegistrationId", value).apply();
  }

  @Override
  public String fcmRegistrationId() {
    // Returns an empty string, not null, when no ID is stored. Passing null to the setter makes
    // putString remove the key, after which this empty default comes back.
    return prefs.getString("fcmRegistrationId", "");
  }

  @Override
  public void torsaTixCount(int value) {
   prefs.edit().putInt("torsaTixCount", value).apply();
  }

  @Override
  public int torsaTixCount() {
    // Defaults to 3, the same number as UserPrefs.INTRO_COUNT_MAX but written as a literal, so
    // changing that constant does not change this default.
    return prefs.getInt("torsaTixCount", 3);
  }

  @Override
  public void email(String value) {
   prefs.edit().putString("email", value).apply();
  }

  @Override
  public String email() {
    return prefs.getString("email", "");
  }

  @Override
  public void currencies(List<CashoutQuote> currencies) {
    // The wrapper lets the serializer be called with a concrete class, CurrencyList, because a
    // class literal cannot carry the CashoutQuote element type of a List.
    CurrencyList value = new CurrencyList();
    value.currencies = currencies;
    prefs.edit().putString("currencies", Esperandro.getSerializer().serialize(value)).apply();
  }

  @Override
  public List<CashoutQuote> currencies() {
    CurrencyList value = Esperandro.getSerializer().deserialize(prefs.getString("currencies", null), CurrencyList.class);
    // Returns null when the wrapper itself comes back null. Otherwise it returns the inner list,
    // which may also be null if a null list was stored.
    return value != null ? value.currencies : null;
  }

  @Override
  public SharedPreferences get() {
    return prefs;
  }

  public boolean contains(String key) {
    return prefs.contains(key);
  }

  public void remove(String key) {
   prefs.edit().remove(key).apply();
  }

  public void registerOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
    prefs.registerOnSharedPreferenceChangeListener(listener);
  }

  public void unregisterOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
    prefs.unregisterOnSharedPreferenceChangeListener(listener);
  }

  @Override
  public void clear() {
   prefs.edit().clear().apply();
  }

  /**
   * Removes all thirteen declared keys in one editor and applies them together, so keys in the
   * file that are not listed here survive.
   */
  public void clearDefined() {
    SharedPreferences.Editor edit = prefs.edit();
    edit.remove("configs");
    edit.remove("configsVersion");
    edit.remove("lastUpdateInfo");
    edit.remove("adjustPush");
    edit.remove("nortetroBalance");
    edit.remove("unwarned");
    edit.remove("demographicsStatus");
    edit.remove("localization_9_18_0");
    edit.remove("security");
    edit.remove("fcmRegistrationId");
    edit.remove("torsaTixCount");
    edit.remove("email");
    edit.remove("currencies");
    edit.apply();
  }

  /**
   * Writes every getter's current result back under its key, so absent keys gain their defaults.
   * Object values are re-serialized even when the getter returned null, and commit() blocks until
   * the write finishes.
   */
  public void initDefaults() {
    SharedPreferences.Editor edit = prefs.edit();
    edit.putString("configs", Esperandro.getSerializer().serialize(configs()));
    edit.putLong("configsVersion", configsVersion());
    edit.putString("lastUpdateInfo", Esperandro.getSerializer().serialize(lastUpdateInfo()));
    edit.putBoolean("adjustPush", adjustPush());
    edit.putString("nortetroBalance", Esperandro.getSerializer().serialize(nortetroBalance()));
    edit.putBoolean("unwarned", unwarned());
    edit.putString("demographicsStatus", Esperandro.getSerializer().serialize(demographicsStatus()));
    edit.putBoolean("localization_9_18_0", localization_9_18_0());
    edit.putString("security", Esperandro.getSerializer().serialize(security()));
    edit.putString("fcmRegistrationId", fcmRegistrationId());
    edit.putInt("torsaTixCount", torsaTixCount());
    edit.putString("email", email());
    // stored in the same wrapper that currencies() reads back
    CurrencyList currencyList = new CurrencyList();
    currencyList.currencies = currencies();
    edit.putString("currencies", Esperandro.getSerializer().serialize(currencyList));
    edit.commit();
  }

  /**
   * Returns the object-typed values as the getters give them, possibly null, and boxes the
   * primitives. For example, "torsaTixCount" with nothing stored yields Integer 3. The cast to V
   * is unchecked, so a mismatched V fails only at the caller.
   */
  public <V extends Object> V getValue(Context context,
                                       int resId) throws UnknownKeyException {
    String key = context.getString(resId);
    if ("configs".equals(key)) {
      return (V) configs();
    }
    if ("configsVersion".equals(key)) {
      return (V) Long.valueOf(configsVersion());
    }
    if ("lastUpdateInfo".equals(key)) {
      return (V) lastUpdateInfo();
    }
    if ("adjustPush".equals(key)) {
      return (V) Boolean.valueOf(adjustPush());
    }
    if ("nortetroBalance".equals(key)) {
      return (V) nortetroBalance();
    }
    if ("unwarned".equals(key)) {
      return (V) Boolean.valueOf(unwarned());
    }
    if ("demographicsStatus".equals(key)) {
      return (V) demographicsStatus();
    }
    if ("localization_9_18_0".equals(key)) {
      return (V) Boolean.valueOf(localization_9_18_0());
    }
    if ("security".equals(key)) {
      return (V) security();
    }
    if ("fcmRegistrationId".equals(key)) {
      return (V) fcmRegistrationId();
    }
    if ("torsaTixCount".equals(key)) {
      return (V) Integer.valueOf(torsaTixCount());
    }
    if ("email".equals(key)) {
      return (V) email();
    }
    if ("currencies".equals(key)) {
      return (V) currencies();
    }
    throw new UnknownKeyException(key);
  }

  /**
   * Object-typed keys accept null and pass it to their setter. Boolean, long and int keys unbox
   * the value and throw NullPointerException on null. A value of the wrong class throws
   * ClassCastException.
   */
  public <V extends Object> void setValue(Context context, int resId,
                                          V value) throws UnknownKeyException {
    String key = context.getString(resId);
    if ("configs".equals(key)) {
      configs((Configs)value);
      return;
    }
    if ("configsVersion".equals(key)) {
      configsVersion(((Long)value).longValue());
      return;
    }
    if ("lastUpdateInfo".equals(key)) {
      lastUpdateInfo((UpdateInfo)value);
      return;
    }
    if ("adjustPush".equals(key)) {
      adjustPush(((Boolean)value).booleanValue());
      return;
    }
    if ("nortetroBalance".equals(key)) {
      nortetroBalance((Double)value);
      return;
    }
    if ("unwarned".equals(key)) {
      unwarned(((Boolean)value).booleanValue());
      return;
    }
    if ("demographicsStatus".equals(key)) {
      demographicsStatus((DemographicsStatus)value);
      return;
    }
    if ("localization_9_18_0".equals(key)) {
      localization_9_18_0(((Boolean)value).booleanValue());
      return;
    }
    if ("security".equals(key)) {
      security((SecurityInfo)value);
      return;
    }
    if ("fcmRegistrationId".equals(key)) {
      fcmRegistrationId((String)value);
      return;
    }
    if ("torsaTixCount".equals(key)) {
      torsaTixCount(((Integer)value).intValue());
      return;
    }
    if ("email".equals(key)) {
      email((String)value);
      return;
    }
    if ("currencies".equals(key)) {
      // The cast checks only that value is a List; its elements are not checked here.
      currencies((List<CashoutQuote>)value);
      return;
    }
    throw new UnknownKeyException(key);
  }

  /**
   * Serializable wrapper in which the currency list is stored.
   */
  public static class CurrencyList implements Serializable {
    /**
     * Holds the list given to currencies(List), or the one read back by currencies().
     */
    public List<CashoutQuote> currencies;
    private long version = 1L;
  }
}
