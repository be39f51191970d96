/*
 * Fills the activity's helper field from a provider. On each call, injectMembers asks the provider
 * for a value and hands it to the static injectZendesk, which only assigns the field.
 */
package app.coupon.root;

import javax.inject.Provider;

import com.fendanix.android.ui.coupon.root.CouponsActivity;

import app.support.zendesk.ZendeskHelper;

import dagger.MembersInjector;

public final class CouponsActivity_MembersInjector implements MembersInjector<CouponsActivity> {
    private final Provider<ZendeskHelper> dependencyProvider;

    public CouponsActivity_MembersInjector(Provider<ZendeskHelper> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public void injectMembers(CouponsActivity instance) {
        injectZendesk(instance, dependencyProvider.get());
    }


    /**
     * Assigns directly with no null check, so a null helper from the provider is stored as is.
     */
    public static void injectZendesk(CouponsActivity instance, ZendeskHelper zendesk) {
        instance.zendesk = zendesk;
    }
}
