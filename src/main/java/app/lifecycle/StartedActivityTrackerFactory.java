/*
 * Hands out one shared factory through a lazily loaded holder class, yet each get or newInstance
 * call builds a new, empty StartedActivityTracker.
 */
package app.lifecycle;

import dagger.internal.Factory;

public final class StartedActivityTrackerFactory implements Factory<StartedActivityTracker> {
  @Override
  public StartedActivityTracker get() {
    return newInstance();
  }

  public static StartedActivityTrackerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StartedActivityTracker newInstance() {
    return new StartedActivityTracker();
  }

  private static final class InstanceHolder {
    private static final StartedActivityTrackerFactory INSTANCE = new StartedActivityTrackerFactory();
  }
}
