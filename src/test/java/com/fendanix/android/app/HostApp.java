package com.fendanix.android.app;

import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;
import java.util.Map;

import androidx.core.content.FileProvider;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

/**
 * App as the Android host starts it. On a device the manifest's start-up provider initialises
 * WorkManager before App.onCreate; Robolectric creates manifest providers only after onCreate, so
 * this host part does that one step first, then runs App's own start.
 */
public class HostApp extends App {
    @Override
    public void onCreate() {
        // Robolectric keeps static state from the previous test's application in one process: a
        // new process on a device starts without WorkManager's and Picasso's singletons or FileProvider's roots.
        WorkManagerImpl.setDelegate(null);
        try {
            Field picasso = Picasso.class.getDeclaredField("singleton");
            picasso.setAccessible(true);
            picasso.set(null, null);
            // initialize() would hand back the first application's WorkManager otherwise.
            Field workManager = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
            workManager.setAccessible(true);
            workManager.set(null, null);
            // FileProvider keeps each authority's roots, which lie in the previous test's data directories.
            Field fileRoots = FileProvider.class.getDeclaredField("sCache");
            fileRoots.setAccessible(true);
            ((Map<?, ?>) fileRoots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        WorkManager.initialize(this, new Configuration.Builder().build());
        super.onCreate();
    }
}
