package app.di6;

import javax.inject.Provider;

/**
 * Caches without a lock, so under contention the factory may run more than once and the last
 * stored value wins.
 */
public final class SingleCheck<T> implements Provider<T> {

  private static final Object UNINITIALIZED = new Object();

  private volatile Provider<T> factory;
  private volatile Object instance = UNINITIALIZED;

  private SingleCheck(Provider<T> factory) {
    this.factory = factory;
  }

  /** Returns a provider that caches the value from the given delegate provider. */
  public static <P extends Provider<T>, T> Provider<T> create(P delegate) {
    Preconditions2.requireNonNull(delegate);
    // A DoubleCheck already runs its factory only once, so wrapping it here would add nothing.
    if (delegate instanceof SingleCheck || delegate instanceof DoubleCheck) {
      return delegate;
    }
    return new SingleCheck<T>(delegate);
  }

  @Override
  @SuppressWarnings("unchecked")
  public T get() {
    Object item = instance;
    if (item == UNINITIALIZED) {
      // provider is volatile and might become null after the assignment to instance,
      // therefore this intermediate variable.
      Provider<T> provider = factory;
      if (provider == null) {
        // another thread already stored the instance and cleared the factory
        item = instance;
      } else {
        instance = item = provider.get();
        /* Null out the reference to the provider. We are never going to need it again, so we can
         * make it eligible for GC. */
        factory = null;
      }
    }
    return (T) item;
  }
}
