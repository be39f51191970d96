/*
 * Keeps two boolean flags, show and snapReceipt, in a private preference file of their own. Each
 * flag reads false until set, and each write uses its own editor with apply(). getValue and
 * setValue reach the same flags by resolving a string resource id to the key name. The remaining
 * methods act on the whole file or on raw keys.
 */
package com.fendanix.android.cashback.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import de.devland.esperandro.SharedPreferenceActions;

public class CameraShowcasePrefs$$Impl implements CameraShowcasePrefs {

	private final SharedPreferences prefs;

	public CameraShowcasePrefs$$Impl(Context context) {
		// A separate file from the cache store, so clearing either one leaves the other intact.
		this.prefs = context.getSharedPreferences("showcase_camera", Context.MODE_PRIVATE);
	}

	@Override
	public void clearPreferences() {
		SharedPreferences.Editor editor = prefs.edit();
		editor.remove("show");
		editor.remove("snapReceipt");
		editor.apply();
	}

	@SuppressWarnings("unchecked")
	@Override
	public <V> V getValue(final Context context, final int keyId) throws SharedPreferenceActions.UnknownKeyException {
		String key = context.getString(keyId);
		if (key.equals("show"))
		{
			// The primitive result is boxed to pass through the generic return type. Keys other
			// than the two flags throw below.
			return (V) Boolean.valueOf(show());
		}
		else if (key.equals("snapReceipt"))
		{
			return (V) Boolean.valueOf(snapReceipt());
		}
		throw new SharedPreferenceActions.UnknownKeyException(key);
	}

	@Override
	public void initDefaults() {
		SharedPreferences.Editor editor = prefs.edit();
		// Writes each current value back, so an absent flag is stored as false and contains() then
		// reports it. commit() blocks until the write finishes.
		editor.putBoolean("show", show());
		editor.putBoolean("snapReceipt", snapReceipt());
		editor.commit();
	}

	@Override
	public <V> void setValue(final Context context, final int keyId, final V value) throws SharedPreferenceActions.UnknownKeyException {
		String key = context.getString(keyId);
		if (key.equals("show"))
		{
			// A null value throws NullPointerException on unboxing, and a non-Boolean value throws
			// ClassCastException, before anything is written.
			show(((Boolean) value).booleanValue());
		}
		else if (key.equals("snapReceipt"))
		{
			snapReceipt(((Boolean) value).booleanValue());
		}
		else
		{
			throw new SharedPreferenceActions.UnknownKeyException(key);
		}
	}

	@Override
	public boolean show() {
		return prefs.getBoolean("show", false);
	}

	@Override
	public boolean snapReceipt() {
		return prefs.getBoolean("snapReceipt", false);
	}

	@Override
	public void show(boolean value) {
		prefs.edit().putBoolean("show", value).apply();
	}

	@Override
	public void snapReceipt(boolean value) {
		prefs.edit().putBoolean("snapReceipt", value).apply();
	}

	@Override
	public void clearAll() {
		prefs.edit().clear().apply();
	}

	@Override
	public boolean contains(String key) {
		return prefs.contains(key);
	}

	@Override
	public SharedPreferences get() {
		return prefs;
	}

	@Override
	public void registerOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
		prefs.registerOnSharedPreferenceChangeListener(listener);
	}

	@Override
	public void remove(String key) {
		prefs.edit().remove(key).apply();
	}

	@Override
	public void unregisterOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
		prefs.unregisterOnSharedPreferenceChangeListener(listener);
	}
}
