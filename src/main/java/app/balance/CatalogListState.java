/*
 * Holds the available cashout amount and the catalog groups to list. It does not override equals,
 * so two states compare by identity.
 */
package app.balance;

import app.json.CashoutAmount;

import java.util.List;

public final class CatalogListState {


    private final CashoutAmount available;


    private final List<CatalogListItemModel> providers;


    public CatalogListState(CashoutAmount available, List<CatalogListItemModel> providers) {
        super();
        this.available = available;
        this.providers = providers;
    }


    public final CashoutAmount getAvailable() {
        return available;
    }

    public final List<CatalogListItemModel> getProviders() {
        return providers;
    }

}
