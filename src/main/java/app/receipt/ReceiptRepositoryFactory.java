/*
 * Dagger factory that assembles a ReceiptRepository from providers of the API, the label provider
 * and the user preferences.
 */
package app.receipt;

import com.fendanix.android.cashback.data.prefs.UserPrefs;

public final class ReceiptRepositoryFactory implements dagger.internal.Factory<ReceiptRepository> {
    private final javax.inject.Provider<ReceiptApi> apiProvider;
    private final javax.inject.Provider<CategoryLabelProvider> mapperProvider;
    private final javax.inject.Provider<UserPrefs> prefsProvider;

    public ReceiptRepositoryFactory(javax.inject.Provider<ReceiptApi> apiProvider, javax.inject.Provider<CategoryLabelProvider> mapperProvider, javax.inject.Provider<UserPrefs> prefsProvider) {
        this.apiProvider = apiProvider;
        this.mapperProvider = mapperProvider;
        this.prefsProvider = prefsProvider;
    }

    /**
     * Only stores the three providers; none of them is resolved until get is called.
     */
    public static ReceiptRepositoryFactory create(javax.inject.Provider<ReceiptApi> apiProvider, javax.inject.Provider<CategoryLabelProvider> mapperProvider, javax.inject.Provider<UserPrefs> prefsProvider) {
        return new ReceiptRepositoryFactory(apiProvider, mapperProvider, prefsProvider);
    }

    public static ReceiptRepository newInstance(ReceiptApi receiptApi, CategoryLabelProvider categoryLabelProvider, UserPrefs userPrefs) {
        return new ReceiptRepository(receiptApi, categoryLabelProvider, userPrefs);
    }

    /**
     * Takes one instance from each provider on every call and builds a new repository, so the
     * currency it captures is whatever the preferences hold at that call.
     */
    @Override
    public ReceiptRepository get() {
        return
                ReceiptRepositoryFactory.newInstance(this.apiProvider.get(), this.mapperProvider.get(), this.prefsProvider.get());
    }
}
