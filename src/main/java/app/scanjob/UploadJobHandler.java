/*
 * Runs queued upload jobs for the Logger2 repository. buildJob puts an action code and its payload
 * into a Bundle, and execute later reads the same keys to choose an operation.
 */
package app.scanjob;

import android.os.Bundle;

import com.google.gson.Gson;

import app.logger.Logger2;

public class UploadJobHandler implements JobHandler {
    public static final String TAG = "a";
    /**
     * All four actions in execute work through this logger.
     */
    private final Logger2 repository;

    public UploadJobHandler(Logger2 repository) {
        this.repository = repository;
    }

    /**
     * The action code picks the branch in execute: 0 logs the JSON in log, 1 logs the tags in
     * events, 2 sends any pending events, and 3 clears the tags in events.
     */
    public static JobRequestBuilder buildJob(int action, String log, String[] events, int maxRetries) {
        final Bundle bundle = new Bundle();
        bundle.putInt("action_extra", action);
        bundle.putString("extra_body", log);
        bundle.putStringArray("extra_urls", events);
        return new JobRequestBuilder(UploadJobHandler.TAG)
                .setPersisted(false)
                .setExtras(bundle)
                .setBackoff(2000, 1)
                .setMaxRetries(maxRetries)
                .setPriority(5);
    }

    /**
     * Returns 2 when work is still pending and 0 otherwise, including for an unknown or missing
     * action, which reads as -1.
     */
    @Override
    public int execute(Bundle extras, JobCallback callback) {
        int action = extras.getInt("action_extra", -1);

        if (action == 0) {
            String log = extras.getString("extra_body");
            // The body string is parsed as generic JSON and must be a JSON object, or
            // getAsJsonObject throws.
            final com.google.gson.JsonObject json = new Gson().fromJson(log, com.google.gson.JsonElement.class).getAsJsonObject();
            repository.logJson(json);
        } else if (action == 1) {
            String[] tags = extras.getStringArray("extra_urls");
            if (tags != null) {
                // logTags returns the tags it could not handle. When any remain, extra_urls in
                // this same Bundle is replaced with just those before 2 is returned, so the Bundle
                // then holds only the leftovers.
                String[] pending = repository.logTags(tags);
                if (pending.length != 0) {
                    extras.putStringArray("extra_urls", pending);
                    return 2;
                }
            }
        } else if (action == 2) {
            // Unlike action 1, the pending list comes from the repository, not from the extras.
            String[] pending = repository.getPendingEvents();
            if (pending.length != 0) {
                extras.putStringArray("extra_urls", pending);
                return 2;
            }
        } else if (action == 3) {
            String[] tags = extras.getStringArray("extra_urls");
            if (tags != null) {
                repository.clearTags(tags);
            }
        }

        return 0;
    }
}
