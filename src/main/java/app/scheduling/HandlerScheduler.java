package app.scheduling;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import go.f_2;

import java.util.concurrent.TimeUnit;

import ko.e_2;

import rx.exceptions.OnErrorNotImplementedException;

import tn.i_2;
import tn.m_2;

class HandlerScheduler extends i_2 {
    private final Handler handler;

    HandlerScheduler(Looper looper) {
        this.handler = new Handler(looper);
    }

    @Override
    public i_2.a_2 a() {
        return new HandlerWorker(this.handler);
    }

    static class HandlerWorker extends i_2.a_2 {
        private final Handler handler;
        private final vn.b_2 hook;
        private volatile boolean unsubscribed;

        HandlerWorker(Handler handler) {
            this.handler = handler;
            this.hook = vn.a_2.a().b();
        }

        @Override
        public m_2 c(yn.a_2 action, long delay, TimeUnit unit) {
            if (this.unsubscribed) {
                return e_2.c();
            }
            ScheduledAction scheduledAction = new ScheduledAction(this.hook.c(action), this.handler);
            Message message = Message.obtain(this.handler, scheduledAction);
            // Tag the message with this worker so unsubscribe() can remove all of its messages
            message.obj = this;
            this.handler.sendMessageDelayed(message, unit.toMillis(delay));
            // Check again after posting. unsubscribe() may have run on another thread after the
            // first check, and its removeCallbacksAndMessages would then have missed this message,
            // so it is removed here.
            if (!this.unsubscribed) {
                return scheduledAction;
            }
            this.handler.removeCallbacks(scheduledAction);
            return e_2.c();
        }

        @Override
        public void unsubscribe() {
            // The flag is set before removal, so a concurrent c() either sees the flag at its
            // second check or has its message removed here.
            this.unsubscribed = true;
            this.handler.removeCallbacksAndMessages(this);
        }

        @Override
        public m_2 b(yn.a_2 action) {
            // A delay of zero still goes through the handler queue, so the action never runs
            // inline, even on the looper's own thread.
            return c(action, 0L, TimeUnit.MILLISECONDS);
        }

        @Override
        public boolean isUnsubscribed() {
            return this.unsubscribed;
        }
    }

    static final class ScheduledAction implements Runnable, m_2 {
        private final yn.a_2 action;
        private final Handler handler;
        private volatile boolean unsubscribed;

        ScheduledAction(yn.a_2 action, Handler handler) {
            this.action = action;
            this.handler = handler;
        }

        @Override
        public void run() {
            // Failures go to f_2.c().b().a() and then to the current thread's uncaught-exception
            // handler, not to any subscriber.
            try {
                this.action.call();
            } catch (Throwable e) {
                IllegalStateException ex;
                if (e instanceof OnErrorNotImplementedException) {
                    ex = new IllegalStateException("Exception thrown on Scheduler.Worker thread. Add `onError` handling.", e);
                } else {
                    ex = new IllegalStateException("Fatal Exception thrown on Scheduler.Worker thread.", e);
                }
                f_2.c().b().a(ex);
                Thread thread = Thread.currentThread();
                thread.getUncaughtExceptionHandler().uncaughtException(thread, ex);
            }
        }

        @Override
        public void unsubscribe() {
            this.unsubscribed = true;
            // Removes only a post that is still pending; a run already in progress continues.
            this.handler.removeCallbacks(this);
        }

        @Override
        public boolean isUnsubscribed() {
            return this.unsubscribed;
        }
    }
}
