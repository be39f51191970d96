/*
 * A text view that redraws a subclass-supplied string for a reference time on a main-thread
 * handler until the current time passes that time. Setting a reference time, attaching, or
 * becoming visible starts the update loop; detaching, hiding or clearing stops it. When the time
 * is passed the loop stops, completion is recorded and the listener is told. The reference time
 * survives state save and restore, but the loop restarts only through attach, visibility or a new
 * reference time.
 */
package com.fendanix.android.ui.widget.relativetimetextview;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public abstract class AbstractRelativeTimeTextView extends AppCompatTextView {

    public interface CompleteListener {
        void onCompleted();
    }

    private final Handler handler;
    private final UpdateRunnable updateTask;
    private boolean scheduled;
    /**
     * Milliseconds compared with System.currentTimeMillis; -1 means no reference time is set.
     */
    protected long referenceTime;
    /**
     * Delay between redraws; setRefreshFrequency keeps it at 1000 ms or more.
     */
    private long refreshIntervalMs;
    /**
     * Keeps scheduleUpdates from firing the listener again for an already finished reference time;
     * setReferenceTime resets it.
     */
    private boolean completed;
    private CompleteListener completeListener;

    public AbstractRelativeTimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.handler = new Handler(Looper.getMainLooper());
        this.updateTask = new UpdateRunnable();
        this.scheduled = false;
        this.referenceTime = -1;
        this.refreshIntervalMs = 1000;
        this.completed = false;
    }

    private void finish() {
        cancelUpdates();
        completed = true;
        notifyComplete();
    }

    private void notifyComplete() {
        if(completeListener != null) {
            completeListener.onCompleted();
        }
    }

    private void scheduleUpdates() {
        if (!hasReferenceTime()) return;
        // An already passed reference time finishes at most once and never starts the loop.
        if (isReferenceTimeReached()) {
            if (!completed)
                finish();
            return;
        }

        // Cancelling first keeps a second post from running two loops at once; posting without
        // delay draws immediately.
        cancelUpdates();
        handler.post(updateTask);
        scheduled = true;
    }

    public void clearReferenceTime() {
        referenceTime = -1;
        cancelUpdates();
    }

    protected void cancelUpdates() {
        if (scheduled) {
            // Clears every callback on this view's own handler, which only ever receives the
            // update task.
            handler.removeCallbacksAndMessages(null);
            scheduled = false;
        }
    }

    protected void updateText() {
        if (!hasReferenceTime()) return;
        setText(getRelativeTimeDisplayString());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleUpdates();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelUpdates();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Expects the Bundle built by onSaveInstanceState and unwraps the parent state from it.
        Bundle savedState = (Bundle) state;

        this.referenceTime = savedState.getLong("referenceTime");
        super.onRestoreInstanceState(savedState.getParcelable("instanceState"));
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable instanceState = super.onSaveInstanceState();
        Bundle state = new Bundle();

        state.putParcelable("instanceState", instanceState);
        state.putLong("referenceTime", referenceTime);

        return state;
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // Only the reported visibility is checked, so the loop also stops and restarts when an
        // ancestor is hidden or shown.
        if (visibility == GONE || visibility == INVISIBLE) {
            cancelUpdates();
        } else {
            scheduleUpdates();
        }
    }

    protected abstract CharSequence getRelativeTimeDisplayString();

    protected boolean isReferenceTimeReached() {
        // Strictly greater, so at exactly the reference time the loop still runs one more time.
        return System.currentTimeMillis() > referenceTime;
    }

    public boolean hasReferenceTime() {
        return referenceTime != -1;
    }

    public void setReferenceTime(long referenceTime) {
        this.completed = false;
        this.referenceTime = referenceTime;
        // If the time is already past, scheduleUpdates finishes and notifies first, and updateText
        // still draws the text once.
        scheduleUpdates();
        updateText();
    }

    public void setCompleteListener(CompleteListener completeListener) {
        this.completeListener = completeListener;
    }

    public void setRefreshFrequency(long refreshFreq) {
        // For example 250 becomes 1000; the new interval applies from the next repost.
        this.refreshIntervalMs = Math.max(1000, refreshFreq);
    }

    private class UpdateRunnable implements Runnable {
        @Override
        public void run() {
            // Each run draws, then either finishes, which cancels and notifies, or posts itself
            // again after the interval.
            updateText();
            if (isReferenceTimeReached()) {
                finish();
            } else {
                handler.postDelayed(this, refreshIntervalMs);
            }
        }
    }
}
