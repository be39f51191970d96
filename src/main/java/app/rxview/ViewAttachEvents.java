package app.rxview;

import android.view.View;

import com.jakewharton.rxbinding.internal.Preconditions;

import rx.Observable;

public class ViewAttachEvents {

    /**
     * Creates an Observable that emits an item every time the view is detached from a window.
     */
    public static Observable<Void> attachEvents(View view) {
        Preconditions.checkNotNull(view, "view == null");
        // false selects detach events; true would emit on attach instead.
        return Observable.create(new ViewAttachOnSubscribe(view, false));
    }

}
