package app.navigation;

import app.dashboard.NotificationBadgeController;
import app.features.UtilRepository;
import app.helpers.ToolbarController;
import app.survey.SurveyLinkBuilder;
import app.util.CustomTabsConnector;

import com.fendanix.android.ui.survey.SurveyListActivity;

import featureflag.FeatureFlagManager;

import oj.MembersInjector;

import survey.SurveyApi;

/**
 * The method names do not describe what they set. Each one writes the field that matches its
 * parameter's type. For example, injectSurveyStore sets customTabsPrefetchManager, and
 * injectSurveyFlow sets utilRepository.
 */
public final class SurveyListActivity_MembersInjector implements MembersInjector<SurveyListActivity> {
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

    public static void injectSurveyFlow(SurveyListActivity imInstance, UtilRepository utilRepository) {
        imInstance.utilRepository = utilRepository;
    }
}
