/*
 * Declares the accessors for stored user settings: a getter and a same-named setter for each key,
 * plus bulk clearing, raw access to the backing SharedPreferences, resource-ID lookups and change
 * listeners. UserPrefs$$Impl backs each accessor with a fixed key in the "user" preferences file.
 */
package com.fendanix.android.cashback.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import config.ConfigsWrapper;
import dates.DateTime;
import de.devland.esperandro.SharedPreferenceActions;
import app.model.AuthToken;
import app.model.Currency;
import app.update.UpdateRecord;
import app.user.data.UserApi;

import java.util.List;

public interface UserPrefs {

    /**
     * Matches the default that torsaTixCount() returns when nothing is stored, so the count
     * starts at this maximum.
     */
    int INTRO_COUNT_MAX = 3;

    /**
     * Removes only the thirteen named keys, whereas clearAll() empties the whole file.
     */
    void clearPreferences();

    ConfigsWrapper.Configs configs();

    void configs(ConfigsWrapper.Configs configs);

    long configsVersion();

    void configsVersion(long version);

    UpdateRecord lastUpdateInfo();

    void lastUpdateInfo(UpdateRecord value);

    DateTime termsAndConditionsLocalAgreement();

    void termsAndConditionsLocalAgreement(DateTime value);

    boolean unwarned();

    void unwarned(boolean value);

    /**
     * Nullable, because the value is stored as a serialized string rather than as a primitive.
     */
    Double nortetroBalance();

    void nortetroBalance(Double value);

    /**
     * Returns defaultValue only when the key is absent, while nortetroBalance() always goes
     * through the serializer.
     */
    Double nortetroBalance$Default(Double defaultValue);

    UserApi.DemographicSurveys demographicsStatus();

    void demographicsStatus(UserApi.DemographicSurveys value);

    String fcmRegistrationId();

    void fcmRegistrationId(String value);

    AuthToken security();

    void security(AuthToken value);

    /**
     * Returns 3, the value of INTRO_COUNT_MAX, when nothing has been stored.
     */
    int torsaTixCount();

    void torsaTixCount(int value);

    boolean targetedCouponDialogShouldNotShowAgain();

    void targetedCouponDialogShouldNotShowAgain(boolean value);

    String email();

    void email(String value);

    /**
     * Stored inside a CurrencyList wrapper, yet callers see only the plain list or null.
     */
    List<Currency> currencies();

    void currencies(List<Currency> value);

    void clearAll();

    boolean contains(String key);

    SharedPreferences get();

    <V> V getValue(Context context, int keyID) throws SharedPreferenceActions.UnknownKeyException;

    <V> void setValue(Context context, int keyID, V value) throws SharedPreferenceActions.UnknownKeyException;

    /**
     * Rewrites every key from its current getter value in one synchronous commit.
     */
    void initDefaults();

    void registerOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener);

    void unregisterOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener);

    void remove(String key);
}
