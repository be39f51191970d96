/*
 * Dagger members injector that fills seven fields of a SurveyListActivity from providers held
 * since construction. injectMembers calls get() on each provider once, in a fixed order, and hands
 * each value to a static setter that assigns the field directly. The static setters can also be
 * called without a provider, for example to place one test double. Several provider types differ
 * from the field they fill: a SurveyLinkBuilder goes into gmoManager, and a FeatureManager goes
 * into utilRepository.
 */
package app.navigation;

import javax.inject.Provider;

import app.dashboard.NotificationBadgeController;
import app.features.FeatureManager;
import app.helpers.ToolbarController;
import app.survey.SurveyLinkBuilder;
import app.util.CustomTabsConnector;

import com.fendanix.android.ui.survey.SurveyListActivity;

import featureflag.FeatureFlagManager;

import dagger.MembersInjector;

import survey.SurveyApi;

/**
 * Each method writes the field of its name.
 */
public final class SurveyListActivity_MembersInjector implements MembersInjector<SurveyListActivity> {
    /**
     * Providers are stored unresolved, so nothing is created until injectMembers runs.
     */
    private final Provider<CustomTabsConnector> customTabsConnectorProvider;
    private final Provider<FeatureFlagManager> featureFlagManagerProvider;
    private final Provider<SurveyLinkBuilder> surveyLinkBuilderProvider;
    private final Provider<NotificationBadgeController> notificationBadgeControllerProvider;
    private final Provider<SurveyApi> surveyApiProvider;
    private final Provider<ToolbarController> toolbarControllerProvider;
    private final Provider<FeatureManager> featureManagerProvider;

    /**
     * Argument order here must match the order the component passes providers in, since each
     * parameter is stored by position.
     */
    public SurveyListActivity_MembersInjector(Provider<CustomTabsConnector> customTabsConnectorProvider, Provider<FeatureFlagManager> featureFlagManagerProvider, Provider<SurveyLinkBuilder> surveyLinkBuilderProvider, Provider<NotificationBadgeController> notificationBadgeControllerProvider, Provider<SurveyApi> surveyApiProvider, Provider<ToolbarController> toolbarControllerProvider, Provider<FeatureManager> featureManagerProvider) {
        this.customTabsConnectorProvider = customTabsConnectorProvider;
        this.featureFlagManagerProvider = featureFlagManagerProvider;
        this.surveyLinkBuilderProvider = surveyLinkBuilderProvider;
        this.notificationBadgeControllerProvider = notificationBadgeControllerProvider;
        this.surveyApiProvider = surveyApiProvider;
        this.toolbarControllerProvider = toolbarControllerProvider;
        this.featureManagerProvider = featureManagerProvider;
    }

    /**
     * Each call resolves every provider again, so whether the activity gets shared or fresh
     * objects depends on each provider's scope.
     */
    @Override
    public void injectMembers(SurveyListActivity instance) {
        injectCustomTabsPrefetchManager(instance, customTabsConnectorProvider.get());
        injectFeatureFlagManager(instance, featureFlagManagerProvider.get());
        // The SurveyLinkBuilder ends up in the field named gmoManager.
        injectGmoManager(instance, surveyLinkBuilderProvider.get());
        // A NotificationBadgeController fills notificationsHandler.
        injectNotificationsHandler(instance, notificationBadgeControllerProvider.get());
        injectSurveyApi(instance, surveyApiProvider.get());
        // A ToolbarController fills toolbarHelper.
        injectToolbarHelper(instance, toolbarControllerProvider.get());
        // A FeatureManager fills utilRepository.
        injectUtilRepository(instance, featureManagerProvider.get());
    }

    /**
     * The setters write the activity's fields directly, so those fields must be visible from this
     * package.
     */
    public static void injectCustomTabsPrefetchManager(SurveyListActivity instance, CustomTabsConnector customTabsPrefetchManager) {
        instance.customTabsPrefetchManager = customTabsPrefetchManager;
    }

    public static void injectFeatureFlagManager(SurveyListActivity instance, FeatureFlagManager featureFlagManager) {
        instance.featureFlagManager = featureFlagManager;
    }

    public static void injectGmoManager(SurveyListActivity instance, SurveyLinkBuilder gmoManager) {
        instance.gmoManager = gmoManager;
    }

    public static void injectNotificationsHandler(SurveyListActivity instance, NotificationBadgeController notificationsHandler) {
        instance.notificationsHandler = notificationsHandler;
    }

    public static void injectSurveyApi(SurveyListActivity instance, SurveyApi surveyApi) {
        instance.surveyApi = surveyApi;
    }

    public static void injectToolbarHelper(SurveyListActivity instance, ToolbarController toolbarHelper) {
        instance.toolbarHelper = toolbarHelper;
    }

    public static void injectUtilRepository(SurveyListActivity instance, FeatureManager utilRepository) {
        instance.utilRepository = utilRepository;
    }
}
