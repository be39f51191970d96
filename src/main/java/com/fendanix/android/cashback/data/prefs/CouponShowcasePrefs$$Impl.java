/*
 * Keeps five boolean showcase flags (helpCenter, bookButton, show, tabs and details) in the
 * private preferences file "showcase_coupon". Each getter returns false for an absent key, and
 * each setter writes one key with its own apply. getValue and setValue map a string resource id
 * onto those accessors by comparing its text with the five names. The remaining methods clear,
 * check, expose or listen on the single SharedPreferences held in the field.
 */
package com.fendanix.android.cashback.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import de.devland.esperandro.SharedPreferenceActions;

public class CouponShowcasePrefs$$Impl implements CouponShowcasePrefs {
    private final SharedPreferences showcaseCouponPreferences;

    public CouponShowcasePrefs$$Impl(Context context) {
        // The "show" key here is unrelated to the "show" key of DashboardShowcasePrefs, because
        // each lives in its own file.
        showcaseCouponPreferences = context.getSharedPreferences("showcase_coupon", Context.MODE_PRIVATE);
    }

    @Override
    public boolean bookButton() {
        // A flag never written reads the same as one set to false; only contains can tell the two
        // apart.
        return showcaseCouponPreferences.getBoolean("bookButton", false);
    }

    @Override
    public void clearPreferences() {
        // Drops just the five flag keys in a single edit and a single apply. Keys stored under
        // other names through remove or get() are kept, whereas clearAll empties the file.
        SharedPreferences.Editor editor = showcaseCouponPreferences.edit();
        editor.remove("helpCenter");
        editor.remove("bookButton");
        editor.remove("show");
        editor.remove("tabs");
        editor.remove("details");
        editor.apply();
    }

    @Override
    public boolean details() {
        return showcaseCouponPreferences.getBoolean("details", false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <V> V getValue(Context context, int resId) throws SharedPreferenceActions.UnknownKeyException {
        // Text matching none of the five names raises UnknownKeyException carrying that text.
        // Every match yields a Boolean cast unchecked to V, so the caller's variable must accept a
        // Boolean.
        String key = context.getString(resId);
        if (key.equals("helpCenter")) {
            return (V) (Boolean) helpCenter();
        } else if (key.equals("bookButton")) {
            return (V) (Boolean) bookButton();
        } else if (key.equals("show")) {
            return (V) (Boolean) show();
        } else if (key.equals("tabs")) {
            return (V) (Boolean) tabs();
        } else if (key.equals("details")) {
            return (V) (Boolean) details();
        } else {
            throw new SharedPreferenceActions.UnknownKeyException(key);
        }

    }

    @Override
    public boolean helpCenter() {
        return showcaseCouponPreferences.getBoolean("helpCenter", false);
    }

    @Override
    public void initDefaults() {
        // Rewrites each flag with its current value, false where absent, so all five keys exist
        // afterwards. commit blocks until the file is written, unlike the setters' apply.
        SharedPreferences.Editor editor = showcaseCouponPreferences.edit();
        editor.putBoolean("helpCenter", helpCenter());
        editor.putBoolean("bookButton", bookButton());
        editor.putBoolean("show", show());
        editor.putBoolean("tabs", tabs());
        editor.putBoolean("details", details());
        editor.commit();
    }

    @Override
    public <V> void setValue(Context context, int resId, V value) throws SharedPreferenceActions.UnknownKeyException {
        // The value is cast to Boolean and unboxed. null throws NullPointerException, and a
        // non-Boolean, such as the String "true", throws ClassCastException before any write.
        String key = context.getString(resId);
        if (key.equals("helpCenter")) {
            helpCenter((Boolean) value);
        } else if (key.equals("bookButton")) {
            bookButton((Boolean) value);
        } else if (key.equals("show")) {
            show((Boolean) value);
        } else if (key.equals("tabs")) {
            tabs((Boolean) value);
        } else if (key.equals("details")) {
            details((Boolean) value);
        } else {
            throw new SharedPreferenceActions.UnknownKeyException(key);
        }

    }

    @Override
    public boolean show() {
        return showcaseCouponPreferences.getBoolean("show", false);
    }

    @Override
    public boolean tabs() {
        return showcaseCouponPreferences.getBoolean("tabs", false);
    }

    @Override
    public void bookButton(boolean value) {
        // Setting bookButton and then details makes two separate editor writes, not one batch.
        showcaseCouponPreferences.edit().putBoolean("bookButton", value).apply();
    }

    @Override
    public void details(boolean value) {
        showcaseCouponPreferences.edit().putBoolean("details", value).apply();
    }

    @Override
    public void helpCenter(boolean value) {
        showcaseCouponPreferences.edit().putBoolean("helpCenter", value).apply();
    }

    @Override
    public void show(boolean value) {
        showcaseCouponPreferences.edit().putBoolean("show", value).apply();
    }

    @Override
    public void tabs(boolean value) {
        showcaseCouponPreferences.edit().putBoolean("tabs", value).apply();
    }

    @Override
    public void clearAll() {
        // Removes every key in the file, not only the five flags.
        showcaseCouponPreferences.edit().clear().apply();
    }

    @Override
    public boolean contains(String name) {
        // Checks the raw key string, so it returns false for a flag never written even though that
        // flag's getter returns false.
        return showcaseCouponPreferences.contains(name);
    }

    @Override
    public SharedPreferences get() {
        return showcaseCouponPreferences;
    }

    @Override
    public void registerOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // The listener is held only weakly by Android, so it must be referenced elsewhere to stay
        // registered in effect.
        showcaseCouponPreferences.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void remove(String name) {
        // Accepts any key name, including ones outside the five flags, and applies asynchronously.
        showcaseCouponPreferences.edit().remove(name).apply();
    }

    @Override
    public void unregisterOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        showcaseCouponPreferences.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
