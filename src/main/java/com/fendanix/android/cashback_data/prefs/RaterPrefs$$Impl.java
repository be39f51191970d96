/*
 * Keeps two rater values, a last-time long and a don't-show-again flag, in a private preference
 * file of their own. Each setter opens a fresh editor and saves with apply(), which returns before
 * the write reaches disk. Each getter falls back to a default when its key is absent. getValue and
 * setValue turn a string resource into one of the two keys and call the matching typed accessor.
 */
package com.fendanix.android.cashback_data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import de.devland.esperandro.SharedPreferenceActions;
import de.devland.esperandro.UnsafeActions;

public class RaterPrefs$$Impl implements RaterPrefs, SharedPreferenceActions, UnsafeActions {
  private final SharedPreferences prefs;

  public RaterPrefs$$Impl(Context context) {
    // The file name "rater" keeps these keys apart from the other preference files.
    this.prefs = context.getSharedPreferences("rater", Context.MODE_PRIVATE);
  }

  @Override
  public void lastTime(long time) {
   prefs.edit().putLong("lastTime", time).apply();
  }

  @Override
  public long lastTime() {
    // Returns -1 until a time is stored, so a caller can tell an unset value from a stored one as
    // long as -1 itself is never saved.
    return prefs.getLong("lastTime", -1L);
  }

  @Override
  public void dontShowAgain(boolean value) {
   prefs.edit().putBoolean("dontShowAgain", value).apply();
  }

  @Override
  public boolean dontShowAgain() {
    return prefs.getBoolean("dontShowAgain", false);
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
   * Removes only the two declared keys, in one editor, so any other keys in the file stay; clear()
   * would drop them too.
   */
  public void clearDefined() {
    SharedPreferences.Editor edit = prefs.edit();
    edit.remove("lastTime");
    edit.remove("dontShowAgain");
    edit.apply();
  }

  /**
   * Writes each getter's current result back, so an absent key is stored as its default (-1 or
   * false); commit() blocks until the write finishes.
   */
  public void initDefaults() {
    SharedPreferences.Editor edit = prefs.edit();
    edit.putLong("lastTime", lastTime());
    edit.putBoolean("dontShowAgain", dontShowAgain());
    edit.commit();
  }

  /**
   * Throws UnknownKeyException when the resource text matches neither key. The cast to V is
   * unchecked, so asking for the wrong type fails only at the caller.
   */
  public <V extends Object> V getValue(Context context,
                                       int resId) throws UnknownKeyException {
    String key = context.getString(resId);
    if ("lastTime".equals(key)) {
      return (V) Long.valueOf(lastTime());
    }
    if ("dontShowAgain".equals(key)) {
      return (V) Boolean.valueOf(dontShowAgain());
    }
    throw new UnknownKeyException(key);
  }

  public <V extends Object> void setValue(Context context, int resId,
                                          V value) throws UnknownKeyException {
    String key = context.getString(resId);
    if ("lastTime".equals(key)) {
      lastTime(((Long) value).longValue());
      return;
    }
    if ("dontShowAgain".equals(key)) {
      dontShowAgain(((Boolean) value).booleanValue());
      return;
    }
    throw new UnknownKeyException(key);
  }
}
