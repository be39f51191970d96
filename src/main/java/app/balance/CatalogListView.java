/*
 * Operations for showing a loading state, a catalog, or one denomination.
 */
package app.balance;

public interface CatalogListView {
    void showLoading();

    void showCatalog(CatalogModel catalog);

    void showDenomination(ProviderDenomination model);
}
