/*
 * Rx OnSubscribe that turns a View's attach-state callbacks into a stream of null items, emitting
 * on attach or on detach depending on attachEvent. Each subscription registers its own listener
 * and removes it when unsubscribed.
 */
package app.rxview;

import android.view.View;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;

/**
 * Emits an item every time the view is attached to a window (attachEvent true)
 * or detached from it (attachEvent false).
 */
final class ViewAttachOnSubscribe implements Observable.OnSubscribe<Void> {

    final View view;
    final boolean attachEvent;

    ViewAttachOnSubscribe(View view, boolean attachEvent) {
        this.view = view;
        this.attachEvent = attachEvent;
    }

    @Override
    public void call(final Subscriber<? super Void> subscriber) {
        // Throws unless called on the main thread, where View listeners must be added and removed.
        MainThreadSubscription.verifyMainThread();

        final View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {

            @Override
            public void onViewAttachedToWindow(View v) {
                // The isUnsubscribed check keeps callbacks that arrive after unsubscribing from
                // reaching the subscriber.
                if (attachEvent && !subscriber.isUnsubscribed()) {
                    subscriber.onNext(null);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (!attachEvent && !subscriber.isUnsubscribed()) {
                    subscriber.onNext(null);
                }
            }
        };

        // MainThreadSubscription runs onUnsubscribe on the main thread, so the listener is removed
        // there even when unsubscribe is called from another thread.
        subscriber.add(new MainThreadSubscription() {
            @Override
            protected void onUnsubscribe() {
                view.removeOnAttachStateChangeListener(listener);
            }
        });
        view.addOnAttachStateChangeListener(listener);
    }

}
