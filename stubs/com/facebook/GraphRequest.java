// Stand-in for the Facebook Android SDK (com.facebook), which can't run here (login and the Graph
// API need Facebook's servers): only the "me" request, answered from the profile the user entered in the stand-in login
// dialog (see LoginManager), limited to the requested fields.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class GraphRequest {
    // Profiles of the users who logged in, by access token.
    private static final Map<String, JSONObject> profiles = new HashMap<>();

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    /** Used by the stand-in LoginManager: the profile the user logged in with. */
    public static void putProfile(String token, JSONObject profile) {
        synchronized (profiles) {
            profiles.put(token, profile);
        }
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public GraphResponse executeAndWait() {
        JSONObject profile;
        synchronized (profiles) {
            profile = accessToken == null ? null : profiles.get(accessToken.getToken());
        }
        if (profile == null) {
            return new GraphResponse(null, "Invalid OAuth access token");
        }
        String fields = parameters.getString("fields");
        JSONObject result = new JSONObject();
        try {
            if (fields == null) {
                result.put("id", profile.get("id"));
                result.put("name", profile.optString("name"));
            } else {
                for (String field : fields.split(",")) {
                    String name = field.trim();
                    if (profile.has(name)) {
                        result.put(name, profile.get(name));
                    }
                }
            }
        } catch (JSONException e) {
            return new GraphResponse(null, e.getMessage());
        }
        return new GraphResponse(result, null);
    }

    public void executeAsync() {
        new Thread(() -> {
            GraphResponse response = executeAndWait();
            if (callback != null) {
                new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(response.getJSONObject(), response));
            }
        }, "GraphRequest").start();
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }
}
