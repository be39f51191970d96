package app.di3;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * The screens' ViewModelProvider.Factory: each ViewModel class is made by its own provider (its
 * generated-style factory), so a ViewModel gets its repositories from the graph.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    private final Map<Class<? extends ViewModel>, Provider<? extends ViewModel>> providers = new LinkedHashMap<>();

    <V extends ViewModel> ViewModelFactory with(Class<V> type, Provider<? extends V> provider) {
        providers.put(type, provider);
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Provider<? extends ViewModel> provider = providers.get(modelClass);
        if (provider == null) {
            // A subclass asked for one of ours, e.g. through a generated proxy.
            for (Map.Entry<Class<? extends ViewModel>, Provider<? extends ViewModel>> entry : providers.entrySet()) {
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    provider = entry.getValue();
                    break;
                }
            }
        }
        if (provider == null) {
            throw new IllegalArgumentException("No ViewModel provider for " + modelClass.getName());
        }
        return (T) provider.get();
    }
}
