/*
 * Turns each logging call into upload jobs handed to the JobCallback. No call waits for a job to
 * run, so the array-returning methods return an empty array at once.
 */
package app.logger;

import app.scanjob.JobCallback;
import app.scanjob.UploadJobHandler;

import com.google.gson.JsonObject;

public class LoggerImpl implements Logger2 {

    private final JobCallback callback;

    public LoggerImpl(JobCallback callback) {
        this.callback = callback;
    }


    @Override
    public String[] logTags(String[] tags) {
        // The same tags are scheduled twice, with different first and last buildJob arguments in
        // each job.
        callback.schedule(UploadJobHandler.buildJob(3,
                null,
                tags,
                0));

        callback.schedule(UploadJobHandler.buildJob(1,
                null,
                tags,
                1));
        return new String[0];
    }

    @Override
    public String[] getPendingEvents() {
        callback.schedule(UploadJobHandler.buildJob(2,
                null,
                null,
                1));
        return new String[0];
    }


    @Override
    public void logJson(JsonObject jsonElement) {
        // The JSON object is serialized to a string before it is put into the job.
        callback.schedule(UploadJobHandler.buildJob(0, jsonElement.toString(), null, 1));
    }

    @Override
    public void clearTags(String[] values) {

    }
}
