/*
 * Menu handler whose notifications item opens the notifications screen through
 * NotificationsActivity.startNotifications, using the context that BaseMenuHandler passes in.
 */
package app.helpers;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.fendanix.android.ui.notification.NotificationsActivity;

public final class NotificationsMenuHandler extends BaseMenuHandler {

    public NotificationsMenuHandler(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    protected void onMenuItemClick(Context context) {
        NotificationsActivity.startNotifications(context);
    }


}
