/*
 * Coordinator behaviour for a hint layout that reacts to an app bar, a RecyclerView or a
 * NestedScrollView in the same CoordinatorLayout. App bar movement shifts the hint vertically in
 * proportion to how far the bar has moved, by up to the hint's height plus its bottom margin. The
 * first change of a scrolling view decides once whether the hint is worth showing. If the content
 * does not fit, the hint drops in with a bounce, waits, fades out and is hidden; otherwise it is
 * hidden at once.
 */
package com.fendanix.android.common_surveys.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import app.util.ViewExtensionsKt;

public class HintBehaviour extends CoordinatorLayout.Behavior<LinearLayout>{

    /**
     * Set by the first scrolling-view update, after which later updates never run the hint check
     * or animation again for this instance.
     */
    private boolean dismissed;

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, LinearLayout child, View dependency) {
        return dependsOnView(parent, child, dependency);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, LinearLayout child, View dependency) {
        return updateHintPosition(parent, child, dependency);
    }

    public HintBehaviour(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean dependsOnView(CoordinatorLayout parent, LinearLayout child, View dependency) {
        return dependency instanceof AppBarLayout || dependency instanceof RecyclerView
                || dependency instanceof NestedScrollView;
    }

    public boolean updateHintPosition(CoordinatorLayout parent, LinearLayout child, View dependency) {

        if (dependency instanceof AppBarLayout){
            final int marginBottom = ((CoordinatorLayout.LayoutParams) child.getLayoutParams())
                    .bottomMargin;
            // With the bar at y -50 of height 100 and a 40px hint with an 8px margin, offset =
            // -(48) * (-0.5) = 24, so the hint moves down 24px; a fully scrolled-off bar moves it
            // by its whole height plus margin.
            float offset = -(child.getHeight() + marginBottom) * (dependency.getY() / dependency.getHeight());
            child.setTranslationY(offset);

        } else{

            if (!dismissed){

                if (dependency instanceof RecyclerView){
                    displayHint(child, overflowsRecyclerView(parent, (RecyclerView) dependency));
                } else if (dependency instanceof NestedScrollView){
                    displayHint(child, overflowsScrollView(parent, (NestedScrollView) dependency));
                }
            }
        }

        return true;
    }

    private void displayHint(View hintView, boolean isVisible) {
        // The decision is marked as made before branching, so a hint that is hidden straight away
        // also stops any further checks.
        dismissed = true;
        if (isVisible){
            animateIn(hintView);
        }
        else{
            hintView.setVisibility(View.GONE);
        }
    }

    private void animateIn(final View hintView) {
        hintView.setTranslationY(ViewExtensionsKt.dpToPx(-30));
        hintView.setAlpha(1f);
        hintView.setVisibility(View.VISIBLE);

        // The hint starts 30dp above its place, fully opaque; after 0.5s it bounces down for 1s,
        // and the end action chains the fade-out.
        ViewCompat.animate(hintView)
                .translationY(0.0F)
                .setStartDelay(500)
                .setDuration(1000)
                .setInterpolator(new BounceInterpolator())
                .withEndAction(() -> animateOut(hintView));
    }

    private static void animateOut(final View hintView) {
        ViewCompat.animate(hintView).alpha(0.0F)
                .setStartDelay(1500)
                .setDuration(300)
                .setInterpolator(new LinearInterpolator())
                .withEndAction(() -> hideView(hintView));
    }

    private static void hideView(View hintView) {
        hintView.setVisibility(View.GONE);
    }


    private static boolean overflowsScrollView(View parent, NestedScrollView view){

        View child = view.getChildAt(0);
        if (child != null) {
            int scrollViewHeight = view.getHeight();
            int contentViewHeight = child.getHeight() + view.getPaddingTop() + view.getPaddingBottom();

            // Overflow means the scroll view reaches below the coordinator, or its first child
            // plus vertical padding is taller than it; with no child the hint is not shown.
            return view.getBottom() > parent.getBottom() || contentViewHeight > scrollViewHeight;
        }
        return false;
    }

    private static boolean overflowsRecyclerView(View parent, RecyclerView view){
        int scrollViewHeight = view.getHeight();
        // The scroll range is compared against the view's own height, alongside the same
        // bottom-edge check used for scroll views.
        int contentViewHeight = view.computeVerticalScrollRange();
        return view.getBottom() > parent.getBottom() || contentViewHeight > scrollViewHeight;
    }

}
