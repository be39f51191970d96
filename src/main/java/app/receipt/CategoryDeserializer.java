/*
 * Turns a JSON string into a MerchantCategory by comparing it with each constant's slug while
 * ignoring case. A value with different capitalisation, such as "Restaurants", still resolves, and
 * anything unmatched becomes UNKNOWN.
 */
package app.receipt;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public final class CategoryDeserializer implements JsonDeserializer<MerchantCategory> {
    @Override
    public MerchantCategory deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(json, "json");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(typeOfT, "typeOfT");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // Scans every constant in declaration order, and the first slug that matches ignoring case
        // wins. For example, "ECOMMERCE" stops the loop at ECOMMERCE.
        MerchantCategory[] values = MerchantCategory.values();
        // Reads the element as a string, so the JSON value is expected to be a primitive such as
        // "electronics".
        String slug = json.getAsString();
        int length = values.length;
        int i = 0;

        MerchantCategory merchantCategory = null;
        while (i < length) {
            MerchantCategory category = values[i];
            if (kotlin.text.StringsKt.equals(category.getSlug(), slug, true)) {
                merchantCategory = category;
                break;
            }
            i++;
        }
        // Slugs that match no category fall back to UNKNOWN
        return merchantCategory == null ? MerchantCategory.UNKNOWN : merchantCategory;
    }
}
