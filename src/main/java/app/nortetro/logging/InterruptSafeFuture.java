/*
 * A FutureTask whose two get overrides turn an interrupt into a null result. The
 * InterruptedException is logged, the thread's interrupt flag is set again, and null is returned
 * instead of throwing. ExecutionException and TimeoutException still reach the caller unchanged.
 */
package app.nortetro.logging;

import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

public class InterruptSafeFuture<T> extends FutureTask<T> {
  public static final String TAG = InterruptSafeFuture.class.getSimpleName();

  private final AtomicBoolean interrupted = new AtomicBoolean(false);

  public InterruptSafeFuture(Runnable runnable) {
    // Completes with null, the same value an interrupted get returns, so a caller can't tell the
    // two apart.
    super(runnable, null);
  }

  public InterruptSafeFuture(Callable<T> tCallable) {
    super(tCallable);
  }

  @Override
  public T get(long l, TimeUnit timeUnit) throws ExecutionException, TimeoutException {
    // Starts as null so the interrupt path falls through and returns it.
    T result = null;
    try {
      result = super.get(l, timeUnit);
    } catch (InterruptedException e) {
      // Do not re-throw; restore the thread's interrupt status and return null.
      Log.w(TAG, "future.get() Interrupted on Thread " + Thread.currentThread().getName());
      Thread.currentThread().interrupt();
    }
    return result;
  }

  @Override
  public T get() throws ExecutionException {
    T result = null;
    try {
      result = super.get();
    } catch (InterruptedException e) {
      // Do not re-throw; restore the thread's interrupt status and return null.
      Log.w(TAG, "future.get() Interrupted on Thread " + Thread.currentThread().getName());
      Thread.currentThread().interrupt();
    }
    return result;
  }

  @Override
  protected void done() {

  }
}
