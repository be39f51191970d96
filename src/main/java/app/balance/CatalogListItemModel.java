/*
 * Groups a catalog with the provider denominations listed under it, as produced by
 * CatalogMapper.mapCatalogs; equality and hashing cover both parts.
 */
package app.balance;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CatalogListItemModel {
    private final CatalogModel catalog;

    private final List<ProviderDenomination> items;

    public CatalogListItemModel(CatalogModel catalog, List<ProviderDenomination> items) {
        super();
        this.catalog = catalog;
        this.items = items;
    }

    public final CatalogModel getCatalog() {
        return catalog;
    }

    public final List<ProviderDenomination> getItems() {
        return items;
    }

    @Override()
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof CatalogListItemModel))
            return false;
        CatalogListItemModel that = ((CatalogListItemModel) (other));
        if (!Intrinsics.areEqual(catalog, that.catalog))
            return false;
        // List equality is element-wise and order-sensitive, so the same denominations in another
        // order make two items unequal.
        if (!Intrinsics.areEqual(items, that.items))
            return false;
        return true;
    }

    @Override()
    public int hashCode() {
        // Both catalog and items are dereferenced, so either being null makes hashCode throw
        // NullPointerException, although equals accepts nulls.
        int result = catalog.hashCode();
        result = 31 * result + items.hashCode();
        return result;
    }

    @Override()
    public java.lang.String toString() {
        return "CatalogListItemModel(catalog=" + catalog + ", items=" + items + ')';
    }
}
