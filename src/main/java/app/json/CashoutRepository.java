/*
 * Exposes cashout data as Rx streams. The four observe methods wrap a network call with a cached
 * value from CashoutPrefs and emit Resource results. The remaining methods are direct API calls
 * whose responses are reshaped by small mapper objects: unwrapping a provider page, taking the
 * first amount, or picking one denomination.
 */
package app.json;

import android.location.Location;

import api.BalanceApi;

import app.balance.CatalogMapper;
import app.balance.ProviderDenomination;

import kotlin.Unit;

import retrofit2.Response;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import app.model.Currency;

import app.result.Resource;

import rx.Observable;

import app.util.CacheExtensionsKt;
import app.util.ResultExtensionsKt;

/**
 * Combines the cashout API, the balance API and CashoutPrefs; each observe stream serves cached
 * data through emitWithCacheDefault and stores fresh results back into the prefs.
 */
public final class CashoutRepository {
    private final CashoutApi api;
    private final BalanceApi balanceApi;
    private final CashoutPrefs prefs;

    public CashoutRepository(final CashoutApi api, final BalanceApi balanceApi, final CashoutPrefs prefs) {
        this.api = api;
        this.balanceApi = balanceApi;
        this.prefs = prefs;
    }

    /**
     * distinct() drops any Resource equal to one already emitted in the same subscription, not
     * just consecutive repeats.
     */
    public final Observable<Resource<List<BalanceApi.Balance>>> observeBalances() {
        return ResultExtensionsKt.toResult(CacheExtensionsKt.emitWithCacheDefault(
                balanceApi.balances(),
                prefs.balances(),
                it -> {
                    // The store callback is a Kotlin Function1, so it must return Unit.INSTANCE
                    // after writing the fresh list into prefs.
                    prefs.balances(it);
                    return Unit.INSTANCE;
                })).distinct();
    }

    public final Observable<Resource<List<BalanceApi.Balance>>> observeCashableBalances() {
        return ResultExtensionsKt.toResult(CacheExtensionsKt.emitWithCacheDefault(
                balanceApi.cashableBalances(),
                prefs.cashableBalances(),
                it -> {
                    prefs.cashableBalances(it);
                    return Unit.INSTANCE;
                })).distinct();
    }

    public final Observable<Resource<List<CashoutApi.CashoutSettings>>> observeCashoutCurrencies() {
        // A currency offers cashout when its first page of cashouts is not empty
        final Observable currencies = api.currencies()
                .flatMapIterable(CurrencyIterableMapper.INSTANCE::invoke)
                .flatMap(item -> api.getCashoutsByPage(1, item.getCurrency().id)
                        .map(page -> new CashoutApi.CashoutSettings(item.getCurrency(), !page.cashouts.isEmpty())))
                .toList();

        return ResultExtensionsKt.toResult(CacheExtensionsKt.emitWithCacheDefault(
                currencies,
                prefs.cashoutCurrencies(),
                it -> {
                    prefs.cashoutCurrencies(it);
                    return Unit.INSTANCE;
                })).distinct();
    }

    /**
     * location must be non-null, since its latitude and longitude are read before the request is
     * built.
     */
    public final Observable<Response<CashoutApi.Cashout>> commitCashout(final long providerId, final long currencyId, final long denominationId, final Map<String, String> extra, final Location location) {
        return api.initCashout(providerId, currencyId, denominationId, extra, location.getLatitude(), location.getLongitude());
    }

    /**
     * The cached and fresh values are both the raw currencies list, with no per-currency cashout
     * check.
     */
    public final Observable<Resource<List<CurrencyBalance>>> observeCurrencyBalances() {
        return ResultExtensionsKt.toResult(CacheExtensionsKt.emitWithCacheDefault(
                api.currencies(),
                prefs.currencyBalances(),
                it -> {
                    prefs.currencyBalances(it);
                    return Unit.INSTANCE;
                })).distinct();
    }

    /**
     * Fetches the provider and expands it through a CatalogMapper bound to currency. It then
     * returns the first ProviderDenomination whose denomination id equals denominationId.
     */
    public final Observable<ProviderDenomination> getProviderForCurrency(final long providerId, final long denominationId, final Currency currency) {
        final CatalogMapper mapper = new CatalogMapper(currency);

        return api.getProvider(providerId).map(provider -> {
            for (ProviderDenomination it : mapper.mapProvider(provider)) {
                if (it.getDenomination().getId() == denominationId) {
                    return it;
                }
            }
            // Reached when no denomination matches. Thrown inside map, it reaches subscribers as
            // onError.
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        });
    }

    public final Observable<List<Provider>> getProviders(long currencyId) {
        return api.getProviders(currencyId).map(ProviderListMapper.INSTANCE::invoke);
    }

    /**
     * Only the first element of the amounts list is used. An empty list surfaces as an onError.
     */
    public final Observable<CashoutAmount> getProvider(long currencyId) {
        return api.getAvailableAmounts(currencyId).map(FirstAccountMapper.INSTANCE::invoke);
    }

    public final Observable<List<Provider>> searchProviders(long currencyId, String name) {
        return api.getProvidersByName(currencyId, name).map(ProviderNameListMapper.INSTANCE::invoke);
    }
}
