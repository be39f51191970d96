package app.scroll;

import androidx.core.widget.NestedScrollView;

import rx.Emitter;
import rx.Observable;

/**
 * Tells whether a scroll view shows the end of its content: true at the bottom, or when the content
 * fits without scrolling. The current state comes first, then each change.
 */
public class ScrollEndObserver {
    private final NestedScrollView scrollView;

    public ScrollEndObserver(NestedScrollView scrollView) {
        this.scrollView = scrollView;
    }

    protected boolean isAtEnd() {
        return !scrollView.canScrollVertically(1);
    }

    public Observable<Boolean> observe() {
        return Observable.<Boolean>create(emitter -> {
            emitter.onNext(isAtEnd());
            scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener)
                    (v, scrollX, scrollY, oldScrollX, oldScrollY) -> emitter.onNext(isAtEnd()));
            emitter.setCancellation(() -> scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) null));
        }, Emitter.BackpressureMode.LATEST).distinctUntilChanged();
    }
}
