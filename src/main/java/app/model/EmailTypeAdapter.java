/*
 * Gson TypeAdapter that reads and writes Email by hand, through its constructor and getters, so
 * the private final fields need no reflection. The four value adapters are resolved once from the
 * given Gson in the constructor and reused for every read and write. Reading accepts keys in any
 * order and skips unknown ones; writing always emits the same four keys in a fixed order.
 */
package app.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import dates.DateTime;

public class EmailTypeAdapter extends TypeAdapter<Email> {

    private final TypeAdapter<String> stringAdapter;
    private final TypeAdapter<Long> longAdapter;
    private final TypeAdapter<Boolean> booleanAdapter;
    private final TypeAdapter<DateTime> dateTimeAdapter;

    public EmailTypeAdapter(Gson gson, TypeToken<Email> type) {
        stringAdapter = gson.getAdapter(String.class);
        // Long.TYPE asks for the primitive long adapter, matching the long id that Email stores.
        longAdapter = gson.getAdapter(Long.TYPE);
        booleanAdapter = gson.getAdapter(Boolean.class);
        dateTimeAdapter = gson.getAdapter(DateTime.class);
    }

    @Override
    public Email read(JsonReader reader) throws IOException {
        // A JSON null stands for a missing Email and returns null instead of an object.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }

        reader.beginObject();
        String email = null;
        Boolean emailVerified = null;
        DateTime nextOTP = null;
        // A missing "id" leaves id at 0, while the other three fields stay null when their keys
        // are absent.
        long id = 0;

        while (reader.hasNext()) {
            String name = reader.nextName();

            // Each key overwrites its local, so when a key repeats, the last value in the object
            // wins.
            switch (name) {
                case "id":
                    id = longAdapter.read(reader);
                    break;
                case "resend_email_available_at":
                    nextOTP = dateTimeAdapter.read(reader);
                    break;
                case "email_verified":
                    emailVerified = booleanAdapter.read(reader);
                    break;
                case "email":
                    email = stringAdapter.read(reader);
                    break;
                default:
                    // Unknown keys must be consumed with skipValue, or the next nextName call
                    // would land on a value and fail.
                    reader.skipValue();
                    break;
            }
        }

        reader.endObject();
        // The object is built only after endObject, so a truncated or malformed object throws
        // instead of returning a partial Email.
        return new Email(email, id, emailVerified, nextOTP);
    }

    @Override
    public void write(JsonWriter writer, Email object) throws IOException {
        // Mirrors read: a null Email is written as JSON null, not as an empty object.
        if (object == null) {
            writer.nullValue();
            return;
        }

        // Key order here is fixed and independent of read order: email, id, email_verified,
        // resend_email_available_at.
        writer.beginObject();
        writer.name("email");
        stringAdapter.write(writer, object.getEmail());
        writer.name("id");
        longAdapter.write(writer, object.getId());
        writer.name("email_verified");
        booleanAdapter.write(writer, object.getEmailVerified());
        writer.name("resend_email_available_at");
        dateTimeAdapter.write(writer, object.getResendEmailAvailableAt());
        writer.endObject();
    }
}
