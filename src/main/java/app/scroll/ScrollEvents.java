/*
 * Same end-of-content rule as CollapsingScrollEndObserver, but for a RecyclerView. endReached
 * emits isAtEnd at subscription, then again on each list scroll and each app bar offset change,
 * with repeats dropped. Both listeners feed the same check through appBarOffset. Unsubscribing
 * removes both listeners.
 */
package app.scroll;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import rx.Emitter;
import rx.Observable;

/**
 * Scroll events of a list under a collapsing app bar.
 */
public class ScrollEvents {
    private final RecyclerView recyclerView;
    private final AppBarLayout appBarLayout;
    /**
     * Written only by the offset listener; until then it is 0, read as expanded.
     */
    private int appBarOffset;

    public ScrollEvents(RecyclerView recyclerView, AppBarLayout appBarLayout) {
        this.recyclerView = recyclerView;
        this.appBarLayout = appBarLayout;
    }

    private boolean isAtEnd() {
        boolean collapsed = -appBarOffset >= appBarLayout.getTotalScrollRange();
        // canScrollVertically(1) is false when nothing more lies below: the last item is fully
        // shown, or the list fits.
        return collapsed && !recyclerView.canScrollVertically(1);
    }

    /**
     * True once the list shows its last item with the app bar collapsed; the current state comes
     * first, then each change.
     */
    public Observable<Boolean> endReached() {
        return Observable.<Boolean>create(emitter -> {
            // Computed before any listener is added, so a subscriber gets the current state at
            // once.
            emitter.onNext(isAtEnd());
            RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                    emitter.onNext(isAtEnd());
                }
            };
            AppBarLayout.OnOffsetChangedListener offsetListener = (appBar, verticalOffset) -> {
                appBarOffset = verticalOffset;
                emitter.onNext(isAtEnd());
            };
            recyclerView.addOnScrollListener(scrollListener);
            appBarLayout.addOnOffsetChangedListener(offsetListener);
            emitter.setCancellation(() -> {
                recyclerView.removeOnScrollListener(scrollListener);
                appBarLayout.removeOnOffsetChangedListener(offsetListener);
            });
        }, Emitter.BackpressureMode.LATEST).distinctUntilChanged();
    }
}
