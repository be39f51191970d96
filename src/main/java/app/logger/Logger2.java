/*
 * Contract for logging tags, fetching pending events, logging JSON and clearing tags.
 */
package app.logger;

import com.google.gson.JsonObject;

public interface Logger2 {

    String[] logTags(String[] tags);

    String[] getPendingEvents();

    void logJson(JsonObject jsonElement);

    void clearTags(String[] values);

}
