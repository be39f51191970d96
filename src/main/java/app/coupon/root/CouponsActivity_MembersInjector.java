package app.coupon.root;

import com.fendanix.android.ui.coupon.root.CouponsActivity;

import app.support.zendesk.ZendeskHelper;

import dagger.MembersInjector;

public final class CouponsActivity_MembersInjector implements MembersInjector<CouponsActivity> {

    public CouponsActivity_MembersInjector() {
    }

    /**
     * Writes the field directly, so zendesk must stay reachable from this package.
     */
    public static void injectDependency(CouponsActivity instance, ZendeskHelper zendesk) {
        instance.zendesk = zendesk;
    }
}
