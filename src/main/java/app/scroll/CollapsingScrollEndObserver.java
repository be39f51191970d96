/*
 * Adds the app bar's position to ScrollEndObserver's end check. observe merges the base scroll
 * stream with a stream of app bar offset changes, and both recompute isAtEnd. distinctUntilChanged
 * passes on only real changes. appBarOffset holds the last offset and is shared by both streams.
 */
package app.scroll;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;

import rx.Emitter;
import rx.Observable;

/**
 * Like ScrollEndObserver, for a scroll view under a collapsing app bar: the end counts as reached
 * only once the app bar is collapsed too.
 */
public class CollapsingScrollEndObserver extends ScrollEndObserver {
    private final AppBarLayout appBarLayout;
    /**
     * 0 until the first offset callback, which reads as an expanded bar.
     */
    private int appBarOffset;

    public CollapsingScrollEndObserver(NestedScrollView scrollView, AppBarLayout appBarLayout) {
        super(scrollView);
        this.appBarLayout = appBarLayout;
    }

    @Override
    protected boolean isAtEnd() {
        // The offset is 0 when expanded and falls to minus the total range when collapsed. With
        // range 200 and offset -200, 200 >= 200 counts as collapsed.
        boolean collapsed = -appBarOffset >= appBarLayout.getTotalScrollRange();
        return collapsed && super.isAtEnd();
    }

    @Override
    public Observable<Boolean> observe() {
        Observable<Boolean> appBarChanges = Observable.<Boolean>create(emitter -> {
            AppBarLayout.OnOffsetChangedListener listener = (appBar, verticalOffset) -> {
                appBarOffset = verticalOffset;
                emitter.onNext(isAtEnd());
            };
            appBarLayout.addOnOffsetChangedListener(listener);
            emitter.setCancellation(() -> appBarLayout.removeOnOffsetChangedListener(listener));
        }, Emitter.BackpressureMode.LATEST);
        return Observable.merge(super.observe(), appBarChanges).distinctUntilChanged();
    }
}
