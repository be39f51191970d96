package app.widget.rx;

import android.widget.CompoundButton;

import rx.Observable;

import util.Preconditions2;

/**
 * The interaction on button.
 */
public final class CheckedChangeObservable {

    /**
     * Create an observable which emits on {@link CompoundButton} checked changes.
     * <p>
     *
     * @param view to observe checked changes of
     * @return An observable of checked changes on {@code view}.
     */
    public static Observable<Boolean> checkedChanges(CompoundButton view) {
        // A null view is rejected here, when the observable is built, not at subscription.
        Preconditions2.checkNotNull(view, "view == null");

        return Observable.create(new CheckedStateOnSubscribe(view));
    }

}
