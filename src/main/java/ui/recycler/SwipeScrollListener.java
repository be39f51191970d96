package ui.recycler;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Records where the tracked pointer started and how far it has moved. When a drag begins, it uses
 * those deltas to decide whether to stop the scroll. It never intercepts touches.
 */
final class SwipeScrollListener extends RecyclerView.OnScrollListener implements RecyclerView.OnItemTouchListener {
    private int deltaX;
    private int deltaY;
    private int pointerId = -1;
    private int scrollState;
    private int startX;
    private int startY;

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(e, "e");
        int action = e.getActionMasked();
        // Any action other than DOWN, MOVE and POINTER_DOWN leaves the state unchanged.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_MOVE) {
                if (action == MotionEvent.ACTION_POINTER_DOWN) {
                    int actionIndex = e.getActionIndex();
                    // A newly added finger becomes the tracked pointer and resets the start point.
                    this.pointerId = e.getPointerId(actionIndex);
                    // Adding 0.5 and then truncating rounds non-negative coordinates: 12.5 gives
                    // 13 and 12.4 gives 12.
                    this.startX = (int) (e.getX(actionIndex) + 0.5f);
                    this.startY = (int) (e.getY(actionIndex) + 0.5f);
                }
            } else {
                int index = e.findPointerIndex(this.pointerId);
                // The index is negative once the tracked pointer is gone. Deltas stop updating
                // while dragging, keeping the values seen when the drag began.
                if (index >= 0 && this.scrollState != RecyclerView.SCROLL_STATE_DRAGGING) {
                    int x = (int) (e.getX(index) + 0.5f);
                    int y = (int) (e.getY(index) + 0.5f);
                    this.deltaX = x - this.startX;
                    this.deltaY = y - this.startY;
                }
            }
        } else {
            this.pointerId = e.getPointerId(0);
            this.startX = (int) (e.getX() + 0.5f);
            this.startY = (int) (e.getY() + 0.5f);
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(e, "e");
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        int previousState = this.scrollState;
        this.scrollState = newState;
        // Only the idle-to-dragging transition is checked, and only when exactly one of the two
        // axis flags is true.
        if (previousState == RecyclerView.SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null) {
                boolean canScrollHorizontally = layoutManager.canScrollHorizontally();
                boolean canScrollVertically = layoutManager.canScrollVertically();
                if (canScrollHorizontally != canScrollVertically) {
                    // The scroll is stopped when the larger delta lies across the scrolling axis.
                    // For example, deltaY 30 and deltaX 10 on a list that only scrolls
                    // horizontally stops it, while equal magnitudes stop nothing.
                    if (canScrollHorizontally && Math.abs(this.deltaY) > Math.abs(this.deltaX)) {
                        recyclerView.stopScroll();
                    }
                    if (canScrollVertically && Math.abs(this.deltaX) > Math.abs(this.deltaY)) {
                        recyclerView.stopScroll();
                    }
                }
            }
        }
    }
}
