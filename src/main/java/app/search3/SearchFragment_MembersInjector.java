package app.search3;

import javax.inject.Provider;

import app.inject.ZendeskArticleCache;
import app.support.zendesk.ZendeskHelper;

import com.fendanix.android.ui.dashboard.bonus.video.PlaywireManager;

import dagger.MembersInjector;

/**
 * Each injector sets the field that matches its parameter. For example, injectConfig fills
 * articleCache.
 */
public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
    private final Provider<ZendeskArticleCache> configProvider;
    private final Provider<PlaywireManager> analyticsProvider;
    private final Provider<ZendeskHelper> settingsProvider;

    public SearchFragment_MembersInjector(Provider<ZendeskArticleCache> configProvider, Provider<PlaywireManager> analyticsProvider, Provider<ZendeskHelper> settingsProvider) {
        this.configProvider = configProvider;
        this.analyticsProvider = analyticsProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public void injectMembers(SearchFragment instance) {
        injectConfig(instance, configProvider.get());
        injectAnalytics(instance, analyticsProvider.get());
        injectSettings(instance, settingsProvider.get());
    }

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
