package app.coupon.root;

import com.fendanix.android.ui.coupon.root.CouponsActivity;

import app.support.zendesk.ZendeskHelper;

import oj.a_2;

public final class CouponsActivity_MembersInjector implements a_2<CouponsActivity> {

    public CouponsActivity_MembersInjector() {
    }

    /**
     * Writes the field directly, so zendesk must stay reachable from this package.
     */
    public static void injectDependency(CouponsActivity instance, ZendeskHelper zendesk) {
        instance.zendesk = zendesk;
    }
}
