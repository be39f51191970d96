/*
 * Adapts a list of Notification2 items to rows. Each row shows the message, a relative creation
 * time, a background colour chosen by read status and an icon chosen by type, and taps go to the
 * NotificationClickListener given at construction. Item ids come from notificationId, so rows keep
 * a stable identity across full refreshes.
 */
package app.notifications;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.util.ViewExtensionsKt;

import cashback.NotificationsApi.Notification2;
import cashback.NotificationsApi.NotificationStatus;
import cashback.NotificationsApi.NotificationType;

import com.fendanix.android.R;

import common.BaseListAdapter;
import common.BaseViewHolder;

import dates.DateHelper;

public class NotificationsAdapter extends BaseListAdapter<Notification2, BaseViewHolder<Notification2>> {

    private final NotificationClickListener listener;

    public NotificationsAdapter(NotificationClickListener listener) {
        super(null);
        this.listener = listener;
        // Set in the constructor because RecyclerView refuses to change this flag once the adapter
        // has observers, that is, once it is attached.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        // The adapter position is mapped through getItemIndex before items is indexed. Each
        // notificationId must be unique for stable ids to hold.
        return items.get(getItemIndex(position)).notificationId;
    }


    @Override
    protected BaseViewHolder<Notification2> createViewHolder(ViewGroup parent) {
        View view = ViewExtensionsKt.inflate(parent, R.layout.alerts_notificationlist_item, false);
        return new NotificationViewHolder(view);
    }

    public interface NotificationClickListener {
        void onNotificationClick(Notification2 notification);
    }

    class NotificationViewHolder extends BaseViewHolder<Notification2> {

        TextView messageView;
        ImageView badgeView;
        TextView timeView;
        View rootView;

        public NotificationViewHolder(View itemView) {
            super(itemView);
            messageView = itemView.findViewById(R.id.message);
            badgeView = itemView.findViewById(R.id.badge);
            timeView = itemView.findViewById(R.id.time);
            rootView = itemView.findViewById(R.id.root_frame);
        }

        private int iconFor(Notification2 notification) {
            // Checked first because a switch on a null enum throws NullPointerException; a null
            // type gets the round logo.
            if (notification.type == null) {
                return R.drawable.fendanix_logo_round;
            }

            // Only RECEIPT, CASHOUT and SHOOT have their own icons; ZENDESK, SURVEY and any other
            // type fall back to the logo.
            switch (notification.type) {
                case RECEIPT:
                    return R.drawable.notificons_receipt;
                case CASHOUT:
                    return R.drawable.notificons_cashout;
                case SHOOT:
                    return R.drawable.notificons_shoot;
                case ZENDESK:
                case SURVEY:
                default:
                    return R.drawable.fendanix_logo_round;
            }
        }

        @Override
        public void bind(Notification2 item, int i) {
            Context context = itemView.getContext();
            messageView.setText(item.message);
            timeView.setText(DateHelper.getRelativeDateTimeString(context, item.createdAt));

            // Any status other than READ, including null, gets the unread background.
            boolean isRead = item.status == NotificationStatus.READ;
            int color = isRead ? R.color.background_read_notification : R.color.background_unread_notification;
            rootView.setBackgroundColor(ContextCompat.getColor(context, color));
            badgeView.setImageResource(iconFor(item));
            itemView.setOnClickListener(v -> onItemClicked(item, v));

            NotificationType type = item.type;
            // setOnClickListener above marks the view clickable, so this call must come after it.
            // For SHOOT or a null type it resets clickable to false and taps are not delivered,
            // while RECEIPT, CASHOUT, ZENDESK and SURVEY rows stay tappable.
            boolean clickable = type == NotificationType.RECEIPT
                    || type == NotificationType.CASHOUT
                    || type == NotificationType.ZENDESK
                    || type == NotificationType.SURVEY;
            itemView.setClickable(clickable);
        }

        private void onItemClicked(Notification2 item, View view) {
            listener.onNotificationClick(item);
        }
    }
}
