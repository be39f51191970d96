/*
 * Gson TypeAdapterFactory that maps each model class to its hand-written adapter. Each match
 * builds a new adapter with the Gson instance and type token. Any other type returns null, so Gson
 * falls through to its other factories.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

final class ModelAdapterFactory extends GsonAdapterFactory {
    ModelAdapterFactory() {
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Raw types are compared with ==, so only the exact class matches, never a subclass or
        // interface.
        Class<? super T> rawType = type.getRawType();
        if (rawType == CurrencyWrapper.class) {
            // The unchecked casts hold because each branch returns the adapter for the class it
            // has just matched.
            return (TypeAdapter<T>) new CurrencyWrapperAdapter(gson, (TypeToken) type);
        }
        if (rawType == Product.class) {
            return (TypeAdapter<T>) new ProductGroupAdapter(gson, (TypeToken) type);
        }
        if (rawType == Catalog.class) {
            return (TypeAdapter<T>) new CatalogTypeAdapter(gson, (TypeToken) type);
        }
        if (rawType == CurrencyBalance.class) {
            return (TypeAdapter<T>) new WithdrawalLimitAdapter(gson, (TypeToken) type);
        }
        if (rawType == ProvidersResult.class) {
            return (TypeAdapter<T>) new ProvidersResponseAdapter(gson, (TypeToken) type);
        }
        if (rawType == CashoutAmount.class) {
            return (TypeAdapter<T>) new BalanceTypeAdapter(gson, (TypeToken) type);
        }
        if (rawType == Brand.class) {
            return (TypeAdapter<T>) new AdTypeAdapter(gson, (TypeToken) type);
        }
        if (rawType == Provider.class) {
            return (TypeAdapter<T>) new CatalogItemAdapter(gson, (TypeToken) type);
        }
        if (rawType == Variant.class) {
            return (TypeAdapter<T>) new VariantTypeAdapter(gson, (TypeToken) type);
        }
        // Returning null here tells Gson this factory does not handle the type.
        return null;
    }
}
