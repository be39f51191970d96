/*
 * Serializes the reporting user's id and username, read once from SentryConfig at construction,
 * plus any entries in its extras map, into one JSON object.
 */
package app.nortetro.logging;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SentryUser implements JsonConvertible {
  private final String id;
  private final String username;
  private final Map<String, String> extras = new HashMap<>();

  public SentryUser(SentryConfig conf) {
    id = conf.getId();
    username = conf.getUsername();
  }

  @Override
  public JSONObject toJson() throws JSONException {
    JSONObject usr = new JSONObject().put("id", id).put("username", username);
    // Extras are put after id and username, so an extras key named id or username replaces those
    // values.
    for (Map.Entry<String, String> entry : extras.entrySet()) {
      usr.put(entry.getKey(), entry.getValue());
    }
    return usr;
  }
}
