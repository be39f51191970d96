/*
 * Paged response wrapper carrying a list of providers. ProvidersResponseAdapter handles its JSON
 * form, and the provider mappers unwrap it.
 */
package app.json;

import java.util.List;

import paging.PageResponse;

public final class ProvidersResult extends PageResponse {
    private final List<Provider> providers;

    public ProvidersResult(List<Provider> providers) {
        this.providers = providers;
    }

    public final List<Provider> getProviders() {
        return this.providers;
    }
}
