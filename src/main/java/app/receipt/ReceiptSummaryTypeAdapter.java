/*
 * Gson TypeAdapter that reads and writes ReceiptSummary as an object with "id", "total_value" and
 * "branch" keys. Each value is delegated to an adapter taken from the same Gson instance, and
 * branch values go through whatever adapter that instance holds for Merchant.
 */
package app.receipt;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class ReceiptSummaryTypeAdapter extends TypeAdapter<ReceiptSummary> {
    private final TypeAdapter<Merchant> merchantAdapter;
    private final TypeAdapter<Double> doubleAdapter;
    private final TypeAdapter<Long> longAdapter;

    /**
     * The adapters are fetched once here and reused for every read and write.
     */
    public ReceiptSummaryTypeAdapter(Gson gson, TypeToken<ReceiptSummary> typeToken) {
        this.longAdapter = gson.getAdapter(Long.TYPE);
        this.doubleAdapter = gson.getAdapter(Double.TYPE);
        this.merchantAdapter = gson.getAdapter(Merchant.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, ReceiptSummary receiptSummary) throws IOException {
        // A null summary is written as JSON null. Otherwise all three keys are always written, and
        // a missing branch is passed to the Merchant adapter as null.
        if (receiptSummary == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("id");
        this.longAdapter.write(jsonWriter, receiptSummary.getId());
        jsonWriter.name("total_value");
        this.doubleAdapter.write(jsonWriter, receiptSummary.getTotalValue());
        jsonWriter.name("branch");
        this.merchantAdapter.write(jsonWriter, receiptSummary.getBranch());
        jsonWriter.endObject();
    }

    @Override
    public ReceiptSummary read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        jsonReader.beginObject();
        // Defaults used when a key is absent: id 0, total 0.0 and no merchant. For example,
        // {"id":7} reads as id 7, total 0.0 and a null branch.
        long id = 0;
        Merchant merchant = null;
        double totalValue = 0.0;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            // Keys may arrive in any order. A repeated key keeps its last value, and unknown keys
            // are skipped whole.
            switch (nextName) {
                case "branch":
                    merchant = this.merchantAdapter.read(jsonReader);
                    break;
                case "total_value":
                    totalValue = this.doubleAdapter.read(jsonReader).doubleValue();
                    break;
                case "id":
                    id = this.longAdapter.read(jsonReader).longValue();
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        return new ReceiptSummary(id, totalValue, merchant);
    }
}
