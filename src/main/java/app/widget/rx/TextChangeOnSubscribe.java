/*
 * Backs an Observable<CharSequence> of a TextView's text. Each subscription adds its own
 * TextWatcher and emits the current text once; on unsubscribe that watcher is removed.
 */
package app.widget.rx;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import rx.Observable;
import rx.Subscriber;

final class TextChangeOnSubscribe implements Observable.OnSubscribe<CharSequence> {
    final TextView textView;

    TextChangeOnSubscribe(TextView textView) {
        this.textView = textView;
    }

    @Override public void call(final Subscriber<? super CharSequence> subscriber) {
        rx.android.MainThreadSubscription.verifyMainThread();

        final TextWatcher watcher = new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            // Only this callback forwards text. The unsubscribed check stops emissions that arrive
            // after cleanup.
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(s);
                }
            }
            @Override public void afterTextChanged(Editable s) {}
        };

        // addTextChangedListener adds the watcher instead of replacing existing ones, so several
        // subscriptions can watch the same view and each removes only its own watcher.
        textView.addTextChangedListener(watcher);

        subscriber.add(new rx.android.MainThreadSubscription() {
            @Override
            protected void onUnsubscribe() {
                textView.removeTextChangedListener(watcher);
            }
        });

        // Emit initial value.
        subscriber.onNext(textView.getText());
    }
}
