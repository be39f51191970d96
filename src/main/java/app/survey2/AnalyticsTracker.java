/*
 * Survey answer sink that forwards survey events to the app-wide analytics tracker. Start, cancel
 * and reward events are always forwarded. Answers are forwarded only while the last poll id passed
 * to putPollId equals the id given to the constructor, so putPollId must come before the answers.
 */
package app.survey2;

import survey.AnswerSink;

public class AnalyticsTracker implements AnswerSink {
    private final long trackingSessionId;
    private long sessionId;

    public AnalyticsTracker(long trackingSessionId) {
        this.trackingSessionId = trackingSessionId;
    }

    @Override
    public void putPollId(long pollId) {
        com.fendanix.android.analytics.AnalyticsTracker.trackSurveyStart(pollId);
        sessionId = pollId;
    }

    @Override
    public void putStringArray(String questionId, String[] answerIds) {
        if (!isActiveSession()) return;
        com.fendanix.android.analytics.AnalyticsTracker.trackArray(questionId, answerIds);
    }

    @Override
    public void putString(String questionId, String answerId) {
        if (!isActiveSession()) return;
        com.fendanix.android.analytics.AnalyticsTracker.notifyListeners(questionId, answerId);
    }

    /**
     * sessionId starts at 0, so a tracker built with 0 accepts answers before any putPollId. For a
     * tracker built with 42, answers after putPollId(7) are dropped and answers after
     * putPollId(42) are sent.
     */
    private boolean isActiveSession() {
        return trackingSessionId == sessionId;
    }

    @Override
    public void putElementId(long elementId) {
        com.fendanix.android.analytics.AnalyticsTracker.trackSurveyCancel(elementId);
    }

    @Override
    public void putReward(long surveyId, String productName, double amount) {
        com.fendanix.android.analytics.AnalyticsTracker.trackSurveyComplete(surveyId, productName, amount);
    }
}
