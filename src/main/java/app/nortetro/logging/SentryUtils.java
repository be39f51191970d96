/*
 * Static helpers for building and sending error reports. toJsonArray and toJsonObject recursively
 * turn collections and maps into org.json values. sendError serializes a report and passes it to
 * postJson, which wraps it in an HttpRequest for HttpClient. isExternalClass and splitClassName
 * classify stack-frame class names. In the send path, failures are logged or dropped rather than
 * thrown.
 */
package app.nortetro.logging;

import android.app.Application;
import android.os.Build;
import android.os.Process;
import android.util.Log;
import android.util.Pair;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SentryUtils {
  /**
   * Converts each element by the first type that matches. Maps and nested collections recurse,
   * JsonConvertible and JsonValue use their own toJson, and JSON values pass through. Boxed
   * numbers and booleans are unboxed, and anything else becomes its toString. Order follows the
   * iterator, so a list of 1, "a" and true yields [1,"a",true].
   */
  static <T> JSONArray toJsonArray(Collection<T> collection) throws JSONException {
    JSONArray arr = new JSONArray();
    for (T obj : collection) {
      if (obj instanceof Map) {
        arr.put(toJsonObject((Map) obj));
      } else if (obj instanceof Collection) {
        arr.put(toJsonArray((Collection) obj));
      } else if (obj instanceof JsonConvertible) {
        JsonConvertible concrete = (JsonConvertible) obj;
        arr.put(concrete.toJson());
      } else if (obj instanceof JsonValue) {
        JsonValue value = (JsonValue) obj;
        arr.put(value.toJson());
      } else if (obj instanceof JSONObject || obj instanceof JSONArray) {
        arr.put(obj);
      } else if (obj instanceof Integer) {
        arr.put(((Integer) obj).intValue());
      } else if (obj instanceof Long) {
        arr.put(((Long) obj).longValue());
      } else if (obj instanceof Boolean) {
        arr.put(((Boolean) obj).booleanValue());
      } else if (obj instanceof Float) {
        arr.put(((Float) obj).floatValue());
      } else if (obj instanceof Double) {
        arr.put(((Double) obj).doubleValue());
      } else {
        arr.put(obj.toString());
      }
    }
    return arr;
  }

  /**
   * Logs the URL and body at debug level, then sends event.toString() as the payload, with params
   * as the body map. With withCallback false the send is synchronous through HttpClient.send. With
   * true it goes through sendAsync with a LoggingCallback. An exception thrown while sending is
   * logged, not propagated.
   */
  private static void postJson(String url,
                                       JSONObject event,
                                       Map<String, String> params,
                                       Map<String, String> headers,
                                       boolean gzipped,
                                       boolean withCallback) {
    Log.d("AdjoeSentry", "HTTP POST " + url + " with JSON body " + event);
    HttpRequest req = new HttpRequest("POST", url, headers, params, event.toString());
    // Here gzip only means adding the content-encoding header; the payload string is passed on as
    // built.
    if (gzipped) {
      req.enableGzip();
    }

    try {
      if (!withCallback) {
        HttpClient.send(req);
        return;
      }
      HttpClient.sendAsync(req, new LoggingCallback());
    } catch (Exception e) {
      Log.e("AdjoeSentry", "Exception while making network request.", e);
    }
  }

  /**
   * Serializes the report and posts it uncompressed, with a JSON Content-Type, an empty parameter
   * map and the logging callback. An exception from report.toJson or from building the request is
   * swallowed, so reporting never throws back into the logger that called it.
   */
  static void sendError(SentryReport report) {
    try {
      JSONObject json = report.toJson();
      Map<String, String> headers = new HashMap<>(2);
      headers.put("Content-Type", "application/json");
      String url = "https://prod.adjoe.zone/v1/frontend-error/sentry";
      postJson(url, json, Collections.<String, String>emptyMap(), headers, /*gzipped=*/false, /*withCallback=*/true);
    } catch (Exception e) {
      // silent
    }
  }

  /**
   * Uses the same dispatch as toJsonArray, per entry, with keys taken from toString. Only List
   * values become arrays here, so a Set value falls through to its toString. Two keys with the
   * same string form leave only the later value, as JSONObject.put replaces.
   */
  static JSONObject toJsonObject(Map<?, ?> map) throws JSONException {
    JSONObject json = new JSONObject();
    Set<? extends Map.Entry<?, ?>> entries = map.entrySet();
    for (Map.Entry<?, ?> entry : entries) {
      String key = entry.getKey().toString();
      Object value = entry.getValue();
      if (value instanceof Map) {
        json.put(key, toJsonObject((Map) value));
      } else if (value instanceof List) {
        json.put(key, toJsonArray((List) value));
      } else if (value instanceof JsonConvertible) {
        JsonConvertible cls = (JsonConvertible) value;
        json.put(key, cls.toJson());
      } else if (value instanceof JsonValue) {
        JsonValue valueConvertible = (JsonValue) value;
        json.put(key, valueConvertible.toJson());
      } else if (value instanceof JSONObject || value instanceof JSONArray) {
        json.put(key, value);
      } else if (value instanceof Integer) {
        json.put(key, ((Integer) value).intValue());
      } else if (value instanceof Long) {
        json.put(key, ((Long) value).longValue());
      } else if (value instanceof Boolean) {
        json.put(key, ((Boolean) value).booleanValue());
      } else if (value instanceof Float) {
        json.put(key, ((Float) value).floatValue());
      } else if (value instanceof Double) {
        json.put(key, ((Double) value).doubleValue());
      } else {
        json.put(key, value.toString());
      }
    }
    return json;
  }

  /**
   * Classes from java or android packages, and classes whose name does not contain the
   * current process's package name, are treated as external.
   * @param className the fully-qualified name of a class.
   * @return true if the class is external; false if it belongs to the app or the process name is unknown.
   */
  public static boolean isExternalClass(String className) {
    // A prefix check, so names under javax and androidx also count as external.
    if (className.startsWith("java") || className.startsWith("android")) {
      return true;
    }

    String procName = "";
    // API 28 and up read the process name directly. Older versions call
    // ActivityThread.currentProcessName by reflection. If that fails, the name becomes PID plus
    // the process id, and a class then counts as app code only if its name contains that string.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      procName = Application.getProcessName();
    } else {
      try {
        Class<?> activityThread = Class.forName("android.app.ActivityThread");
        Method method = activityThread.getDeclaredMethod("currentProcessName", new Class[0]);
        procName = (String) method.invoke(null);
      } catch (Exception e) {
        // silent
        procName = "PID" + Process.myPid();
      }
    }

    String packageName = null;
    if (procName != null) {
      // A process name such as com.example.app:sync is cut at the colon to com.example.app; a name
      // without a colon is used whole.
      String[] parts = procName.split(":");
      if (parts.length >= 1) {
        packageName = parts[0];
      }
    }
    if (packageName == null) {
      return false;
    }

    // A substring match, so com.example.app.ui.Foo counts as app code for process com.example.app.
    return !className.contains(packageName);
  }

  /**
   * Splits on dots into namespace and simple name: com.example.Foo gives (com.example, Foo), and a
   * name without dots gives an empty namespace.
   */
  static Pair<String, String> splitClassName(String fqn) {
    String[] classSegments = fqn.split("\\.");
    String className = classSegments[classSegments.length - 1];
    StringBuilder ns = new StringBuilder();
    for (int i = 0; i < classSegments.length - 1; i++) {
      if (i > 0) {
        ns.append('.');
      }
      ns.append(classSegments[i]);
    }
    return new Pair<>(ns.toString(), className);
  }

  static boolean isNullOrEmpty(String txt) {
    return txt == null || txt.isEmpty();
  }

  static boolean isNullOrEmpty(Map<?, ?> map) {
    return map == null || map.isEmpty();
  }
}
