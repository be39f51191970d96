package ui.recycler;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class RecyclerViewKt {
  public static final void attachSwipeTracking(final RecyclerView $this$attachSwipeTracking) {
    Intrinsics.checkNotNullParameter($this$attachSwipeTracking, "<this>");
    // The same listener is added as both item-touch and scroll listener, so its touch and
    // scroll-state callbacks share one recorded gesture.
    SwipeScrollListener listener = new SwipeScrollListener();
    $this$attachSwipeTracking.addOnItemTouchListener(listener);
    $this$attachSwipeTracking.addOnScrollListener(listener);
  }
  
  public static final void attachScrollGuard(final RecyclerView $this$attachScrollGuard) {
    Intrinsics.checkNotNullParameter($this$attachScrollGuard, "<this>");
    $this$attachScrollGuard.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
      @Override
      public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(e, "e");
        // Only a touch landing during a fling stops the scroll. Returning false never intercepts
        // the touch.
        if (e.getAction() == MotionEvent.ACTION_DOWN && rv.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING)
          rv.stopScroll(); 
        return false;
      }
    });
  }
}
