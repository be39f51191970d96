/*
 * Runnable wrapper that runs its delegate only on the first run() call; later calls do nothing.
 */
package app.helpers;

public final class RunOnce implements Runnable {
    private final Runnable delegate;
    private boolean hasRun;

    public RunOnce(Runnable original) {
        delegate = original;
    }

    @Override
    public void run() {
        if (!hasRun) {
            // The flag is set before the delegate runs, so a delegate that throws is not run
            // again.
            hasRun = true;
            delegate.run();
        }
    }
}
