/*
 * Declares a getter and setter pair for each stored user value, together with the shared
 * preference actions and one constant.
 */
package com.fendanix.android.cashback_data.prefs;

import com.fendanix.android.cashback_data.api.config.ConfigData.Configs;
import com.fendanix.android.cashback_data.api.demographics.DemographicsData.DemographicsStatus;
import com.fendanix.android.ui.initial.UpdateInfo;

import de.devland.esperandro.SharedPreferenceActions;

import java.util.List;

import core.data.model.CashoutQuote;
import core.data.model.SecurityInfo;

public interface UserPrefs extends SharedPreferenceActions {

    /**
     * Number of times user can see intro items on scan page
     */
    int INTRO_COUNT_MAX = 3;

    Configs configs();

    void configs(Configs configs);

    long configsVersion();

    void configsVersion(long version);

    UpdateInfo lastUpdateInfo();

    void lastUpdateInfo(UpdateInfo updateInfo);

    boolean adjustPush();

    void adjustPush(boolean adjustPush);

    /**
     * Declared as a boxed Double, so a null value can be passed in and returned.
     */
    Double nortetroBalance();

    void nortetroBalance(Double value);

    /**
     * Returns the stored balance, or the given value if none is stored.
     */
    Double nortetroBalance$Default(Double value);

    boolean unwarned();

    void unwarned(boolean unwarned);

    DemographicsStatus demographicsStatus();

    void demographicsStatus(DemographicsStatus status);


    boolean localization_9_18_0();

    void localization_9_18_0(boolean shown);

    SecurityInfo security();

    void security(SecurityInfo security);

    String fcmRegistrationId();

    void fcmRegistrationId(String id);

    /**
     * The implementation returns 3 when no count has been stored.
     */
    int torsaTixCount();

    void torsaTixCount(int count);

    String email();

    void email(String email);

    /**
     * The implementation stores this list inside a CurrencyList wrapper and unwraps it on read.
     */
    List<CashoutQuote> currencies();

    void currencies(List<CashoutQuote> currencies);

}
