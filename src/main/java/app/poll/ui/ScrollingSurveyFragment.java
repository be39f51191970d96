/*
 * Adds a scroll step before submitting. The first Next press collapses the app bar and scrolls the
 * content to the bottom, and only a later press submits through the base class. After the scroll
 * view's global layout signal, CollapsingScrollEndObserver reports whether the end is reached.
 * Each report sets the content elevation to zero at the end, or to scroll_elevation otherwise, and
 * marks the end as seen. An optional scroll_down_button does the same collapse as the first Next
 * press.
 */
package app.poll.ui;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;

import com.trello.rxlifecycle.android.FragmentEvent;
import app.log.Log2;
import app.scroll.CollapsingScrollEndObserver;
import app.ui.ids.DimenRes;
import app.ui.ids.IdRes;

import app.util.ViewExtensionsKt;

import kotlin.Unit;

import rx.Observable;

import rx.functions.Action1;

public abstract class ScrollingSurveyFragment extends BaseSurveyFragment {

    private NestedScrollView scrollView;
    /**
     * Set to true by collapseAppBar or by reaching the end, and never set back to false in this
     * class; once true, Next submits.
     */
    private boolean hasCollapsed;
    /**
     * Looked up from the same app_bar id as the inherited appBarLayout.
     */
    private AppBarLayout appBarLayout2;

    public ScrollingSurveyFragment(int layoutId) {
        super(layoutId);
    }

    public ScrollingSurveyFragment() {
        this(0);
    }

    /**
     * Relies on onViewCreated having set both views; calling it earlier fails on null fields.
     */
    private void collapseAppBar() {
        hasCollapsed = true;

        AppBarLayout appBarLayout = this.appBarLayout2;
        appBarLayout.setExpanded(false);

        NestedScrollView scrollView = this.scrollView;
        scrollView.fullScroll(View.FOCUS_DOWN);
    }

    // The first press scrolls to the end of the content; later presses submit.
    @Override
    protected void onNextClicked() {
        if (!hasCollapsed) {
            collapseAppBar();
        } else {
            super.onNextClicked();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.scrollView = view.findViewById(IdRes.scroll_view);
        this.appBarLayout2 = view.findViewById(IdRes.app_bar);
        CollapsingScrollEndObserver scrollEndObserver = new CollapsingScrollEndObserver(scrollView, appBarLayout2);
        final int elevation = getResources().getDimensionPixelSize(DimenRes.scroll_elevation);
        // Scroll-end events are observed only after the global layout signal completes.
        Observable scrollEnd = ViewExtensionsKt.globalLayoutObservable(scrollView).andThen(scrollEndObserver.observe());
        Observable boundScrollEnd = bindLifecycleCompose(scrollEnd, FragmentEvent.DESTROY_VIEW);
        boundScrollEnd.subscribe(o -> {
            Boolean scrolledToEnd = (Boolean) o;
            ViewCompat.setElevation(contentContainer, scrolledToEnd ? 0.0f : elevation);
            // Once the end has been seen, the flag stays true even if the user scrolls back up.
            hasCollapsed = scrolledToEnd || hasCollapsed;
        }, (Action1<Throwable>) e -> Log2.warnThrowable(e));
        View scrollDownButton = view.findViewById(IdRes.scroll_down_button);
        if (scrollDownButton != null) {
            // Uses the project's single-click listener; the tap marks the step as collapsed, just
            // like the first Next press.
            ViewExtensionsKt.setOnSingleClickListener(scrollDownButton, it -> {
                collapseAppBar();
                return Unit.INSTANCE;
            });
        }
    }
}
