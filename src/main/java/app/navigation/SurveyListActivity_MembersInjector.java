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
 * The method names do not describe what they set. Each one writes the field that matches its
 * parameter's type. For example, injectSurveyStore sets customTabsPrefetchManager, and
 * injectSurveyFlow sets utilRepository.
 */
public final class SurveyListActivity_MembersInjector implements MembersInjector<SurveyListActivity> {
    private final Provider<CustomTabsConnector> customTabsConnectorProvider;
    private final Provider<FeatureFlagManager> featureFlagManagerProvider;
    private final Provider<SurveyLinkBuilder> surveyLinkBuilderProvider;
    private final Provider<NotificationBadgeController> notificationBadgeControllerProvider;
    private final Provider<SurveyApi> surveyApiProvider;
    private final Provider<ToolbarController> toolbarControllerProvider;
    private final Provider<FeatureManager> featureManagerProvider;

    public SurveyListActivity_MembersInjector(Provider<CustomTabsConnector> customTabsConnectorProvider, Provider<FeatureFlagManager> featureFlagManagerProvider, Provider<SurveyLinkBuilder> surveyLinkBuilderProvider, Provider<NotificationBadgeController> notificationBadgeControllerProvider, Provider<SurveyApi> surveyApiProvider, Provider<ToolbarController> toolbarControllerProvider, Provider<FeatureManager> featureManagerProvider) {
        this.customTabsConnectorProvider = customTabsConnectorProvider;
        this.featureFlagManagerProvider = featureFlagManagerProvider;
        this.surveyLinkBuilderProvider = surveyLinkBuilderProvider;
        this.notificationBadgeControllerProvider = notificationBadgeControllerProvider;
        this.surveyApiProvider = surveyApiProvider;
        this.toolbarControllerProvider = toolbarControllerProvider;
        this.featureManagerProvider = featureManagerProvider;
    }

    @Override
    public void injectMembers(SurveyListActivity instance) {
        injectSurveyStore(instance, customTabsConnectorProvider.get());
        injectSurveyTracker(instance, featureFlagManagerProvider.get());
        injectAnalytics(instance, surveyLinkBuilderProvider.get());
        injectSurveyNavigator(instance, notificationBadgeControllerProvider.get());
        injectSurveyCallback(instance, surveyApiProvider.get());
        injectSurveyDialog(instance, toolbarControllerProvider.get());
        injectSurveyFlow(instance, featureManagerProvider.get());
    }

    public static void injectSurveyStore(SurveyListActivity instance, CustomTabsConnector customTabsPrefetchManager) {
        instance.customTabsPrefetchManager = customTabsPrefetchManager;
    }

    public static void injectSurveyTracker(SurveyListActivity instance, FeatureFlagManager featureFlagManager) {
        instance.featureFlagManager = featureFlagManager;
    }

    public static void injectAnalytics(SurveyListActivity instance, SurveyLinkBuilder gmoManager) {
        instance.gmoManager = gmoManager;
    }

    public static void injectSurveyNavigator(SurveyListActivity instance, NotificationBadgeController notificationsHandler) {
        instance.notificationsHandler = notificationsHandler;
    }

    public static void injectSurveyCallback(SurveyListActivity instance, SurveyApi surveyApi) {
        instance.surveyApi = surveyApi;
    }

    public static void injectSurveyDialog(SurveyListActivity instance, ToolbarController toolbarHelper) {
        instance.toolbarHelper = toolbarHelper;
    }

    public static void injectSurveyFlow(SurveyListActivity instance, FeatureManager utilRepository) {
        instance.utilRepository = utilRepository;
    }
}
