/*
 * Turns Retrofit HTTP failures into usable error data by parsing the error body as JSON with a
 * top-level code, a message and an extra array of key/message objects. Every reader goes through
 * parseJson, which relies on readErrorBody caching each exception's body text, so several of these
 * methods may inspect the same failure. The field helpers route each extra entry to a matching
 * TextInputLayout, and when none is handled the error falls to DefaultErrorHandler.
 */
package app.helpers;

import android.content.Context;

import com.google.android.material.textfield.TextInputLayout;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

import errors.DefaultErrorHandler;
import rx.functions.Action2;
import rx.functions.Action1;
import rx.functions.Func2;
import app.log.Log2;

public class ApiErrors {
    /** Bodies already read, by exception: string() consumes the one-shot body. */
    private static final Map<HttpException, String> errorBodies = Collections.synchronizedMap(new WeakHashMap<>());

    public static ErrorCode toErrorResult(Throwable throwable) {

        if(throwable instanceof HttpException) {
            String value = getErrorCode((HttpException)throwable);
            // A non-JSON body makes getErrorCode return null, which is mapped to an empty string
            // before the lookup; a body without code also yields an empty string via optString.
            return ErrorCodeLookup.fromCode(value == null ? "" : value);
        } else {
            return null;
        }
    }

    public static String getExtraMessage(Throwable throwable){
        if (throwable instanceof HttpException){
            HttpException exception = (HttpException) throwable;
            try {
                JSONObject jsonObject = parseJson(exception);
                JSONArray extra = jsonObject.optJSONArray("extra");
                // Prefers the first extra entry: a body of
                // {"message":"Bad","extra":[{"message":"Email taken"}]} yields "Email taken"; a
                // first entry that is not an object is logged and gives null.
                if(extra != null && extra.length() > 0){
                    return extra.getJSONObject(0).optString("message");
                }
                return jsonObject.optString("message");
            } catch (Exception e) {
                Log2.warnThrowable(e);
            }
        }
        return null;
    }
    public static String getErrorMessage(Throwable throwable){
        if (throwable instanceof HttpException){
            HttpException exception = (HttpException) throwable;
            try {
                JSONObject jsonObject = parseJson(exception);
                return jsonObject.optString("message");
            } catch (Exception e) {
                Log2.warnThrowable(e);
            }
        }
        return null;
    }
    /**
     * The body is read once and kept, so every later read of the same exception gets its content.
     * An IOException gives "", which parseJson then rejects as JSON.
     */
    public static String readErrorBody(HttpException exception) {
        String read = errorBodies.get(exception);
        if (read != null) {
            return read;
        }
        // A cached body returns above, so this runs once per exception unless the read fails; the
        // empty string returned on failure is not stored, so a later call reads again.
        ResponseBody responseBody = ServiceRunningCheck.checkNotNull(exception.response().errorBody());
        try {
            read = responseBody.string();
            errorBodies.put(exception, read);
            return read;
        } catch (IOException e) {
            Log2.warnThrowable(e);
            return "";
        }
    }

    public static boolean handleErrorCode(Throwable error, int expectedCode, Action1<String> handler) {
        if(error instanceof HttpException) {
            HttpException exception = (HttpException)error;
            // True only when the status matches and the body parses; the handler gets an empty
            // string if there is no message.
            if(exception.code() == expectedCode) {
                try {
                    JSONObject json = parseJson(exception);
                    String message = json.optString("message");
                    handler.call(message);
                    return true;
                } catch (JSONException e) {
                    Log2.warnThrowable(e);
                }
            }
        }

        return false;
    }

    // Checks for the custom 510 code in the JSON error body.
    public static boolean isCode510(Throwable error) {
        if(error instanceof HttpException) {
            HttpException exception = (HttpException) error;
            try {
                JSONObject json = parseJson(exception);
                // A body that is not JSON is logged and yields false.
                return json.has("code") && json.optInt("code") == 510;
            } catch (JSONException e) {
                Log2.warnThrowable(e);
            }
        }

        return false;
    }

    private static Boolean setFieldError(Map<String, TextInputLayout> edits, Action2<String, TextInputLayout> fieldAction, String key, String message) {
        // Returns false for keys with no mapped field, which lets handleExtras fall back to the
        // default handler; fieldAction runs before the error text is set.
        if(edits.containsKey(key)) {
            TextInputLayout field = edits.get(key);
            if(fieldAction != null)
                fieldAction.call(key, field);

            field.setError(message);
            return true;
        } else {
            return false;
        }
    }

    private static void handleExtras(Func2<String, String, Boolean> handler, Context c, Throwable error) {
        boolean handledAny = false;
        if(error instanceof HttpException) {
            HttpException httpError = (HttpException) error;
            try {
                JSONObject json = parseJson(httpError);
                JSONArray extra = json.optJSONArray("extra");
                if(extra != null) {
                    for(int i = 0; i < extra.length(); i++) {
                        JSONObject extraItem = extra.getJSONObject(i);
                        String key = extraItem.optString("key");
                        String message = extraItem.optString("message");
                        // OR-ing means one handled entry is enough to skip the default handler,
                        // even if later entries are unmatched.
                        boolean handled = handler.call(key, message);
                        handledAny |= handled;
                    }
                }
            } catch(JSONException e) {
                // Malformed body: whatever was not handled goes to the default handler below
            }
        }

        // Also reached for non-HTTP errors, a missing or empty extra array, or a body that fails
        // to parse before any entry is handled.
        if(!handledAny) {
            DefaultErrorHandler.create(c).call(error);
        }
    }

    public static String getErrorCode(HttpException httpException) {
        try {
            JSONObject json = parseJson(httpException);

            // Catches any exception, so a missing or unreadable body gives null, while a JSON body
            // without code gives an empty string.
            return json.optString("code");
        } catch (Exception e) {
            return null;
        }
    }

    public static JSONObject parseJson(HttpException httpException) throws JSONException {
        return new JSONObject(readErrorBody(httpException));
    }

    public static Action1<Throwable> fieldErrorHandler(Context c, Map<String, TextInputLayout> edits) {
        return fieldErrorHandlerWith(c, edits, null);
    }

    public static Action1<Throwable> fieldErrorHandlerWith(Context c, Map<String, TextInputLayout> edits, Action2<String, TextInputLayout> fieldAction) {
        // Adapts setFieldError to the key/message consumer shape; a null fieldAction is skipped.
        return consumerErrorHandler(c, (key, mess) -> {
            return setFieldError(edits, fieldAction, key, mess);
        });
    }

    public static Action1<Throwable> consumerErrorHandler(Context c, Func2<String, String, Boolean> messageConsumer) {
        // Parsing is deferred until the returned action receives an error.
        return (error) -> handleExtras(messageConsumer, c, error);
    }
}
