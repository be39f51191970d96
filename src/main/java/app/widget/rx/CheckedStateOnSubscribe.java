/*
 * Backs an Observable<Boolean> of a CompoundButton's checked state. On subscribe it installs a
 * listener and emits the current state once; on unsubscribe it removes the listener.
 */
package app.widget.rx;

import android.widget.CompoundButton;

import rx.Observable;
import rx.Subscriber;

final class CheckedStateOnSubscribe implements Observable.OnSubscribe<Boolean> {
    final CompoundButton button;

    public CheckedStateOnSubscribe(CompoundButton button) {
        this.button = button;
    }

    @Override public void call(final Subscriber<? super Boolean> subscriber) {
        // Throws if called off the main thread, because the listener is set on a view.
        rx.android.MainThreadSubscription.verifyMainThread();

        // setOnCheckedChangeListener replaces the button's single listener, so only the latest
        // subscriber receives changes.
        button.setOnCheckedChangeListener((button1, checked) -> emitChecked(subscriber, button1, checked));

        subscriber.add(new rx.android.MainThreadSubscription() {
            @Override
            protected void onUnsubscribe() {
                button.setOnCheckedChangeListener(null);
            }
        });

        // Emit initial value.
        subscriber.onNext(button.isChecked());
    }

    private static void emitChecked(Subscriber<? super Boolean> subscriber, CompoundButton view, boolean isChecked) {
        if (!subscriber.isUnsubscribed()) {
            subscriber.onNext(isChecked);
        }
    }
}
