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

/**
 * Reads the install referrer once per install; the referrer() pref marks it done, so later start()
 * calls skip the connection.
 */
public final class InstallReferrerTracker {

    public static final Companion Companion = new Companion(null);

    private final AppPrefs appPrefs;
    private InstallReferrerClient referrerClient;
    private final Context context;

    public InstallReferrerTracker(Context context, AppPrefs appPrefs) {
        this.context = context;
        this.appPrefs = appPrefs;
    }

    private final void connectReferrerClient() {
        if (!appPrefs.referrer()) {
            InstallReferrerClient build = InstallReferrerClient.newBuilder(context).build();
            referrerClient = build;
            build.startConnection(new InstallReferrerStateListener() {
                @Override
                public void onInstallReferrerServiceDisconnected() {
                }

                @Override
                public void onInstallReferrerSetupFinished(int i) {
                    // 0: connected; 1 and 2: service unavailable or feature not supported
                    if (i == 0) {
                        readInstallReferrer();
                        InstallReferrerTracker.this.referrerClient.endConnection();
                        return;
                    }
                    if (i == 1 || i == 2) {
                        // Of the non-zero codes, only 1 and 2 end the connection; others are ignored.
                        Log2.warnThrowable(new RuntimeException("InstallReferrerSetup finished with exception " + i));
                        InstallReferrerClient client = InstallReferrerTracker.this.referrerClient;
                        client.endConnection();
                    }
                }
            });
        }
    }

    /**
     * Swallows and logs any failure to build or connect the client, so callers never see it.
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
            // Set even when the referrer is null; if reading or handling throws, the flag stays
            // false and the next start() tries again.
            appPrefs.referrer(true);
        } catch (Throwable th) {
            Log2.warnThrowable(new IllegalStateException("Can't install referrer", th));
        }
    }

    private final void handleReferrer(String str) {
        Adjust.getDefaultInstance().sendReferrer(str, context);
        Log2.errorFormat("Referrer: " + str);
        CharSequence charSequence;
        try {
            // The "?" prefix lets the raw referrer parse as a query, e.g.
            // "utm_source=a&utm_content=[X7]" gives utm_content "[X7]".
            charSequence = Uri.parse("?" + str).getQueryParameter("utm_content");
        } catch (RuntimeException e) {
            Log2.warnThrowable(e);
            charSequence = null;
        }
        boolean isEmpty = true;
        if (charSequence != null && charSequence.length() != 0) {
            isEmpty = false;
        }
        if (!isEmpty) {
            // the activation code is the text between square brackets
            Matcher matcher = Pattern.compile("\\[(.*)\\]").matcher(charSequence);
            if (matcher.find()) {
                String group = matcher.group(1);
                appPrefs.activationCode(group);
                Log2.errorFormat(group);
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultArgsMarker) {
            this();
        }
    }
}
