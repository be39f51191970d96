/*
 * Bundles eleven shared collaborators into one immutable holder: the preference stores, the
 * Zendesk helper, navigation, verification, device info, the advertising ID fetcher and the terms
 * text helper. All of them come in through the single constructor and sit in final fields. A
 * caller builds the holder once and passes it around, and each getter just returns the stored
 * reference, with nothing created lazily.
 */
package app.config;

import app.helpers.AdvertisingIdFetcher;
import app.helpers.TermsLinkifier;

import app.support.zendesk.ZendeskHelper;

import cashback.DeviceInfoProvider;

import com.fendanix.android.cashback.data.prefs.AppPrefs;
import com.fendanix.android.cashback.data.prefs.CameraShowcasePrefs;
import com.fendanix.android.cashback.data.prefs.CouponShowcasePrefs;
import com.fendanix.android.cashback.data.prefs.DashboardShowcasePrefs;
import com.fendanix.android.cashback.data.prefs.UserPrefs;
import com.fendanix.android.ui.verification.VerificationManager;

import navigation.Navigator;

/**
 * Holds dependencies shared across the app.
 */
public final class AppDependencies {
    /**
     * Field names differ from their types here and below, and each getter is named after the field
     * rather than the type: getPlayServicesUtil, for example, returns this AdvertisingIdFetcher.
     */
    private final AdvertisingIdFetcher playServicesUtil;
    private final ZendeskHelper zendesk;
    private final AppPrefs appPrefs;
    private final UserPrefs userPrefs;
    private final DashboardShowcasePrefs dashboardShowcasePrefs;
    private final CameraShowcasePrefs cameraShowcasePrefs;
    private final CouponShowcasePrefs couponShowcasePrefs;
    private final TermsLinkifier agreementTextUtil;
    private final DeviceInfoProvider metadataManager;
    private final VerificationManager verificationManager;
    private final Navigator navigator;

    /**
     * Assigns each argument straight to its field with no null checks, so a null passed here comes
     * back later from the matching getter and fails only where the caller uses it.
     */
    public AppDependencies(
            AdvertisingIdFetcher playServicesUtil,
            ZendeskHelper zendesk,
            AppPrefs appPrefs,
            UserPrefs userPrefs,
            DashboardShowcasePrefs dashboardShowcasePrefs,
            CameraShowcasePrefs cameraShowcasePrefs,
            CouponShowcasePrefs couponShowcasePrefs,
            TermsLinkifier agreementTextUtil,
            DeviceInfoProvider metadataManager,
            VerificationManager verificationManager,
            Navigator navigator
    ) {
        this.playServicesUtil = playServicesUtil;
        this.zendesk = zendesk;
        this.appPrefs = appPrefs;
        this.userPrefs = userPrefs;
        this.dashboardShowcasePrefs = dashboardShowcasePrefs;
        this.cameraShowcasePrefs = cameraShowcasePrefs;
        this.couponShowcasePrefs = couponShowcasePrefs;
        this.agreementTextUtil = agreementTextUtil;
        this.metadataManager = metadataManager;
        this.verificationManager = verificationManager;
        this.navigator = navigator;
    }

    /**
     * Returns the TermsLinkifier received as agreementTextUtil.
     */
    public final TermsLinkifier getAgreementTextUtil() {
        return this.agreementTextUtil;
    }

    public final AppPrefs getAppPrefs() {
        return this.appPrefs;
    }

    public final CameraShowcasePrefs getCameraShowcasePrefs() {
        return this.cameraShowcasePrefs;
    }

    public final CouponShowcasePrefs getCouponShowcasePrefs() {
        return this.couponShowcasePrefs;
    }

    public final DashboardShowcasePrefs getDashboardShowcasePrefs() {
        return this.dashboardShowcasePrefs;
    }

    /**
     * Returns the DeviceInfoProvider received as metadataManager.
     */
    public final DeviceInfoProvider getMetadataManager() {
        return this.metadataManager;
    }

    public final Navigator getNavigator() {
        return this.navigator;
    }

    public final AdvertisingIdFetcher getPlayServicesUtil() {
        return this.playServicesUtil;
    }

    public final UserPrefs getUserPrefs() {
        return this.userPrefs;
    }

    public final VerificationManager getVerificationManager() {
        return this.verificationManager;
    }

    public final ZendeskHelper getZendesk() {
        return this.zendesk;
    }
}
