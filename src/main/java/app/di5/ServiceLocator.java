package app.di5;

import android.content.Context;

import app.geometry.NotificationChannelHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceLocator {
    public static final ServiceLocator instance = new ServiceLocator();
    private static int count;
    /**
     * Public, so it can be assigned without going through setContainer or init.
     */
    public static AppContainer container;

    private ServiceLocator() {
    }

    public final AppContainer getContainer() {
        if (container != null) {
            return container;
        }
        // Reached only before any container is set.
        Intrinsics.throwUninitializedPropertyAccessException("container");
        return null;
    }

    public final void setContainer(AppContainer appContainer) {
        Intrinsics.checkNotNullParameter(appContainer, "<set-?>");
        container = appContainer;
    }

    /**
     * Order matters: the notification channel and a new container are set up before i is checked.
     * An i of 0 still replaces the container, then throws, and count keeps its old value.
     */
    public static final void init(Context context, int i) {
        Intrinsics.checkNotNullParameter(context, "context");
        NotificationChannelHelper.createNotificationChannel(context);
        instance.setContainer(new AppContainer(context));
        boolean z = true;
        if (!(i != 0)) {
            z = false;
        }
        if (z) {
            count = i;
            return;
        }
        throw new IllegalArgumentException("Failed requirement.".toString());
    }

    public final int getCount() {
        return count;
    }
}
