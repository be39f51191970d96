/*
 * Looks up the nine views of the survey redirect layout and holds them as final fields, so callers
 * reach them without their own lookups. inflate creates the layout and hands it to bind; bind can
 * also wrap a root inflated elsewhere. Either way, a binding exists only if every view was found;
 * there is no partial binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.fendanix.android.R;

/**
 * View binding for activity_survey_redirect; bind() throws as soon as any required view is absent.
 */
public final class ActivitySurveyRedirectBinding {
    /**
     * The view passed to bind, returned by getRoot.
     */
    private final View rootView;

    public final ImageView imageStatus;

    public final TextView textTitle;

    public final TextView textMessage;

    public final TextView currency1Value;

    public final TextView hyphen;

    public final TextView currency2Value;

    public final Button buttonRedirectToSurvey;

    public final Button buttonRedirectToCoupon;

    public final Button buttonFinish;

    /**
     * Private so that a binding can come only from bind, after each view has been checked.
     */
    private ActivitySurveyRedirectBinding(View rootView, ImageView imageStatus, TextView textTitle, TextView textMessage, TextView currency1Value, TextView hyphen, TextView currency2Value, Button buttonRedirectToSurvey, Button buttonRedirectToCoupon, Button buttonFinish) {
        this.rootView = rootView;
        this.imageStatus = imageStatus;
        this.textTitle = textTitle;
        this.textMessage = textMessage;
        this.currency1Value = currency1Value;
        this.hyphen = hyphen;
        this.currency2Value = currency2Value;
        this.buttonRedirectToSurvey = buttonRedirectToSurvey;
        this.buttonRedirectToCoupon = buttonRedirectToCoupon;
        this.buttonFinish = buttonFinish;
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivitySurveyRedirectBinding bind(View root) {
        int id;
        // id is updated before each lookup, so on a null result the exception names the first
        // missing view.
        missingId: {
            id = R.id.image_status;
            ImageView imageStatus = ViewBindings.findChildViewById(root, id);
            if (imageStatus == null) {
                break missingId;
            }
            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(root, id);
            if (textTitle == null) {
                break missingId;
            }
            id = R.id.text_message;
            TextView textMessage = ViewBindings.findChildViewById(root, id);
            if (textMessage == null) {
                break missingId;
            }
            id = R.id.currency1_value;
            TextView currency1Value = ViewBindings.findChildViewById(root, id);
            if (currency1Value == null) {
                break missingId;
            }
            id = R.id.hyphen;
            TextView hyphen = ViewBindings.findChildViewById(root, id);
            if (hyphen == null) {
                break missingId;
            }
            id = R.id.currency2_value;
            TextView currency2Value = ViewBindings.findChildViewById(root, id);
            if (currency2Value == null) {
                break missingId;
            }
            id = R.id.button_redirect_to_survey;
            Button buttonRedirectToSurvey = ViewBindings.findChildViewById(root, id);
            if (buttonRedirectToSurvey == null) {
                break missingId;
            }
            id = R.id.button_redirect_to_coupon;
            Button buttonRedirectToCoupon = ViewBindings.findChildViewById(root, id);
            if (buttonRedirectToCoupon == null) {
                break missingId;
            }
            id = R.id.button_finish;
            Button buttonFinish = ViewBindings.findChildViewById(root, id);
            if (buttonFinish == null) {
                break missingId;
            }
            // Reached only when all nine lookups succeeded.
            return new ActivitySurveyRedirectBinding(root, imageStatus, textTitle, textMessage, currency1Value, hyphen, currency2Value, buttonRedirectToSurvey, buttonRedirectToCoupon, buttonFinish);
        }
        // Reached through any break. getResourceName turns the id into its full resource name for
        // the message, e.g. one ending in "id/text_title" when the title is absent.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivitySurveyRedirectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets a non-null parent supply the root's
        // layout params. Adding the view afterwards, rather than during inflation, keeps the
        // inflated view as the root instead of the parent.
        View root = inflater.inflate(R.layout.activity_survey_redirect, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySurveyRedirectBinding inflate(LayoutInflater inflater) {
        // With no parent, the layout params declared on the layout's root element are not applied,
        // and the caller must add the view itself.
        return inflate(inflater, null, false);
    }
}
