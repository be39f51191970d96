package app.core.executor;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/**
 * Holds the global instance of the task executors and delegates all work to a
 * {@link DefaultTaskExecutor}.
 *
 * @see TaskExecutor
 */
public class ArchTaskExecutor extends TaskExecutor {
  /**
   * Volatile so the double-checked lazy init in getInstance publishes a fully built object.
   */
  private static volatile ArchTaskExecutor sInstance;

  @NonNull
  private final TaskExecutor mDefaultTaskExecutor;

  @NonNull
  private TaskExecutor mDelegate;


  private ArchTaskExecutor() {
    mDefaultTaskExecutor = new DefaultTaskExecutor();
    // The delegate starts as the default executor, and every override forwards to it.
    mDelegate = mDefaultTaskExecutor;
  }

  /**
   * Returns the global {@link ArchTaskExecutor} instance.
   *
   * @return an instance of the {@link ArchTaskExecutor}.
   */
  @NonNull
  public static ArchTaskExecutor getInstance() {
    if (sInstance != null) {
      return sInstance;
    }
    synchronized (ArchTaskExecutor.class) {
      if (sInstance == null) {
        sInstance = new ArchTaskExecutor();
      }
    }
    return sInstance;
  }

  // Posts each task to the main thread.
  @NonNull
  private static final Executor mainThreadExecutor = new Executor() {
    @Override
    public void execute(Runnable command) {
      ArchTaskExecutor.getInstance().postToMainThread(command);
    }
  };

  /**
   * An {@link Executor} that runs on the disk IO threads.
   * @return matching {@link Executor}
   **/
  @NonNull
  public static Executor getDiskIoExecutor() {
    return diskIoExecutor;
  }

  @NonNull
  private static final Executor diskIoExecutor = new Executor() {
    @Override
    public void execute(Runnable command) {
      ArchTaskExecutor.getInstance().executeOnDiskIo(command);
    }
  };

  @Override
  public void executeOnDiskIo(Runnable runnable) {
    mDelegate.executeOnDiskIo(runnable);
  }

  @Override
  public void postToMainThread(Runnable runnable) {
    mDelegate.postToMainThread(runnable);
  }

  @Override
  public boolean isMainThread() {
    return mDelegate.isMainThread();
  }
}
