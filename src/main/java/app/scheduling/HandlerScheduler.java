/*
 * Runs RxJava actions on a given Looper's thread by posting them to an Android Handler. Each
 * createWorker call returns a new HandlerWorker, and all of them share the scheduler's one
 * Handler. Each scheduled action becomes a ScheduledAction runnable, posted as a Message tagged
 * with its worker. Unsubscribing a worker removes all of its tagged messages, while unsubscribing
 * a single ScheduledAction removes only that runnable.
 */
package app.scheduling;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import rx.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;

import rx.subscriptions.Subscriptions;

import rx.exceptions.OnErrorNotImplementedException;

import rx.Scheduler;
import rx.Subscription;

class HandlerScheduler extends Scheduler {
    private final Handler handler;

    HandlerScheduler(Looper looper) {
        this.handler = new Handler(looper);
    }

    @Override
    public Scheduler.Worker createWorker() {
        return new HandlerWorker(this.handler);
    }

    /**
     * Workers from one scheduler share its Handler, so cancelling a worker relies on the
     * per-worker message tag rather than clearing the whole handler.
     */
    static class HandlerWorker extends Scheduler.Worker {
        private final Handler handler;
        private final rx.android.plugins.RxAndroidSchedulersHook hook;
        private volatile boolean unsubscribed;

        HandlerWorker(Handler handler) {
            this.handler = handler;
            this.hook = rx.android.plugins.RxAndroidPlugins.getInstance().getSchedulersHook();
        }

        @Override
        public Subscription schedule(rx.functions.Action0 action, long delay, TimeUnit unit) {
            if (this.unsubscribed) {
                return Subscriptions.unsubscribed();
            }
            // The action first passes through the RxAndroid schedulers hook, and whatever the hook
            // returns is what runs.
            ScheduledAction scheduledAction = new ScheduledAction(this.hook.onSchedule(action), this.handler);
            Message message = Message.obtain(this.handler, scheduledAction);
            // Tag the message with this worker so unsubscribe() can remove all of its messages
            message.obj = this;
            // toMillis truncates, so a delay of 500 microseconds becomes 0. A zero delay still
            // queues the message for a later turn of the looper; it never runs inline.
            this.handler.sendMessageDelayed(message, unit.toMillis(delay));
            // If the flag was set while posting, this call removes its own runnable and returns an
            // already-unsubscribed subscription.
            if (!this.unsubscribed) {
                return scheduledAction;
            }
            this.handler.removeCallbacks(scheduledAction);
            return Subscriptions.unsubscribed();
        }

        @Override
        public void unsubscribe() {
            // The flag is set before removal, so a concurrent schedule() either sees the flag at its
            // second check or has its message removed here.
            this.unsubscribed = true;
            this.handler.removeCallbacksAndMessages(this);
        }

        @Override
        public Subscription schedule(rx.functions.Action0 action) {
            // Immediate scheduling is a zero-delay post, so it still waits its turn on the looper.
            return schedule(action, 0L, TimeUnit.MILLISECONDS);
        }

        @Override
        public boolean isUnsubscribed() {
            return this.unsubscribed;
        }
    }

    static final class ScheduledAction implements Runnable, Subscription {
        private final rx.functions.Action0 action;
        private final Handler handler;
        private volatile boolean unsubscribed;

        ScheduledAction(rx.functions.Action0 action, Handler handler) {
            this.action = action;
            this.handler = handler;
        }

        @Override
        public void run() {
            // Failures go to the RxJavaPlugins error handler and then to the current thread's uncaught-exception
            // handler, not to any subscriber.
            try {
                this.action.call();
            } catch (Throwable e) {
                IllegalStateException ex;
                // An error with no onError handler gets a message pointing to the missing handler.
                // Every other throwable gets the generic fatal message.
                if (e instanceof OnErrorNotImplementedException) {
                    ex = new IllegalStateException("Exception thrown on Scheduler.Worker thread. Add `onError` handling.", e);
                } else {
                    ex = new IllegalStateException("Fatal Exception thrown on Scheduler.Worker thread.", e);
                }
                RxJavaPlugins.getInstance().getErrorHandler().handleError(ex);
                Thread thread = Thread.currentThread();
                // After the plugin handler is told, the same wrapped exception goes to the
                // thread's uncaught-exception handler, so it is not swallowed.
                thread.getUncaughtExceptionHandler().uncaughtException(thread, ex);
            }
        }

        @Override
        public void unsubscribe() {
            this.unsubscribed = true;
            // Removes only this runnable from the shared handler. Other actions of the same worker
            // stay queued.
            this.handler.removeCallbacks(this);
        }

        @Override
        public boolean isUnsubscribed() {
            return this.unsubscribed;
        }
    }
}
