package app.survey3;

import com.fendanix.android.common.surveys.ui.SurveyRedirectActivity;

import oj.a_2;

public final class SurveyRedirectInjector implements a_2<SurveyRedirectActivity> {
    
    public static void inject(SurveyRedirectActivity target, ReminderCallback reminderCallback) {
        // Assigns the given callback to the activity's couponLauncher field as is.
        target.couponLauncher = reminderCallback;
    }
}
