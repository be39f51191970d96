/*
 * Handles an activity's options menu that contains a notifications item. It inflates the menu,
 * shows a count badge on the item's action view, and routes the toolbar item and the home button.
 * Subclasses decide what opening notifications does by implementing onMenuItemClick. updateBadge
 * needs the menu inflated first, and it also attaches the click and long-press listeners to the
 * action view.
 */
package app.helpers;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fendanix.android.R;
import app.util.ViewExtensionsKt;

public abstract class BaseMenuHandler {
    protected final Activity activity;

    public BaseMenuHandler(Activity activity) {
        this.activity = activity;
    }

    abstract protected void onMenuItemClick(Context context);

    public void inflateMenu(Menu menu) {
        activity.getMenuInflater().inflate(R.menu.notifications, menu);
    }

    public void updateBadge(Menu menu, int notifications) {
        // Get the notifications MenuItem
        MenuItem item = menu.findItem(R.id.notifications);
        if (item == null) {
            return;
        }
        View actionView = item.getActionView();
        if (actionView == null) {
            return;
        }
        TextView badge = actionView.findViewById(R.id.badge);
        if ((badge != null) && (notifications > 0)) {
            // Counts above 9 are capped in the text, so 12 shows as 9+ and 5 shows as 5.
            if (notifications > 9) {
                badge.setText("9+");
            } else {
                badge.setText(String.valueOf(notifications));
            }
            badge.setVisibility(View.VISIBLE);
        } else if ((badge != null) && (notifications == 0)) {
            // A count of zero hides the badge. Negative counts leave the badge's text and
            // visibility unchanged.
            badge.setVisibility(View.GONE);
        }
        // Taps on a custom action view go to the view itself rather than to onOptionsItemSelected.
        // This listener forwards them to onMenuItemClick and also adds a long-press tooltip.
        actionView.setOnClickListener(new TooltipListener(actionView, item.getTitle()) {
            @Override
            public void onClick(View view) {
                onMenuItemClick(view.getContext());
            }
        });
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up button finishes the activity after calling overrideActivityTransition; returning
        // true marks the item as handled.
        if (id == android.R.id.home) {
            ViewExtensionsKt.overrideActivityTransition(activity);
            activity.finish();
            return true;
        } else if (id == R.id.notifications) {
            onMenuItemClick(activity);

            return true;
        }
        return false;
    }

    /**
     * The constructor registers the listener for both click and long click on the view, so
     * creating one attaches it. Subclasses supply onClick.
     */
    private abstract static class TooltipListener implements View.OnClickListener, View.OnLongClickListener {
        private View view;
        private CharSequence title;

        TooltipListener(View view, CharSequence title) {
            this.view = view;
            this.title = title;
            view.setOnClickListener(this);
            this.view.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View v) {
            int[] screenPos = new int[2];
            Rect displayFrame = new Rect();
            view.getLocationOnScreen(screenPos);
            view.getWindowVisibleDisplayFrame(displayFrame);

            Context context = view.getContext();
            int width = view.getWidth();
            int height = view.getHeight();
            int midy = screenPos[1] + height / 2;
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;

            Toast cheatSheet = Toast.makeText(context, title, Toast.LENGTH_SHORT);
            // If the view's vertical centre lies above the visible frame's height, the toast is
            // placed top-end, offset from the right edge to sit under the view's centre and one
            // view height down. Otherwise it is centred at the bottom. Example: with a
            // 1080-pixel-wide screen and a view at x 980 that is 80 wide, x = 1080 - 980 - 40 =
            // 60.
            if (midy < displayFrame.height()) {
                int x = screenWidth - screenPos[0] - width / 2;
                cheatSheet.setGravity(Gravity.TOP | Gravity.END, x, height);
            } else {
                cheatSheet.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, height);
            }
            cheatSheet.show();
            return true;
        }
    }
}
