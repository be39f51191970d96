package app.core.executor;

import androidx.annotation.NonNull;

/**
 * Runs tasks on the disk IO threads or on the main thread; {@link DefaultTaskExecutor} does the
 * work and {@link ArchTaskExecutor} holds the global instance.
 */
public abstract class TaskExecutor {
  public abstract void executeOnDiskIo(@NonNull Runnable runnable);

  public abstract void postToMainThread(@NonNull Runnable runnable);

  public abstract boolean isMainThread();
}
