package app.receipt;

import android.content.Context;

public final class CategoryLabelProviderFactory implements pj.b_2<CategoryLabelProvider> {

    private final sj.a_2<Context> contextProvider;

    public CategoryLabelProviderFactory(sj.a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static CategoryLabelProviderFactory create(sj.a_2<Context> contextProvider) {
        return new CategoryLabelProviderFactory(contextProvider);
    }

    public static CategoryLabelProvider newInstance(Context context) {
        return new CategoryLabelProvider(context);
    }

    @Override
    public CategoryLabelProvider get() {
        return CategoryLabelProviderFactory.newInstance(this.contextProvider.get());
    }
}
