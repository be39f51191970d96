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
    private final Provider<CustomTabsConnector> surveyStoreProvider;
    private final Provider<FeatureFlagManager> surveyTrackerProvider;
    private final Provider<SurveyLinkBuilder> analyticsProvider;
    private final Provider<NotificationBadgeController> surveyNavigatorProvider;
    private final Provider<SurveyApi> surveyCallbackProvider;
    private final Provider<ToolbarController> surveyDialogProvider;
    private final Provider<FeatureManager> surveyFlowProvider;

    public SurveyListActivity_MembersInjector(Provider<CustomTabsConnector> surveyStoreProvider, Provider<FeatureFlagManager> surveyTrackerProvider, Provider<SurveyLinkBuilder> analyticsProvider, Provider<NotificationBadgeController> surveyNavigatorProvider, Provider<SurveyApi> surveyCallbackProvider, Provider<ToolbarController> surveyDialogProvider, Provider<FeatureManager> surveyFlowProvider) {
        this.surveyStoreProvider = surveyStoreProvider;
        this.surveyTrackerProvider = surveyTrackerProvider;
        this.analyticsProvider = analyticsProvider;
        this.surveyNavigatorProvider = surveyNavigatorProvider;
        this.surveyCallbackProvider = surveyCallbackProvider;
        this.surveyDialogProvider = surveyDialogProvider;
        this.surveyFlowProvider = surveyFlowProvider;
    }

    @Override
    public void injectMembers(SurveyListActivity instance) {
        injectSurveyStore(instance, surveyStoreProvider.get());
        injectSurveyTracker(instance, surveyTrackerProvider.get());
        injectAnalytics(instance, analyticsProvider.get());
        injectSurveyNavigator(instance, surveyNavigatorProvider.get());
        injectSurveyCallback(instance, surveyCallbackProvider.get());
        injectSurveyDialog(instance, surveyDialogProvider.get());
        injectSurveyFlow(instance, surveyFlowProvider.get());
    }

    public static void injectSurveyStore(SurveyListActivity imInstance, CustomTabsConnector customTabsPrefetchManager) {
        imInstance.customTabsPrefetchManager = customTabsPrefetchManager;
    }

    public static void injectSurveyTracker(SurveyListActivity imInstance, FeatureFlagManager featureFlagManager) {
        imInstance.featureFlagManager = featureFlagManager;
    }

    public static void injectAnalytics(SurveyListActivity imInstance, SurveyLinkBuilder gmoManager) {
        imInstance.gmoManager = gmoManager;
    }

    public static void injectSurveyNavigator(SurveyListActivity imInstance, NotificationBadgeController notificationsHandler) {
        imInstance.notificationsHandler = notificationsHandler;
    }

    public static void injectSurveyCallback(SurveyListActivity imInstance, SurveyApi surveyApi) {
        imInstance.surveyApi = surveyApi;
    }

    public static void injectSurveyDialog(SurveyListActivity imInstance, ToolbarController toolbarHelper) {
        imInstance.toolbarHelper = toolbarHelper;
    }

    public static void injectSurveyFlow(SurveyListActivity imInstance, FeatureManager utilRepository) {
        imInstance.utilRepository = utilRepository;
    }
}
