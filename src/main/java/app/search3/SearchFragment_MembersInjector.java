/*
 * Dagger members injector that fills a SearchFragment's article cache, analytics and settings
 * fields from three providers. The field types may not be what the names suggest: a
 * PlaywireManager becomes analytics and a ZendeskHelper becomes settings. injectMembers resolves
 * each provider once per call, in a fixed order.
 */
package app.search3;

import javax.inject.Provider;

import app.inject.ZendeskArticleCache;
import app.support.zendesk.ZendeskHelper;

import com.fendanix.android.ui.dashboard.bonus.video.PlaywireManager;

import dagger.MembersInjector;

/**
 * Each injector sets the field of its name. For example, injectArticleCache fills articleCache.
 */
public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
    private final Provider<ZendeskArticleCache> articleCacheProvider;
    private final Provider<PlaywireManager> analyticsProvider;
    private final Provider<ZendeskHelper> settingsProvider;

    public SearchFragment_MembersInjector(Provider<ZendeskArticleCache> articleCacheProvider, Provider<PlaywireManager> analyticsProvider, Provider<ZendeskHelper> settingsProvider) {
        this.articleCacheProvider = articleCacheProvider;
        this.analyticsProvider = analyticsProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public void injectMembers(SearchFragment instance) {
        // All three providers are resolved again on every injection.
        injectArticleCache(instance, articleCacheProvider.get());
        injectAnalytics(instance, analyticsProvider.get());
        injectSettings(instance, settingsProvider.get());
    }

    public static void injectArticleCache(SearchFragment instance, ZendeskArticleCache articleCache) {
        instance.articleCache = articleCache;
    }

    /**
     * A PlaywireManager fills the analytics field.
     */
    public static void injectAnalytics(SearchFragment instance, PlaywireManager analytics) {
        instance.analytics = analytics;
    }

    /**
     * A ZendeskHelper fills the settings field.
     */
    public static void injectSettings(SearchFragment instance, ZendeskHelper settings) {
        instance.settings = settings;
    }
}
