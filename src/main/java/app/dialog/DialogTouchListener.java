package app.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class DialogTouchListener implements View.OnTouchListener
{
    private final Dialog dialog;
    private final int left;
    private final int top;
    private final int touchSlop;
    
    /**
     * Only the rect's left and top are kept. They offset the content view's position to form its
     * hit box.
     */
    public DialogTouchListener(final Dialog dialog, final Rect rect) {
        this.dialog = dialog;
        this.left = rect.left;
        this.top = rect.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }
    
    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        final View viewById = view.findViewById(android.R.id.content);
        final int n = this.left + viewById.getLeft();
        final int n2 = this.top + viewById.getTop();
        // Touches inside the content bounds return false, so the view handles them normally.
        if (!new RectF(n, n2, viewById.getWidth() + n, viewById.getHeight() + n2).contains(motionEvent.getX(), motionEvent.getY())) {
            // Touches outside the content area are forwarded to the dialog as outside touches.
            final MotionEvent obtain = MotionEvent.obtain(motionEvent);
            // Action 1 is ACTION_UP; it is rewritten to 4, ACTION_OUTSIDE.
            if (motionEvent.getAction() == 1) {
                obtain.setAction(4);
            }
            // Below API 28 the copy becomes ACTION_DOWN placed one pixel past the negative touch
            // slop, which Dialog treats as a touch outside its window.
            if (Build.VERSION.SDK_INT < 28) {
                obtain.setAction(0);
                obtain.setLocation((float)(-this.touchSlop - 1), (float)(-this.touchSlop - 1));
            }
            view.performClick();
            return this.dialog.onTouchEvent(obtain);
        }
        return false;
    }
}
