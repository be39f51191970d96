/*
 * Touch listener that turns touches outside a dialog's content area into outside touches delivered
 * to the dialog. The content bounds come from offsetting the content view by the rectangle's left
 * and top, which are captured at construction. On platforms before API level P, the forwarded copy
 * is instead made a down event placed just beyond the window touch slop.
 */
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
    
    public DialogTouchListener(final Dialog dialog, final Rect rect) {
        this.dialog = dialog;
        this.left = rect.left;
        this.top = rect.top;
        // Read once at construction and used only for the position of the forwarded event on older
        // platforms.
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }
    
    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        // Assumes the touched view contains the android.R.id.content view; otherwise the next line
        // throws.
        final View content = view.findViewById(android.R.id.content);
        final int contentLeft = this.left + content.getLeft();
        final int contentTop = this.top + content.getTop();
        // Example: with rect.left 16 and a content left of 0, the content bounds start at x 16, so
        // a touch at x 10 counts as outside.
        if (!new RectF(contentLeft, contentTop, content.getWidth() + contentLeft, content.getHeight() + contentTop).contains(motionEvent.getX(), motionEvent.getY())) {
            // Touches outside the content area are forwarded to the dialog as outside touches.
            final MotionEvent outsideEvent = MotionEvent.obtain(motionEvent);
            // An ACTION_UP is rewritten to ACTION_OUTSIDE.
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                outsideEvent.setAction(MotionEvent.ACTION_OUTSIDE);
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                // Replaces any earlier action, including ACTION_OUTSIDE, and places the event one
                // pixel past the slop above and left of the origin.
                outsideEvent.setAction(MotionEvent.ACTION_DOWN);
                outsideEvent.setLocation((float)(-this.touchSlop - 1), (float)(-this.touchSlop - 1));
            }
            view.performClick();
            // Returns whatever the dialog's onTouchEvent reports for the forwarded copy.
            return this.dialog.onTouchEvent(outsideEvent);
        }
        // Touches inside the content return false, leaving them to the normal touch handling.
        return false;
    }
}
