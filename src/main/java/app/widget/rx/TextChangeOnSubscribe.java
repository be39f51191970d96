package app.widget.rx;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import tn.f_2;
import tn.l_2;

final class TextChangeOnSubscribe implements f_2.a_2<CharSequence> {
    final TextView textView;

    TextChangeOnSubscribe(TextView textView) {
        this.textView = textView;
    }

    @Override public void call(final l_2<? super CharSequence> subscriber) {
        un.a_2.b();

        // Kept in a final local so the cleanup removes this exact watcher and leaves other
        // watchers on the view in place.
        final TextWatcher watcher = new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Edits that arrive while the subscriber reports itself unsubscribed are dropped.
                if (!subscriber.isUnsubscribed()) {
                    subscriber.c(s);
                }
            }
            @Override public void afterTextChanged(Editable s) {}
        };

        textView.addTextChangedListener(watcher);

        subscriber.b(new un.a_2() {
            @Override
            protected void a() {
                textView.removeTextChangedListener(watcher);
            }
        });

        // Emit initial value.
        subscriber.c(textView.getText());
    }
}
