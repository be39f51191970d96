/*
 * Gson TypeAdapter that reads and writes ActivationResponse by hand and hands the nested reward
 * object to Gson's own Position adapter. Reading keeps only the "reward" key and skips any other
 * key, so extra fields do not break parsing. Writing emits an object with that single key.
 */
package cashback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import app.model.Position;

public class RewardAdapter extends TypeAdapter<ActivationApi.ActivationResponse> {

    private final TypeAdapter<Position> rewardAdapter;

    /**
     * Gson's Position adapter is looked up once, at construction, and reused for every read and
     * write.
     */
    public RewardAdapter(Gson gson, TypeToken<ActivationApi.ActivationResponse> type) {
        rewardAdapter = gson.getAdapter(Position.class);
    }

    @Override
    public ActivationApi.ActivationResponse read(JsonReader jsonReader) throws IOException {
        // A JSON null is consumed and turned into a null response, not a response with a null
        // reward.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }

        // With no "reward" key the response wraps null; if the key repeats, the last value wins.
        Position reward = null;

        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            switch (name) {
                case "reward":
                    reward = rewardAdapter.read(jsonReader);
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        return new ActivationApi.ActivationResponse(reward);
    }

    @Override
    public void write(JsonWriter jsonWriter, ActivationApi.ActivationResponse res) throws IOException {
        // A null response is written as JSON null, matching how read treats null.
        if (res == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("reward");
        rewardAdapter.write(jsonWriter, res.getReward());
        jsonWriter.endObject();

    }
}
