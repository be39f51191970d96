package app.search3;

import app.inject.ZendeskArticleCache;
import app.support.zendesk.ZendeskHelper;

import di.PlaywireManager;

import oj.MembersInjector;

/**
 * Each injector sets the field that matches its parameter. For example, injectConfig fills
 * articleCache.
 */
public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
    public static void injectConfig(SearchFragment imInstance, ZendeskArticleCache config) {
        imInstance.articleCache = config;
    }

    public static void injectAnalytics(SearchFragment imInstance, PlaywireManager analytics) {
        imInstance.analytics = analytics;
    }

    public static void injectSettings(SearchFragment imInstance, ZendeskHelper settings) {
        imInstance.settings = settings;
    }
}
