package app.core.executor;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Default task executor: disk IO work runs on a pool of four threads, main-thread work is posted
 * through an asynchronous handler.
 */
public class DefaultTaskExecutor extends TaskExecutor {
  @NonNull
  private final Object mLock = new Object();
  /**
   * Four fixed threads named arch_disk_io_0, arch_disk_io_1 and so on. The counter lives in the
   * factory, so names stay unique when the pool replaces a thread.
   */
  @NonNull
  private final ExecutorService mDiskIO = Executors.newFixedThreadPool(4,
      new ThreadFactory() {
        private final AtomicInteger mThreadId = new AtomicInteger(0);

        @Override
        public Thread newThread(@NonNull Runnable r) {
            Thread t = new Thread(r);
            t.setName("arch_disk_io_" + mThreadId.getAndIncrement());
            return t;
        }
    });

  @Nullable
  private volatile Handler mMainHandler;
  @Override
  public void postToMainThread(@NonNull Runnable runnable) {
    // The handler is created lazily on the first post, using double-checked locking on mLock.
    // Volatile makes the created handler visible to other threads.
    if (mMainHandler == null) {
      synchronized (mLock) {
        if (mMainHandler == null) {
          mMainHandler = createAsync(Looper.getMainLooper());
        }
      }
    }
    mMainHandler.post(runnable);
  }

  @Override
  public void executeOnDiskIo(@NonNull Runnable runnable) {
    mDiskIO.execute(runnable);
  }

  @Override
  public boolean isMainThread() {
    return Looper.getMainLooper().getThread() == Thread.currentThread();
  }

  @NonNull
  private static Handler createAsync(@NonNull Looper looper) {
    // Async handler messages are not held back by synchronization barriers on the main looper.
    // Before API 28, the hidden three-argument constructor is tried through reflection.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      return Api28Handler.createAsyncHandler(looper);
    } else {
      try {
        return Handler.class.getDeclaredConstructor(Looper.class,
            Handler.Callback.class, boolean.class)
            .newInstance(looper, null, true);
      } catch (IllegalAccessException | InstantiationException
          | NoSuchMethodException ignored) {
        // ignored
      } catch (InvocationTargetException e) {
        // ignored
      }
    }
    // Any reflection failure ends here with a plain handler, so posting still works, just without
    // the async flag.
    return new Handler(looper);
  }

  @RequiresApi(28)
  private static class Api28Handler {
    public static Handler createAsyncHandler(Looper looper) {
      return Handler.createAsync(looper);
    }
  }
}
