/*
 * Function object used by searchProviders to turn a ProvidersResult into its provider list. It
 * behaves the same as ProviderListMapper.
 */
package app.json;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.jvm.internal.Lambda;

final class ProviderNameListMapper extends Lambda<List<? extends Provider>> implements Function1<ProvidersResult, List<? extends Provider>> {
    public static final ProviderNameListMapper INSTANCE = new ProviderNameListMapper();

    ProviderNameListMapper() {
        super(1);
    }

    @Override
    public final List<Provider> invoke(ProvidersResult providersResult) {
        // Any paging information carried by the result is discarded here.
        return providersResult.getProviders();
    }
}
