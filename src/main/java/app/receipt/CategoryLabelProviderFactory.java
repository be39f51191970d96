/*
 * Dagger factory that builds a CategoryLabelProvider from an injected Context.
 */
package app.receipt;

import android.content.Context;

public final class CategoryLabelProviderFactory implements dagger.internal.Factory<CategoryLabelProvider> {

    private final javax.inject.Provider<Context> contextProvider;

    public CategoryLabelProviderFactory(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static CategoryLabelProviderFactory create(javax.inject.Provider<Context> contextProvider) {
        return new CategoryLabelProviderFactory(contextProvider);
    }

    public static CategoryLabelProvider newInstance(Context context) {
        return new CategoryLabelProvider(context);
    }

    /**
     * Fetches the Context from the provider on each call and returns a new CategoryLabelProvider
     * every time; this factory caches no instance.
     */
    @Override
    public CategoryLabelProvider get() {
        return CategoryLabelProviderFactory.newInstance(this.contextProvider.get());
    }
}
