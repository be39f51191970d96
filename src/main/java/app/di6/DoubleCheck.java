package app.di6;

import javax.inject.Provider;

public final class DoubleCheck<T> implements Provider<T> {

  /**
   * Sentinel rather than null, so a factory that returns null still counts as cached.
   */
  private static final Object UNINITIALIZED = new Object();

  private volatile Provider<T> factory;
  private volatile Object instance = UNINITIALIZED;

  private DoubleCheck(Provider<T> factory) {
    this.factory = factory;
  }

  /** Returns a provider that caches the value from the given delegate provider. */
  public static <P extends Provider<T>, T> Provider<T> create(P delegate) {
    Preconditions2.requireNonNull(delegate);
    // Skipping the wrap for an existing DoubleCheck avoids a second lock and cache.
    if (delegate instanceof DoubleCheck) {
      // already caching, no need to wrap again
      return delegate;
    }
    return new DoubleCheck<T>(delegate);
  }

  /**
   * Checks for re-entrant calls when evaluating the provider for this instance, and returns a new
   * {@link IllegalStateException} with a detailed message.
   */
  private static IllegalStateException reentrantCheck(Object expectedInstance, Object newInstance) {
    return new IllegalStateException(
        "Scoped provider was invoked recursively returning different results: "
            + expectedInstance
            + " & "
            + newInstance
            + ". This is likely due to a circular dependency.");
  }

  @Override
  @SuppressWarnings("unchecked")
  public T get() {
    // double-checked locking: only the first caller runs the factory
    Object result = instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          // synchronized is reentrant, so a factory that calls back into get() on this thread
          // reaches this block again instead of deadlocking.
          result = factory.get();
          if (instance != UNINITIALIZED) {
            // the factory re-entered get() and already stored an instance
            if (instance != result) {
              throw reentrantCheck(instance, result);
            }
          }
          // Set before factory is cleared, so no reader sees both an empty instance and a null
          // factory.
          instance = result;
          /* Null out the reference to the provider. We are never going to need it again, so we
           * can make it eligible for GC. */
          factory = null;
        }
      }
    }
    return (T) result;
  }
}
