/*
 * Opens the follow-up screen after a survey step, using the Activity and SurveyArg it was built
 * with. Every screen is started with startActivityForResult and the same request code. showResult
 * picks a title and starts either a SurveyRedirectActivity (when a SurveyUiEvent is given) or a
 * SurveyValidActivity, then reports the reward to the SurveyArg's AnswerSink. showValidation and
 * showProcessing only start a screen.
 */
package com.fendanix.android.common.surveys.ui;

import android.app.Activity;
import android.content.Intent;

import app.model.Currency;
import app.model.Position;
import app.ui.ids.ColorRes;
import app.ui.ids.Drawable2;
import app.ui.ids.StringRes;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import survey.AnswerSink;
import survey.SurveyApi;

public final class SurveyResultNavigator {

    private final Activity activity;
    private final SurveyIntents.SurveyArg surveyArg;
    private final int requestCode;

    public SurveyResultNavigator(Activity activity,
                                 SurveyIntents.SurveyArg surveyArg,
                                 int requestCode) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(surveyArg, "surveyArg");
        this.activity = activity;
        this.surveyArg = surveyArg;
        this.requestCode = requestCode;
    }

    /**
     * Title order of precedence: a nonzero success title from SurveyArg wins, then the SHOOT title
     * when the current element is SHOOT, otherwise the generic success title.
     */
    public final void showResult(SurveyApi.Poll poll, SurveyUiEvent event) {
        Intrinsics.checkNotNullParameter(poll, "poll");
        String title;
        if (surveyArg.getSuccessTitle() != 0) {
            title = getResString(surveyArg.getSuccessTitle());
        } else if (poll.currentElement.type == SurveyApi.ElementType.SHOOT) {
            title = getResString(StringRes.shootSuccessTitle);
        } else {
            title = getResString(StringRes.successTitle);
        }
        Position reward = poll.reward;
        Intent intent;
        // Three cases. With an event, the redirect screen gets the reward as a one-item or empty
        // list. Without an event but with a reward, the valid screen shows that reward and the
        // arg's message. With neither, the valid screen shows the generic success message instead.
        if (event != null) {
            List<Position> rewards = reward != null ? CollectionsKt.listOf(reward) : CollectionsKt.emptyList();
            intent = SurveyRedirectActivity.Companion.createIntent(activity,
                    SurveyRedirectActivity.Status.SUCCESS,
                    title,
                    surveyArg.getSuccessMessage(),
                    rewards,
                    event);
        } else if (reward != null) {
            intent = SurveyValidActivity.Companion.buildIntent$default(SurveyValidActivity.Companion,
                    activity,
                    title,
                    surveyArg.getSuccessMessage(),
                    0,
                    0,
                    false,
                    CollectionsKt.listOf(reward),
                    null,
                    152,
                    null);
        } else {
            // Unlike the two branches above, this branch ignores surveyArg's success message.
            int message = StringRes.successMessage;
            intent = SurveyValidActivity.Companion.buildIntent$default(SurveyValidActivity.Companion,
                    activity,
                    title,
                    message,
                    0,
                    0,
                    false,
                    null, null,
                    248,
                    null);
        }
        // The reward is reported only after the start request is issued, and on every path.
        activity.startActivityForResult(intent, requestCode);
        // With no reward, the sink still gets a call with value 0.0 and currency "":
        // putReward(surveyId, "", 0.0).
        double value = reward != null ? reward.value : 0.0;
        Currency currency;
        String currencyName;
        if (reward != null && (currency = reward.currency) != null) {
            currencyName = currency.name;
        } else {
            currencyName = null;
        }
        // A missing currency or currency name becomes an empty string, so the sink never receives
        // null.
        String name = currencyName == null ? "" : currencyName;
        AnswerSink interceptor = surveyArg.getInterceptor();
        if (interceptor != null) {
            interceptor.putReward(surveyArg.getSurveyId(), name, value);
        }
    }

    /**
     * Shows the validation screen with a fixed title and message. This is the only call in this
     * class that passes true for the boolean argument.
     */
    public final void showValidation() {
        String title = getResString(StringRes.validationTitle);
        int message = StringRes.validationMessage;

        Intent intent = SurveyValidActivity.Companion.buildIntent$default(SurveyValidActivity.Companion,
                activity,
                title,
                message,
                0,
                0,
                true,
                null,
                null,
                216,
                null);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * A SHOOT element gets its own title. With an event, the redirect screen gets PROCESSING and
     * no reward list; otherwise the valid screen also gets the processing image and color.
     */
    public final void showProcessing(SurveyApi.Poll poll, SurveyUiEvent event) {
        Intrinsics.checkNotNullParameter(poll, "poll");
        int titleRes;
        if (poll.currentElement.type == SurveyApi.ElementType.SHOOT) {
            titleRes = StringRes.shootProcessingTitle;
        } else {
            titleRes = StringRes.processingTitle;
        }
        int resId = StringRes.processingMessage;
        int imageRes = Drawable2.processingImage;
        int colorRes = ColorRes.processingColor;

        Intent intent = event != null ?
                SurveyRedirectActivity.Companion.createIntent(
                        activity,
                        SurveyRedirectActivity.Status.PROCESSING,
                        getResString(titleRes),
                        resId,
                        null,
                        event)
                : SurveyValidActivity.Companion.buildIntent$default(SurveyValidActivity.Companion,
                activity,
                getResString(titleRes),
                resId,
                imageRes,
                colorRes,
                false, null, null,
                224,
                null);

        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * getString throws Resources.NotFoundException for an unknown id, which is why showResult
     * checks for 0 before looking up the success title.
     */
    private final String getResString(int resId) {
        String string = activity.getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

}
