/*
 * Converts Provider objects to and from JSON with Gson's streaming API, delegating each field to
 * an adapter resolved once from the Gson instance. read accepts keys in any order, keeps defaults
 * for absent ones, and builds one Provider at the end. write emits all thirteen keys in a fixed
 * order, passing even null field values to their adapters. A JSON null reads as a null Provider,
 * and a null Provider writes as JSON null.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;
import java.util.Set;

import app.model.Image;

import dates.DateTime;

public class CatalogItemAdapter extends TypeAdapter<Provider> {

    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<Catalog> catalogAdapter;
    private final TypeAdapter<Long> quantityAdapter;
    private final TypeAdapter<Boolean> featuredAdapter;
    private final TypeAdapter<String> disclaimerAdapter;
    private final TypeAdapter<String> adUrlAdapter;
    private final TypeAdapter<Image> adImageAdapter;
    private final TypeAdapter<Set<? extends FieldType>> fieldsAdapter;
    private final TypeAdapter<List<Product>> denominationsAdapter;
    private final TypeAdapter<DateTime> expireAtAdapter;
    private final TypeAdapter<String> termsConditionsAdapter;
    private final TypeAdapter<Image> imageAdapter;

    /**
     * Adapters are looked up once here so read and write do no per-call lookups; the type
     * parameter is not used.
     */
    public CatalogItemAdapter(Gson gson, TypeToken<Provider> type) {
        idAdapter = gson.getAdapter(long.class);
        nameAdapter = gson.getAdapter(String.class);
        catalogAdapter = gson.getAdapter(Catalog.class);
        quantityAdapter = gson.getAdapter(long.class);
        featuredAdapter = gson.getAdapter(boolean.class);
        disclaimerAdapter = gson.getAdapter(String.class);
        adUrlAdapter = gson.getAdapter(String.class);
        adImageAdapter = gson.getAdapter(Image.class);
        // The anonymous TypeToken subclasses keep the generic element types, which a plain class
        // literal would lose.
        fieldsAdapter = gson.getAdapter(new TypeToken<Set<? extends FieldType>>() {});
        denominationsAdapter = gson.getAdapter(new TypeToken<List<Product>>() {});
        expireAtAdapter = gson.getAdapter(DateTime.class);
        termsConditionsAdapter = gson.getAdapter(String.class);
        imageAdapter = gson.getAdapter(Image.class);
    }

    @Override
    public Provider read(JsonReader reader) throws IOException {
        // Consumes the null token so the reader stays positioned for the caller.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }

        // Defaults for keys absent from the JSON: 0 for id and quantity, false for featured, null
        // for everything else.
        long id = 0;
        String name = null;
        Catalog catalog = null;
        long quantity = 0;
        boolean featured = false;
        String disclaimer = null;
        String adUrl = null;
        Image adImage = null;
        Set<? extends FieldType> fields = null;
        List<Product> denominations = null;
        DateTime expireAt = null;
        String termsConditions = null;
        Image image = null;

        reader.beginObject();
        while (reader.hasNext()) {
            String nextName = reader.nextName();
            // If a key repeats, the later value overwrites the earlier one.
            switch (nextName) {
                case "id":
                    id = idAdapter.read(reader);
                    break;
                case "name":
                    name = nameAdapter.read(reader);
                    break;
                case "catalog":
                    catalog = catalogAdapter.read(reader);
                    break;
                case "quantity":
                    quantity = quantityAdapter.read(reader);
                    break;
                case "featured":
                    featured = featuredAdapter.read(reader);
                    break;
                case "disclaimer":
                    disclaimer = disclaimerAdapter.read(reader);
                    break;
                case "ad_url":
                    adUrl = adUrlAdapter.read(reader);
                    break;
                case "ad_image":
                    adImage = adImageAdapter.read(reader);
                    break;
                case "fields":
                    fields = fieldsAdapter.read(reader);
                    break;
                case "denominations":
                    denominations = denominationsAdapter.read(reader);
                    break;
                case "expire_at":
                    expireAt = expireAtAdapter.read(reader);
                    break;
                case "terms_conditions":
                    termsConditions = termsConditionsAdapter.read(reader);
                    break;
                case "image":
                    image = imageAdapter.read(reader);
                    break;
                // Unknown keys are skipped whole, nested objects included, so extra server fields
                // do not break parsing.
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();

        // Arguments are passed in the constructor's positional order, so any reordering here
        // silently swaps fields of the same type.
        return new Provider(
                id,
                name,
                catalog,
                quantity,
                featured,
                disclaimer,
                adUrl,
                adImage,
                fields,
                denominations,
                expireAt,
                termsConditions,
                image);
    }

    @Override
    public void write(JsonWriter writer, Provider value) throws IOException {
        // A null Provider is written as JSON null rather than an empty object.
        if (value == null) {
            writer.nullValue();
            return;
        }

        // Keys come from differently named getters: quantity from getMinimumAmount, featured from
        // getAvailable, disclaimer from getTerms, ad_url from getDescription, ad_image from
        // getIcon, fields from getRequiredFields, expire_at from getExpiresAt, terms_conditions
        // from getDisclaimer.
        writer.beginObject();
        writer.name("id");
        idAdapter.write(writer, value.getId());
        writer.name("name");
        nameAdapter.write(writer, value.getName());
        writer.name("catalog");
        catalogAdapter.write(writer, value.getCatalog());
        writer.name("quantity");
        quantityAdapter.write(writer, value.getMinimumAmount());
        writer.name("featured");
        featuredAdapter.write(writer, value.getAvailable());
        writer.name("disclaimer");
        disclaimerAdapter.write(writer, value.getTerms());
        writer.name("ad_url");
        adUrlAdapter.write(writer, value.getDescription());
        writer.name("ad_image");
        adImageAdapter.write(writer, value.getIcon());
        writer.name("fields");
        fieldsAdapter.write(writer, value.getRequiredFields());
        writer.name("denominations");
        denominationsAdapter.write(writer, value.getDenominations());
        writer.name("expire_at");
        expireAtAdapter.write(writer, value.getExpiresAt());
        writer.name("terms_conditions");
        termsConditionsAdapter.write(writer, value.getDisclaimer());
        writer.name("image");
        imageAdapter.write(writer, value.getImage());
        writer.endObject();
    }
}
