package app.receipt;

import com.fendanix.android.cashback.data.prefs.UserPrefs;

/**
 * Holds one provider per constructor argument of ReceiptRepository.
 */
public final class ReceiptRepositoryFactory implements pj.b_2<ReceiptRepository> {
    private final sj.a_2<ReceiptApi> apiProvider;
    private final sj.a_2<CategoryLabelProvider> mapperProvider;
    private final sj.a_2<UserPrefs> prefsProvider;

    public ReceiptRepositoryFactory(sj.a_2<ReceiptApi> apiProvider, sj.a_2<CategoryLabelProvider> mapperProvider, sj.a_2<UserPrefs> prefsProvider) {
        this.apiProvider = apiProvider;
        this.mapperProvider = mapperProvider;
        this.prefsProvider = prefsProvider;
    }

    public static ReceiptRepositoryFactory create(sj.a_2<ReceiptApi> apiProvider, sj.a_2<CategoryLabelProvider> mapperProvider, sj.a_2<UserPrefs> prefsProvider) {
        return new ReceiptRepositoryFactory(apiProvider, mapperProvider, prefsProvider);
    }

    public static ReceiptRepository newInstance(ReceiptApi receiptApi, CategoryLabelProvider categoryLabelProvider, UserPrefs userPrefs) {
        return new ReceiptRepository(receiptApi, categoryLabelProvider, userPrefs);
    }

    @Override
    public ReceiptRepository get() {
        return
                ReceiptRepositoryFactory.newInstance(this.apiProvider.get(), this.mapperProvider.get(), this.prefsProvider.get());
    }
}
