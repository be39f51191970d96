/*
 * Fills a TextView with the registration notice and makes the terms and privacy phrases in it
 * clickable, each opening a help-center page through the zendesk helper.
 */
package app.helpers;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.fendanix.android.R;

import app.support.zendesk.ZendeskHelper;

public final class TermsLinkifier {
    private final ZendeskHelper zendesk;

    public TermsLinkifier(ZendeskHelper zendesk) {
        this.zendesk = zendesk;
    }

    public final void linkify(final Activity activity, TextView textView) {
        String terms = activity.getString(R.string.terms);
        String privacy = activity.getString(R.string.privacy);
        String text = activity.getString(R.string.registration_warning, terms, privacy);
        // Each phrase's position is its first occurrence in the formatted text, and its end is
        // start plus length. For example, terms at index 30 with length 5 gives a span from 30 to
        // 35.
        int termsStartPos = text.indexOf(terms);
        int termsEndPos = termsStartPos + terms.length();
        int privacyStartPos = text.indexOf(privacy);
        int privacyEndPos = privacyStartPos + privacy.length();
        SpannableString spannableString = new SpannableString(text);
        ClickableSpan clickableTerms = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                zendesk.showLabelHelpCenter(activity, "terms_conditions");
            }
        };
        // Tapping this span calls showLabelHelpCenter with the activity and a fixed label; the
        // privacy span below does the same with its own label.
        spannableString.setSpan(clickableTerms, termsStartPos, termsEndPos, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ClickableSpan clickablePrivacy = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                zendesk.showLabelHelpCenter(activity, "privacy_policy");
            }
        };
        spannableString.setSpan(clickablePrivacy, privacyStartPos, privacyEndPos, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(spannableString, TextView.BufferType.SPANNABLE);
        // LinkMovementMethod passes taps on to the ClickableSpans; without it the text would
        // display but the spans would not respond.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
