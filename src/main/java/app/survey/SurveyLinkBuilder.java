package app.survey;

import android.net.Uri;

import com.fendanix.android.cashback.data.prefs.AppPrefs;

import javax.inject.Inject;

/**
 * Builds the address of the GMO surveys page that the survey list opens in a custom tab. The page
 * lies under the backend's base URL and names the last signed-in user.
 */
public final class SurveyLinkBuilder {
    private static final String GMO_SURVEYS_PATH = "surveys/gmo";

    private final AppPrefs appPrefs;

    @Inject
    public SurveyLinkBuilder(AppPrefs appPrefs) {
        this.appPrefs = appPrefs;
    }

    /**
     * Throws IllegalStateException while no base URL is stored.
     */
    public Uri buildSurveyUri() {
        String baseUrl = appPrefs.baseUrl();
        if (baseUrl == null || baseUrl.isEmpty()) {
            throw new IllegalStateException("No base URL for the GMO surveys");
        }
        Uri.Builder builder = Uri.parse(baseUrl).buildUpon().appendEncodedPath(GMO_SURVEYS_PATH);
        String user = appPrefs.lastUser();
        if (user != null) {
            builder.appendQueryParameter("user", user);
        }
        return builder.build();
    }

    /**
     * Like buildSurveyUri, but null where that one throws.
     */
    public Uri buildSurveyUriOrNull() {
        try {
            return buildSurveyUri();
        } catch (IllegalStateException e) {
            return null;
        }
    }
}
