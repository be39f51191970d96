/*
 * Turns provider JSON into view models priced in one currency fixed at construction.
 * mapDenomination picks a product's variant in that currency and builds a ProviderDenomination;
 * mapProvider and mapProviders apply it over a provider's products and over many providers, and
 * mapCatalogs groups those results by catalog. A single product lacking a variant in the currency
 * throws and aborts the whole call, whichever entry point was used.
 */
package app.balance;

import app.json.Catalog;
import app.json.Product;
import app.json.Provider;
import app.json.Variant;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;

import app.model.Currency;

public final class CatalogMapper {


    /**
     * Every denomination produced carries this currency, and only variants whose currency id
     * equals its id are used.
     */
    private final Currency currency;


    public final ProviderDenomination mapDenomination(Provider provider, Product den) {
        Variant match = null;
        Iterator iterator = den.getVariants().iterator();

        // the denomination's value in the mapper's currency
        while (iterator.hasNext()) {
            // The first matching variant wins; later variants in the same currency are ignored.
            Object element = iterator.next();
            Variant variant = (Variant) element;
            if (variant.getCurrency().id == currency.id) {
                match = ((Variant) (element));
                break;
            }
        }

        if (!(match != null)) {
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
        // The provider's catalog name is copied when it has a catalog and left null otherwise.
        return new ProviderDenomination(currency, new ProviderModel(provider.getId(), provider.getName(), provider.getImage(), provider.getIcon(), provider.getDescription(), provider.getAvailable(), provider.getRequiredFields(), provider.getExpiresAt(), provider.getTerms(), provider.getDisclaimer(), provider.getCatalog() != null ? provider.getCatalog().getName() : null), new DenominationModel(den.getId(), den.getName(), match.getValue()));
    }


    public final List<ProviderDenomination> mapProvider(Provider provider) {
        Iterable<Product> products = provider.getDenominations();
        // collectionSizeOrDefault presizes to the collection's size, or to 10 when the Iterable is
        // not a Collection.
        ArrayList<ProviderDenomination> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(products, 10));
        for (Product product : products) {
            list.add(mapDenomination(provider, product));
        }
        return list;
    }


    public final List<ProviderDenomination> mapProviders(List<Provider> providers) {
        ArrayList<ProviderDenomination> list = new ArrayList<>();
        Iterator<Provider> iterator = providers.iterator();
        while (iterator.hasNext()) {
            // Results are appended in provider order, each provider's denominations kept in
            // product order.
            CollectionsKt.addAll(list, mapProvider(iterator.next()));
        }
        return list;
    }


    // one entry per distinct catalog, holding the denominations of the providers in it;
    // catalogs without denominations are left out
    public final List<CatalogListItemModel> mapCatalogs(List<Provider> providers) {
        // The sequences are lazy and toList drives the whole chain. distinctBy keeps the first
        // Catalog seen per id, so output order follows each catalog's first appearance. Example:
        // providers A (catalog 1), B (no catalog), C (catalog 1) and D (catalog 2, no products)
        // give one item for catalog 1 holding A's then C's denominations; catalog 2 is dropped by
        // the final filter.
        return SequencesKt.toList(SequencesKt.filter(SequencesKt.map(SequencesKt.distinctBy(SequencesKt.filter(
                SequencesKt.map(CollectionsKt.asSequence(providers), (Provider it) -> it.getCatalog()),
                (Catalog catalog) -> catalog != null),
                (Catalog catalog) -> {
                    Intrinsics.checkNotNull(catalog);
                    return catalog.getId();
                }),
                (Catalog catalog) -> {
                    ArrayList<Provider> matching = new ArrayList<>();
                    // Every provider is rescanned for each distinct catalog, so work grows with
                    // providers times catalogs.
                    for (Provider candidate : providers) {
                        if (candidate.getCatalog() != null) {
                            long catalogId = candidate.getCatalog().getId();
                            Intrinsics.checkNotNull(catalog);
                            if (catalogId == catalog.getId()) {
                                matching.add(candidate);
                            }
                        }
                    }
                    List<ProviderDenomination> items = mapProviders(matching);
                    Intrinsics.checkNotNull(catalog);
                    return new CatalogListItemModel(
                            new CatalogModel(catalog.getId(), catalog.getName(), catalog.getImage()), items);
                }),
                (CatalogListItemModel item) -> !item.getItems().isEmpty()));
    }

    public CatalogMapper(Currency currency) {
        super();
        this.currency = currency;
    }
}
