/*
 * Dagger members injector for NotInHouseholdActivity: injectMembers takes one ZendeskHelper from
 * the provider and writes it into the activity's zendeskHelper field through the static
 * injectZendeskHelper, which callers can also use directly when they already hold a helper.
 */
package com.fendanix.android.ui.scan;

import javax.inject.Provider;

import app.support.zendesk.ZendeskHelper;

import dagger.MembersInjector;

public final class NotInHouseholdActivityInjector implements MembersInjector<NotInHouseholdActivity> {
    private final Provider<ZendeskHelper> dependencyProvider;

    public NotInHouseholdActivityInjector(Provider<ZendeskHelper> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public void injectMembers(NotInHouseholdActivity instance) {
        injectZendeskHelper(instance, dependencyProvider.get());
    }

    public static void injectZendeskHelper(NotInHouseholdActivity instance, ZendeskHelper zendeskHelper) {
        instance.zendeskHelper = zendeskHelper;
    }
}
