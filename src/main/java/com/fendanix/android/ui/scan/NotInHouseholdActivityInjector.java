package com.fendanix.android.ui.scan;

import app.support.zendesk.ZendeskHelper;

import inject.MembersInjector;

public final class NotInHouseholdActivityInjector implements MembersInjector<NotInHouseholdActivity> {
    /**
     * Assigns the field directly, so zendeskHelper must stay non-private and writable.
     */
    public static void injectDependency(NotInHouseholdActivity instance, ZendeskHelper zendeskHelper) {
        instance.zendeskHelper = zendeskHelper;
    }
}
