// Stand-in for the Zendesk Support SDK (zendesk.core / zendesk.support / com.zendesk.service), which
// can't run here (it talks to a Zendesk account): the user's custom fields, kept in memory.
package zendesk.core;

import com.zendesk.service.ZendeskCallback;

import java.util.HashMap;
import java.util.Map;

public class UserProvider {
    private final Map<String, String> userFields = new HashMap<>();

    UserProvider() {
    }

    /** Merges the given fields into the user's fields and answers with all of them. */
    public void setUserFields(Map<String, String> fields, ZendeskCallback<Map<String, String>> callback) {
        Map<String, String> result;
        synchronized (userFields) {
            userFields.putAll(fields);
            result = new HashMap<>(userFields);
        }
        MainThread.success(callback, result);
    }

    public void getUserFields(ZendeskCallback<Map<String, String>> callback) {
        Map<String, String> result;
        synchronized (userFields) {
            result = new HashMap<>(userFields);
        }
        MainThread.success(callback, result);
    }

    void clear() {
        synchronized (userFields) {
            userFields.clear();
        }
    }
}
