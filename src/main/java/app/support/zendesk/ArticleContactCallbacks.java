/*
 * Activity lifecycle callback that, whenever an article-view activity starts, makes the contact-us
 * footer visible and wires the icon view to call the activity's showContactZendesk.
 */
package app.support.zendesk;

import android.app.Activity;

import com.fendanix.android.R;

import app.helpers.ActivityCallbacks;

import app.util.UiExtensionsKt;

import zendesk.support.guide.ViewArticleActivity;

public final class ArticleContactCallbacks extends ActivityCallbacks {

    @Override
    public void onActivityStarted(Activity a) {
        if (a instanceof ViewArticleActivity) {
            UiExtensionsKt.setVisible(a.findViewById(R.id.contact_us_footer), true);
            // setOnClickListener replaces any earlier listener, so running this on every start
            // does not stack listeners.
            a.findViewById(com.fendanix.android.R.id.icon).setOnClickListener(v -> {
                ((ViewArticleActivity) a).showContactZendesk();
            });
        }
    }
}
