/*
 * Stores thirteen user settings in the private "user" SharedPreferences file, with one getter and
 * one same-named setter for each key. Booleans, numbers and strings go straight into
 * SharedPreferences with fixed defaults. Object values are turned into strings by Esperandro's
 * serializer on write and turned back on read. Each setter opens its own editor and applies the
 * change asynchronously, so every write stands alone. getValue and setValue map a string resource
 * ID to the same key names and forward to the typed accessors, and initDefaults writes every
 * current value back in one synchronous commit.
 */
package com.fendanix.android.cashback.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import config.ConfigsWrapper;
import dates.DateTime;
import de.devland.esperandro.Esperandro;
import de.devland.esperandro.SharedPreferenceActions;
import app.model.AuthToken;
import app.model.Currency;
import app.update.UpdateRecord;
import app.user.data.UserApi;

import java.io.Serializable;
import java.util.List;

/**
 * No values are cached in fields, so every getter rereads prefs and sees writes made through the
 * setters or through get().
 */
public class UserPrefs$$Impl implements UserPrefs {

    // Wraps the currency list so it is stored as a single serialized value.
    public static class CurrencyList implements Serializable {
    	
    	private long version = 1l;
    	/**
    	 * May be null; currencies() returns this field as it is, so a stored null list reads back
    	 * as null.
    	 */
    	public List<Currency> currencies;
    }

    /**
     * Opened once in the constructor; every accessor, the bulk methods and the listener methods
     * share this one instance.
     */
    private final SharedPreferences prefs;

    public UserPrefs$$Impl(Context pContext)  {
        // MODE_PRIVATE keeps the file to this app; any other code that opens the same settings
        // must use the same name, "user".
        this.prefs = pContext.getSharedPreferences("user",
                Context.MODE_PRIVATE);
    }

    /**
     * Removes each of the thirteen keys by name in one editor and applies them together. Keys
     * written under other names through get() survive, unlike with clearAll().
     */
    public void clearPreferences() {
        SharedPreferences.Editor editor = prefs.edit();

        editor.remove("configs");
        editor.remove("configsVersion");
        editor.remove("lastUpdateInfo");
        editor.remove("termsAndConditionsLocalAgreement");
        editor.remove("unwarned");
        editor.remove("nortetroBalance");
        editor.remove("demographicsStatus");
        editor.remove("fcmRegistrationId");
        editor.remove("security");
        editor.remove("torsaTixCount");
        editor.remove("targetedCouponDialogShouldNotShowAgain");
        editor.remove("email");
        editor.remove("currencies");
        editor.apply();
    }

    public ConfigsWrapper.Configs configs(){
        // When the key is absent, getString passes null to the serializer, so what an empty store
        // yields depends on the serializer.
        return Esperandro.getSerializer().deserialize(prefs.getString("configs", null), ConfigsWrapper.Configs.class);
    }

    
    
    public long configsVersion(){
        // Defaults to 0 when nothing is stored, so a stored version of 0 and no stored version
        // read the same.
        return prefs.getLong("configsVersion", 0L);
    }


    public  UpdateRecord lastUpdateInfo(){
        return Esperandro.getSerializer().deserialize(prefs.getString("lastUpdateInfo", null), UpdateRecord.class);
    }

    
    
    public  DateTime termsAndConditionsLocalAgreement(){
        return Esperandro.getSerializer().deserialize(prefs.getString("termsAndConditionsLocalAgreement", null), DateTime.class);
    }

    
    
    public boolean unwarned(){
        return prefs.getBoolean("unwarned", false);
    }

    public Double nortetroBalance$Default(Double defaultValue) {
        // contains() is checked first, so defaultValue is returned only when the key is absent;
        // any stored string, even a serialized null, goes through the serializer.
        return prefs.contains("nortetroBalance") ? Esperandro.getSerializer().deserialize(prefs.getString("nortetroBalance", null), Double.class)
                :  defaultValue;
    }

    
    
    public Double nortetroBalance(){
        return Esperandro.getSerializer().deserialize(prefs.getString("nortetroBalance", null), Double.class);
    }

   
    
    public  UserApi.DemographicSurveys demographicsStatus(){
        return Esperandro.getSerializer().deserialize(prefs.getString("demographicsStatus", null), UserApi.DemographicSurveys.class);
    }

    
    
    public  String fcmRegistrationId(){
        return prefs.getString("fcmRegistrationId", "");
    }

   
    
    public  AuthToken security(){
        return Esperandro.getSerializer().deserialize(prefs.getString("security", null), AuthToken.class);
    }

    
    
    public int torsaTixCount(){
        // An absent count reads as 3, the same value as UserPrefs.INTRO_COUNT_MAX, so the two must
        // be changed together.
        return prefs.getInt("torsaTixCount", 3);
    }

    
    public boolean targetedCouponDialogShouldNotShowAgain(){
        return prefs.getBoolean("targetedCouponDialogShouldNotShowAgain", false);
    }

    
    
    public  String email(){
        return prefs.getString("email", "");
    }

    
   
    public  List<Currency> currencies(){
    	// The list is stored inside a CurrencyList wrapper, so the wrapper is deserialized first
    	// and then unwrapped; a null wrapper yields null rather than an empty list.
    	CurrencyList list = Esperandro.getSerializer().deserialize(prefs.getString("currencies", null), CurrencyList.class);
        return list != null ? list.currencies : null; 
    }

    
    
    public void configs(ConfigsWrapper.Configs value) {
        // Object setters serialize the value to a string and apply it; with apply() the new value
        // is visible to getters at once, while the disk write finishes later.
        prefs.edit().putString("configs",Esperandro.getSerializer().serialize(value)).apply();
    }

    
    
    public void configsVersion(long value) {
        prefs.edit().putLong("configsVersion", value).apply();
    }

    
    
    public void lastUpdateInfo(UpdateRecord value) {
        prefs.edit().putString("lastUpdateInfo",Esperandro.getSerializer().serialize(value)).apply();
    }

    
    
    public void termsAndConditionsLocalAgreement(DateTime value) {
        prefs.edit().putString("termsAndConditionsLocalAgreement",Esperandro.getSerializer().serialize(value)).apply();
    }

    
    
    public void unwarned(boolean value) {
        prefs.edit().putBoolean("unwarned", value).apply();
    }

    
    
    public void nortetroBalance(Double value) {
        prefs.edit().putString("nortetroBalance",Esperandro.getSerializer().serialize(value)).apply();
    }

    
    
    public void demographicsStatus(UserApi.DemographicSurveys value) {
        prefs.edit().putString("demographicsStatus",Esperandro.getSerializer().serialize(value)).apply();
    }

    
    
    public void fcmRegistrationId(String value) {
        prefs.edit().putString("fcmRegistrationId", value).apply();
    }

    
    
    public void security(AuthToken value) {
        prefs.edit().putString("security",Esperandro.getSerializer().serialize(value)).apply();
    }

    
    
    public void torsaTixCount(int value) {
        prefs.edit().putInt("torsaTixCount", value).apply();
    }

    
    
    public void targetedCouponDialogShouldNotShowAgain(boolean value) {
        prefs.edit().putBoolean("targetedCouponDialogShouldNotShowAgain", value).apply();
    }

    
    
    public void email(String value) {
        prefs.edit().putString("email", value).apply();
    }

    
    
    public void currencies(List<Currency> value) {
    	// Wrapping keeps the stored string in the shape that currencies() deserializes, so the two
    	// methods must change together.
    	CurrencyList list = new CurrencyList();
    	list.currencies = value;
    	
        prefs.edit().putString("currencies",Esperandro.getSerializer().serialize(list)).apply();
    }

    
    
    public void clearAll() {
        // Empties the whole file, including keys that clearPreferences() does not name.
        prefs.edit().clear().apply();
    }

    
    @Override
    public boolean contains(String key) {
        // Takes the raw key name, not a resource ID as getValue does.
        return prefs.contains(key);
    }

    @Override
    public SharedPreferences get() {
        // Writes made through this instance bypass the serializer, so object keys set this way
        // must already hold serialized strings for the getters to read them.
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

    @Override
    public void initDefaults() {
        // Reads each key through its getter, which falls back to that getter's default, and puts
        // the value back. An absent unwarned, for example, becomes a stored false.
        SharedPreferences.Editor editor = prefs.edit();

        editor.putString("configs", Esperandro.getSerializer().serialize(configs()));

        editor.putLong("configsVersion", configsVersion());

        editor.putString("lastUpdateInfo", Esperandro.getSerializer().serialize(lastUpdateInfo()));

        editor.putString("termsAndConditionsLocalAgreement", Esperandro.getSerializer().serialize(termsAndConditionsLocalAgreement()));

        editor.putBoolean("unwarned", unwarned());

        editor.putString("nortetroBalance", Esperandro.getSerializer().serialize(nortetroBalance()));

        editor.putString("demographicsStatus", Esperandro.getSerializer().serialize(demographicsStatus()));

        editor.putString("fcmRegistrationId", fcmRegistrationId());

        editor.putString("security", Esperandro.getSerializer().serialize(security()));

        editor.putInt("torsaTixCount", torsaTixCount());

        editor.putBoolean("targetedCouponDialogShouldNotShowAgain", targetedCouponDialogShouldNotShowAgain());

        editor.putString("email", email());

        // Copies the raw stored string instead of calling currencies(), so the value keeps its
        // CurrencyList wrapper.
        editor.putString("currencies", prefs.getString("currencies", null));

        // Unlike the setters' apply(), commit() writes synchronously, so this call returns only
        // after every key has been saved.
        editor.commit();
    }

    /**
     * The resource ID is resolved to its string, which must equal one of the thirteen key names.
     * Primitives are boxed to fit the generic return; a missing torsaTixCount, for example, comes
     * back as Integer 3. The cast to V is unchecked, so a caller expecting the wrong type fails
     * where it uses the result.
     */
    public <V> V getValue(Context context, int keyID) throws SharedPreferenceActions.UnknownKeyException {
        String key = context.getString(keyID);

        if (key.equals("configs")) {
            return (V) configs();
        }

        if (key.equals("configsVersion")) {
            return (V) Long.valueOf(configsVersion());
        }

        if (key.equals("lastUpdateInfo")) {
            return (V) lastUpdateInfo();
        }

        if (key.equals("termsAndConditionsLocalAgreement")) {
            return (V) termsAndConditionsLocalAgreement();
        }

        if (key.equals("unwarned")) {
            return (V) Boolean.valueOf(unwarned());
        }

        if (key.equals("nortetroBalance")) {
            return (V) nortetroBalance();
        }

        if (key.equals("demographicsStatus")) {
            return (V) demographicsStatus();
        }

        if (key.equals("fcmRegistrationId")) {
            return (V) fcmRegistrationId();
        }

        if (key.equals("security")) {
            return (V) security();
        }

        if (key.equals("torsaTixCount")) {
            return (V) Integer.valueOf(torsaTixCount());
        }

        if (key.equals("targetedCouponDialogShouldNotShowAgain")) {
            return (V) Boolean.valueOf(targetedCouponDialogShouldNotShowAgain());
        }

        if (key.equals("email")) {
            return (V) email();
        }

        if (key.equals("currencies")) {
            return (V) currencies();
        }

        // Reached by any name outside the thirteen keys, after every branch has been tried.
        throw new SharedPreferenceActions.UnknownKeyException(key);
    }

    /**
     * The value must have the key's type, or a ClassCastException is thrown. A null value for
     * configsVersion, unwarned, torsaTixCount or targetedCouponDialogShouldNotShowAgain throws
     * NullPointerException on unboxing.
     */
    public <V> void setValue(Context context, int keyID, V value) throws SharedPreferenceActions.UnknownKeyException {
        // Uses the same chain of key names as getValue; each branch casts the value and hands it
        // to the typed setter, which applies it asynchronously.
        String key = context.getString(keyID);

        if (key.equals("configs")) {
            configs((ConfigsWrapper.Configs) value);
            return;
        }

        if (key.equals("configsVersion")) {
            configsVersion(((Long) value).longValue());
            return;
        }

        if (key.equals("lastUpdateInfo")) {
            lastUpdateInfo((UpdateRecord) value);
            return;
        }

        if (key.equals("termsAndConditionsLocalAgreement")) {
            termsAndConditionsLocalAgreement((DateTime) value);
            return;
        }

        if (key.equals("unwarned")) {
            unwarned(((Boolean) value).booleanValue());
            return;
        }

        if (key.equals("nortetroBalance")) {
            nortetroBalance((Double) value);
            return;
        }

        if (key.equals("demographicsStatus")) {
            demographicsStatus((UserApi.DemographicSurveys) value);
            return;
        }

        if (key.equals("fcmRegistrationId")) {
            fcmRegistrationId((String) value);
            return;
        }

        if (key.equals("security")) {
            security((AuthToken) value);
            return;
        }

        if (key.equals("torsaTixCount")) {
            torsaTixCount(((Integer) value).intValue());
            return;
        }

        if (key.equals("targetedCouponDialogShouldNotShowAgain")) {
            targetedCouponDialogShouldNotShowAgain(((Boolean) value).booleanValue());
            return;
        }

        if (key.equals("email")) {
            email((String) value);
            return;
        }

        if (key.equals("currencies")) {
            // The plain list is passed on, and the currencies setter does the wrapping.
            currencies((List<Currency>) value);
            return;
        }

        throw new SharedPreferenceActions.UnknownKeyException(key);
    }

}
