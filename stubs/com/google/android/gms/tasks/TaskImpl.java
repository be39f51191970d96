// Stand-in for Google Play services Tasks (com.google.android.gms:play-services-tasks), which is
// not rebuilt here:
// the one Task implementation; listeners run on the main thread unless an executor is given.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

final class TaskImpl<TResult> extends Task<TResult> {
    static final Executor MAIN_THREAD = new Executor() {
        @Override
        public void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    };

    private final Object lock = new Object();
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private boolean canceled;
    private TResult result;
    private Exception exception;

    /**
     * A null exception with canceled false counts as success, so setException(null) gives a
     * successful task with a null result here, while Play services rejects a null exception with
     * NullPointerException.
     */
    boolean complete(TResult result, Exception exception, boolean canceled) {
        List<Runnable> toRun;
        synchronized (lock) {
            if (complete) {
                return false;
            }
            this.complete = true;
            this.result = result;
            this.exception = exception;
            this.canceled = canceled;
            toRun = new ArrayList<>(pending);
            pending.clear();
            lock.notifyAll();
        }
        for (Runnable r : toRun) {
            r.run();
        }
        return true;
    }

    /** Blocks until the task completes. */
    void await() throws InterruptedException {
        synchronized (lock) {
            while (!complete) {
                lock.wait();
            }
        }
    }

    boolean await(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        synchronized (lock) {
            while (!complete) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    return false;
                }
                lock.wait(left);
            }
        }
        return true;
    }

    private Task<TResult> whenComplete(Executor executor, Runnable action) {
        Runnable dispatch = () -> executor.execute(action);
        boolean now;
        synchronized (lock) {
            now = complete;
            if (!now) {
                pending.add(dispatch);
            }
        }
        if (now) {
            dispatch.run();
        }
        return this;
    }

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    @Override
    public boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    @Override
    public TResult getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        return addOnCompleteListener(MAIN_THREAD, listener);
    }

    @Override
    public Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
        return whenComplete(executor, () -> listener.onComplete(this));
    }

    @Override
    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        return addOnSuccessListener(MAIN_THREAD, listener);
    }

    @Override
    public Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener) {
        return whenComplete(executor, () -> {
            if (isSuccessful()) {
                listener.onSuccess(result);
            }
        });
    }

    @Override
    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return addOnFailureListener(MAIN_THREAD, listener);
    }

    @Override
    public Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener) {
        return whenComplete(executor, () -> {
            if (exception != null) {
                listener.onFailure(exception);
            }
        });
    }

    @Override
    public Task<TResult> addOnCanceledListener(OnCanceledListener listener) {
        return whenComplete(MAIN_THREAD, () -> {
            if (canceled) {
                listener.onCanceled();
            }
        });
    }
}
