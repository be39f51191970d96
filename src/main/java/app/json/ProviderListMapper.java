/*
 * Function object that unwraps a ProvidersResult into its provider list. getProviders maps API
 * responses through it.
 */
package app.json;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.jvm.internal.Lambda;

final class ProviderListMapper extends Lambda<List<? extends Provider>> implements Function1<ProvidersResult, List<? extends Provider>> {
    public static final ProviderListMapper INSTANCE = new ProviderListMapper();

    ProviderListMapper() {
        super(1);
    }

    @Override
    public final List<Provider> invoke(ProvidersResult providersResult) {
        // Returns the result's list itself, without a copy. Page data on the result is dropped.
        return providersResult.getProviders();
    }
}
