/*
 * Stores six on-off flags for the showcase panel in a private preference file of their own, and
 * each flag reads false until set. Each setter opens a new editor and saves with apply(), and each
 * getter reads straight from the single SharedPreferences instance held in prefs. clearDefined and
 * initDefaults act on the six keys together. getValue and setValue look up a key through a string
 * resource and call the matching accessor.
 */
package com.fendanix.android.cashback_data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import de.devland.esperandro.SharedPreferenceActions;
import de.devland.esperandro.UnsafeActions;

public class ShowcasePrefs$$Impl implements ShowcasePrefs, SharedPreferenceActions, UnsafeActions {
  private final SharedPreferences prefs;

  public ShowcasePrefs$$Impl(Context context) {
    // Keys are looked up only within the "showcase_panel" file, so the same key name in another
    // preference file does not collide with these.
    this.prefs = context.getSharedPreferences("showcase_panel", Context.MODE_PRIVATE);
  }

  @Override
  public void bonusHeader(boolean value) {
   prefs.edit().putBoolean("bonusHeader", value).apply();
  }

  @Override
  public boolean bonusHeader() {
    return prefs.getBoolean("bonusHeader", false);
  }

  @Override
  public void balances(boolean value) {
   prefs.edit().putBoolean("balances", value).apply();
  }

  @Override
  public boolean balances() {
    return prefs.getBoolean("balances", false);
  }

  @Override
  public void nortetro(boolean value) {
   prefs.edit().putBoolean("nortetro", value).apply();
  }

  @Override
  public boolean nortetro() {
    return prefs.getBoolean("nortetro", false);
  }

  @Override
  public void show(boolean value) {
   prefs.edit().putBoolean("show", value).apply();
  }

  @Override
  public boolean show() {
    // show() is also declared by ShowcaseBasePrefs, so this one method serves both interfaces.
    return prefs.getBoolean("show", false);
  }

  @Override
  public void snapReceipt(boolean value) {
   prefs.edit().putBoolean("snapReceipt", value).apply();
  }

  @Override
  public boolean snapReceipt() {
    return prefs.getBoolean("snapReceipt", false);
  }

  @Override
  public void status(boolean value) {
   prefs.edit().putBoolean("status", value).apply();
  }

  @Override
  public boolean status() {
    return prefs.getBoolean("status", false);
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
   * Removes only the six declared keys in a single editor and applies them together, so any other
   * keys in the file stay.
   */
  public void clearDefined() {
    SharedPreferences.Editor edit = prefs.edit();
    edit.remove("bonusHeader");
    edit.remove("balances");
    edit.remove("nortetro");
    edit.remove("show");
    edit.remove("snapReceipt");
    edit.remove("status");
    edit.apply();
  }

  /**
   * Each getter returns the stored flag or false, and that result is written back, so all six keys
   * exist after this call. commit() waits for the write, where apply() would return at once.
   */
  public void initDefaults() {
    SharedPreferences.Editor edit = prefs.edit();
    edit.putBoolean("bonusHeader", bonusHeader());
    edit.putBoolean("balances", balances());
    edit.putBoolean("nortetro", nortetro());
    edit.putBoolean("show", show());
    edit.putBoolean("snapReceipt", snapReceipt());
    edit.putBoolean("status", status());
    edit.commit();
  }

  /**
   * Compares the resource's text against each key in turn and returns the boxed flag for the first
   * match. For example, a resource whose text is "status" yields status(). Any other text throws
   * UnknownKeyException.
   */
  public <V extends Object> V getValue(Context context,
                                       int resId) throws UnknownKeyException {
    String key = context.getString(resId);
    if ("bonusHeader".equals(key)) {
      return (V) Boolean.valueOf(bonusHeader());
    }
    if ("balances".equals(key)) {
      return (V) Boolean.valueOf(balances());
    }
    if ("nortetro".equals(key)) {
      return (V) Boolean.valueOf(nortetro());
    }
    if ("show".equals(key)) {
      return (V) Boolean.valueOf(show());
    }
    if ("snapReceipt".equals(key)) {
      return (V) Boolean.valueOf(snapReceipt());
    }
    if ("status".equals(key)) {
      return (V) Boolean.valueOf(status());
    }
    throw new UnknownKeyException(key);
  }

  /**
   * The value must be a Boolean. Any other type throws ClassCastException, and null throws
   * NullPointerException when unboxed, both before anything is written.
   */
  public <V extends Object> void setValue(Context context, int resId,
                                          V value) throws UnknownKeyException {
    String key = context.getString(resId);
    if ("bonusHeader".equals(key)) {
      bonusHeader(((Boolean) value).booleanValue());
      return;
    }
    if ("balances".equals(key)) {
      balances(((Boolean) value).booleanValue());
      return;
    }
    if ("nortetro".equals(key)) {
      nortetro(((Boolean) value).booleanValue());
      return;
    }
    if ("show".equals(key)) {
      show(((Boolean) value).booleanValue());
      return;
    }
    if ("snapReceipt".equals(key)) {
      snapReceipt(((Boolean) value).booleanValue());
      return;
    }
    if ("status".equals(key)) {
      status(((Boolean) value).booleanValue());
      return;
    }
    throw new UnknownKeyException(key);
  }
}
