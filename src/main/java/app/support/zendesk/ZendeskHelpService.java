/*
 * Wraps Zendesk SDK callback calls in RxJava Singles for articles, categories, user fields and
 * push registration, and turns SDK error responses into exceptions. Every public method first
 * refreshes the Zendesk identity through the identity manager, and only then touches an SDK
 * provider. Each private subscribe method adapts one callback into a Single, with both outcomes
 * routed through buildError on failure. Fetched categories are also written to the cache prefs.
 */
package app.support.zendesk;

import app.log.Log2;

import com.fendanix.android.cashback.data.prefs.CachePrefs;
import com.fendanix.android.util.help.ZendeskException;
import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import entity.CategoryEntity;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import rx.Single;
import rx.SingleSubscriber;

import zendesk.core.PushRegistrationProvider;
import zendesk.core.UserProvider;
import zendesk.support.Category;
import zendesk.support.FlatArticle;
import zendesk.support.HelpCenterProvider;
import zendesk.support.ListArticleQuery;
import zendesk.support.Support;

public final class ZendeskHelpService {
    private final ZendeskIdentityManager loginManager;
    private final CachePrefs cachePrefs;

    public ZendeskHelpService(ZendeskIdentityManager loginManager, CachePrefs cachePrefs) {
        this.loginManager = loginManager;
        this.cachePrefs = cachePrefs;
    }

    /**
     * The identity refresh happens when this method is called, not when the Single is subscribed.
     * Each subscription sends a new request.
     */
    public Single<List<FlatArticle>> fetchArticles() {
        ensureLoggedIn();

        ListArticleQuery query = new ListArticleQuery();
        // The page size is set to 1000 for the single listArticlesFlat call. This method requests
        // no further pages.
        query.setResultsPerPage(1000);

        return Single.create(c -> subscribeArticles(c, query));
    }

    /**
     * Works without waiting: the caller gets no result, and success or failure is only logged.
     */
    public void disablePushNotifications() {
        ensureLoggedIn();

        zendesk.core.Zendesk
                .INSTANCE
                .provider()
                .pushRegistrationProvider()
                .unregisterDevice(new ZendeskCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Log2.debugFormat("Successfully disabled Zendesk push notifications");
                    }

                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        Log2.warnThrowable(buildError("Error while disabling Zendesk push notifications: ",
                                errorResponse));
                    }
                });
    }

    /**
     * The provider is looked up when this method is called, but the device is registered only on
     * subscription. The Single emits the string the SDK returns.
     */
    public Single<String> registerPushToken(String token) {
        ensureLoggedIn();
        PushRegistrationProvider provider = getZendeskProviderStore().pushRegistrationProvider();
        return Single.create(c -> subscribeRegistration(provider, token, c));
    }

    /**
     * On success, each category is converted and the whole list is cached before subscribers see
     * it. requireNonNull throws on a missing id or name, which turns the Single into an error and
     * skips the cache write. An empty list caches an empty list.
     */
    public Single<List<Category>> fetchCategories() {
        ensureLoggedIn();
        return Single.<List<Category>>create(this::subscribeCategories)
                .doOnSuccess(categories -> {
                    List<CategoryEntity> categoryEntities = new ArrayList<>(categories.size());
                    for (Category category : categories) {
                        categoryEntities.add(new CategoryEntity(
                                Objects.requireNonNull(category.getId()),
                                Objects.requireNonNull(category.getName())));
                    }
                    getCachePrefs().zendeskCategories(categoryEntities);
                });
    }

    /**
     * Emits the map from the SDK's success response as the result.
     */
    public Single<Map<String, String>> updateUserFields(final Map<String, String> fields) {
        ensureLoggedIn();
        UserProvider provider = getZendeskProviderStore().userProvider();
        return Single.create(c -> subscribeUserFields(provider, fields, c));
    }

    private CachePrefs getCachePrefs() {
        return cachePrefs;
    }

    /**
     * A null getReason() counts as empty. Text containing "Unable to resolve host" becomes an
     * UnknownHostException, and everything else becomes a ZendeskException with the prefix added.
     */
    private Throwable buildError(final String errorMessage, ErrorResponse error) {
        final StringBuilder msg = new StringBuilder();
        String internalMsg = error.getReason() == null ? "" : error.getReason();
        if (internalMsg.contains("Unable to resolve host")) {
            return new UnknownHostException(internalMsg);
        }
        // Example: the prefix "Can't upload user fields: " with the reason "timeout" gives the
        // message "Can't upload user fields: timeout".
        return new ZendeskException(msg.append(errorMessage)
                .append(internalMsg)
                .toString());
    }

    /**
     * All five public methods call this first, so the identity is updated before any SDK provider
     * is used.
     */
    private void ensureLoggedIn() {
        loginManager.updateIdentity();
    }

    private zendesk.core.ProviderStore getZendeskProviderStore() {
        return zendesk.core.Zendesk.INSTANCE.provider();
    }

    private HelpCenterProvider getHelpCenterProvider() {
        return Support.INSTANCE.provider().helpCenterProvider();
    }

    /**
     * Bridges the SDK callback to the Single: the success list is passed through as is, and an
     * error response goes through buildError.
     */
    private void subscribeArticles(SingleSubscriber<? super List<FlatArticle>> client, ListArticleQuery query) {
        getHelpCenterProvider().listArticlesFlat(query, new ZendeskCallback<List<FlatArticle>>() {
            @Override
            public void onSuccess(List<FlatArticle> articles) {
                client.onSuccess(articles);
            }

            @Override
            public void onError(ErrorResponse error) {
                client.onError(buildError("Error while requesting articles: ", error));
            }
        });
    }

    private void subscribeCategories(SingleSubscriber<? super List<Category>> client) {
        getHelpCenterProvider()
                .getCategories(new ZendeskCallback<List<Category>>() {
                    @Override
                    public void onSuccess(List<Category> categories) {
                        client.onSuccess(categories);
                    }

                    @Override
                    public void onError(ErrorResponse error) {
                        client.onError(buildError("Error while requesting categories: ", error));
                    }
                });
    }

    private void subscribeUserFields(UserProvider provider, Map<String, String> fields, SingleSubscriber<? super Map<String, String>> client) {
        provider.setUserFields(fields,
                new ZendeskCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        // The raw callback's response is cast to a string map before it is
                        // emitted.
                        client.onSuccess((Map<String, String>) response);
                    }

                    @Override
                    public void onError(ErrorResponse error) {
                        client.onError(buildError("Can't upload user fields: ", error));
                    }
                });
    }

    private void subscribeRegistration(PushRegistrationProvider provider, String token, SingleSubscriber<? super String> client) {
        provider.registerWithDeviceIdentifier(token, new ZendeskCallback<String>() {
            @Override
            public void onSuccess(String response) {
                client.onSuccess(response);
            }

            @Override
            public void onError(ErrorResponse error) {
                // The reason is already part of the prefix, and buildError appends it again. The
                // reason "timeout" therefore gives "Error while sending registration id to
                // Zendesk: timeouttimeout". A reason containing "Unable to resolve host" still
                // becomes an UnknownHostException.
                client.onError(buildError("Error while sending registration id to Zendesk: " + error.getReason(), error));
            }
        });
    }
}
