/*
 * Callback invoked with a context, a survey id and a question id for a reminder.
 */
package app.survey3;

import android.content.Context;

public interface ReminderCallback {
    void onReminder(Context context, long surveyId, String questionId);
}
