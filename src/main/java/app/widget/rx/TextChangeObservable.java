package app.widget.rx;

import android.widget.TextView;

import rx.Observable;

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
    public static Observable<CharSequence> textChanges(TextView view) {
        // A null view fails here, before any TextChangeOnSubscribe exists.
        Preconditions2.checkNotNull(view, "view == null");

        // Each subscriber adds its own watcher, so several can listen to one view at once.
        return Observable.create(new TextChangeOnSubscribe(view));
    }

}
