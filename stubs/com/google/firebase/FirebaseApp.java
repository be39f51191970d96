// Stand-in for the Firebase core SDK (com.google.firebase:firebase-common), which can't run here
// (it needs google-services configuration and Google's servers): one default app per process,
// created on first use.
package com.google.firebase;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FirebaseApp {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";

    private static FirebaseApp defaultApp;

    private final Context applicationContext;
    private final String name;
    private boolean dataCollectionDefaultEnabled = true;

    private FirebaseApp(Context applicationContext, String name) {
        this.applicationContext = applicationContext;
        this.name = name;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (defaultApp == null) {
            Context app = context.getApplicationContext();
            defaultApp = new FirebaseApp(app != null ? app : context, DEFAULT_APP_NAME);
        }
        return defaultApp;
    }

    public static synchronized FirebaseApp getInstance() {
        // The real SDK creates the default app at process start (FirebaseInitProvider); a new
        // application instance (a new process, or a new test) gets a new default app.
        Context application = currentApplication();
        if (application != null && (defaultApp == null || defaultApp.applicationContext != application)) {
            defaultApp = null;
            return initializeApp(application);
        }
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. "
                    + "Make sure to call FirebaseApp.initializeApp(Context) first.");
        }
        return defaultApp;
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public static synchronized List<FirebaseApp> getApps(Context context) {
        if (defaultApp == null && context != null) {
            initializeApp(context);
        }
        return defaultApp == null ? Collections.<FirebaseApp>emptyList()
                : new ArrayList<>(Collections.singletonList(defaultApp));
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public String getName() {
        return name;
    }

    public boolean isDefaultApp() {
        return DEFAULT_APP_NAME.equals(name);
    }

    public boolean isDataCollectionDefaultEnabled() {
        return dataCollectionDefaultEnabled;
    }

    public void setDataCollectionDefaultEnabled(Boolean enabled) {
        this.dataCollectionDefaultEnabled = enabled == null || enabled;
    }
}
