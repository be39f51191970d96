package app.di5;

import android.content.Context;

import app.geometry.NotificationChannelHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceLocator {
    public static final ServiceLocator instance = new ServiceLocator();
    private static int notificationIconResId;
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
     * Order matters: the notification channel and a new container are set up before iconResId is
     * checked. An iconResId of 0 still replaces the container, then throws, and
     * notificationIconResId keeps its old value.
     */
    public static final void init(Context context, int iconResId) {
        Intrinsics.checkNotNullParameter(context, "context");
        NotificationChannelHelper.createNotificationChannel(context);
        instance.setContainer(new AppContainer(context));
        boolean isValid = true;
        if (!(iconResId != 0)) {
            isValid = false;
        }
        if (isValid) {
            notificationIconResId = iconResId;
            return;
        }
        throw new IllegalArgumentException("Failed requirement.".toString());
    }

    public final int getCount() {
        return notificationIconResId;
    }
}
