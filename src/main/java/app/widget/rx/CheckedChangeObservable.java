package app.widget.rx;

import android.widget.CompoundButton;

import tn.f_2;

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
    public static f_2<Boolean> checkedChanges(CompoundButton view) {
        // A null view is rejected here, when the observable is built, not at subscription.
        Preconditions2.checkNotNull(view, "view == null");

        return f_2.r(new CheckedStateOnSubscribe(view));
    }

}
