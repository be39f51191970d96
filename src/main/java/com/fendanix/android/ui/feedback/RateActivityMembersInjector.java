/*
 * Supplies RateActivity with its rater preferences: injectMembers takes a value from the provider
 * on each call and hands it to injectPrefs, which writes the activity's package-visible field and
 * can also be called directly.
 */
package com.fendanix.android.ui.feedback;

import javax.inject.Provider;

import com.fendanix.android.cashback.data.prefs.RaterPrefs;

import dagger.MembersInjector;

public abstract class RateActivityMembersInjector implements MembersInjector<com.fendanix.android.ui.feedback.RateActivity> {
    private final Provider<RaterPrefs> prefsProvider;

    public RateActivityMembersInjector(Provider<RaterPrefs> prefsProvider) {
        this.prefsProvider = prefsProvider;
    }

    @Override
    public void injectMembers(com.fendanix.android.ui.feedback.RateActivity instance) {
        injectPrefs(instance, prefsProvider.get());
    }

    public static void injectPrefs(com.fendanix.android.ui.feedback.RateActivity rateActivity, RaterPrefs raterPrefs) {
        rateActivity.prefs = raterPrefs;
    }
}
