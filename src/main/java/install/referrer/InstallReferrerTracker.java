/*
 * Reads the Play install referrer at most once per install, forwards it to Adjust and pulls an
 * activation code out of its utm_content parameter. start() calls connectReferrerClient, which
 * does nothing once the referrer flag in AppPrefs is set; otherwise it opens an
 * InstallReferrerClient whose setup callback runs readInstallReferrer on OK and then ends the
 * connection. readInstallReferrer sets the flag only if reading and handleReferrer finish without
 * throwing, so a failed attempt leaves it unset and a later start() tries again. handleReferrer
 * parses the referrer as a query string and stores the bracketed part of utm_content.
 */
package install.referrer;

import android.content.Context;
import android.net.Uri;

import com.adjust.sdk.Adjust;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.fendanix.android.cashback.data.prefs.AppPrefs;

import app.log.Log2;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class InstallReferrerTracker {

    public static final Companion Companion = new Companion(null);

    private final AppPrefs appPrefs;
    /**
     * Assigned before startConnection so the asynchronous callback can reach the same client
     * through the outer instance to read the referrer and end the connection.
     */
    private InstallReferrerClient referrerClient;
    private final Context context;

    public InstallReferrerTracker(Context context, AppPrefs appPrefs) {
        this.context = context;
        this.appPrefs = appPrefs;
    }

    private final void connectReferrerClient() {
        // The flag is set only after a successful read, so this guard is what stops the referrer
        // being sent to Adjust more than once.
        if (!appPrefs.referrer()) {
            InstallReferrerClient client = InstallReferrerClient.newBuilder(context).build();
            referrerClient = client;
            client.startConnection(new InstallReferrerStateListener() {
                @Override
                public void onInstallReferrerServiceDisconnected() {
                }

                @Override
                public void onInstallReferrerSetupFinished(int responseCode) {
                    if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                        readInstallReferrer();
                        // readInstallReferrer catches every Throwable, so this line is reached
                        // even when reading fails.
                        InstallReferrerTracker.this.referrerClient.endConnection();
                        return;
                    }
                    if (responseCode == InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE
                            || responseCode == InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED) {
                        // Of the other codes, only these two end the connection; the rest are ignored.
                        Log2.warnThrowable(new RuntimeException("InstallReferrerSetup finished with exception " + responseCode));
                        InstallReferrerTracker.this.referrerClient.endConnection();
                    }
                }
            });
        }
    }

    /**
     * Exceptions from building or connecting the client are only logged, so the caller never has
     * to handle them.
     */
    public final void start() {
        try {
            connectReferrerClient();
        } catch (Exception e) {
            Log2.warnThrowable(e);
        }
    }

    private final void readInstallReferrer() {
        try {
            String installReferrer = referrerClient.getInstallReferrer().getInstallReferrer();
            if (installReferrer != null) {
                handleReferrer(installReferrer);
            }
            // Also reached when the referrer string is null, so an install with no referrer is
            // still marked as done.
            appPrefs.referrer(true);
        } catch (Throwable th) {
            Log2.warnThrowable(new IllegalStateException("Can't install referrer", th));
        }
    }

    private final void handleReferrer(String referrer) {
        Adjust.getDefaultInstance().sendReferrer(referrer, context);
        Log2.errorFormat("Referrer: " + referrer);
        CharSequence utmContent;
        try {
            // The "?" prefix makes the whole referrer parse as a query string; for example
            // "utm_source=x&utm_content=promo[AB12]" yields utm_content "promo[AB12]".
            utmContent = Uri.parse("?" + referrer).getQueryParameter("utm_content");
        } catch (RuntimeException e) {
            Log2.warnThrowable(e);
            utmContent = null;
        }
        // A missing parameter or a parse failure gives null, and both null and "" skip the
        // activation-code step.
        boolean isEmpty = true;
        if (utmContent != null && utmContent.length() != 0) {
            isEmpty = false;
        }
        if (!isEmpty) {
            // the activation code is the text between square brackets
            Matcher matcher = Pattern.compile("\\[(.*)\\]").matcher(utmContent);
            // The greedy group takes everything from the first "[" to the last "]", so "[a][b]"
            // gives "a][b" and "promo[AB12]" gives "AB12"; without brackets nothing is stored.
            if (matcher.find()) {
                String activationCode = matcher.group(1);
                // An empty pair "[]" stores an empty string.
                appPrefs.activationCode(activationCode);
                Log2.errorFormat(activationCode);
            }
        }
    }

    /**
     * Has no members of its own; the public constructor taking a DefaultConstructorMarker only
     * delegates to the private one so the static Companion field can be created.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultArgsMarker) {
            this();
        }
    }
}
