package app.widget.rx;

import android.widget.TextView;

import tn.f_2;

import util.Preconditions2;

/**
 * The interaction text view change
 */
public final class TextChangeObservable {

    /**
     * Create an observable which emits on {@link TextView} text change events.
     * <p>
     * @param view to observe.
     * @return A new observable of text view text changes.
     */
    public static f_2<CharSequence> textChanges(TextView view) {
        // A null view fails here, before any TextChangeOnSubscribe exists.
        Preconditions2.checkNotNull(view, "view == null");

        // Each subscriber adds its own watcher, so several can listen to one view at once.
        return f_2.r(new TextChangeOnSubscribe(view));
    }

}
