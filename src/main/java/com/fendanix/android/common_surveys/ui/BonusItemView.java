/*
 * Builds a card that inflates the dashboard bonus item layout into itself and fills its name and
 * image from the BonusItemView XML attributes. It also shows a lock overlay and a notification
 * badge on demand. The locked flag is read from XML at construction and can be changed later
 * through setIsLocked. Both paths go through updateLockOverlay, so the overlay matches the flag.
 */
package com.fendanix.android.common_surveys.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.fendanix.android.common_surveys.R;

public class BonusItemView extends CardView{


    private TextView notificationCountView;
    private View lockOverlay;
    private boolean locked;

    public BonusItemView(Context context) {
        this(context, null);
    }

    public BonusItemView(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public BonusItemView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);

        // Inflating with this card as the root attaches the layout's views to it, so the
        // findViewById calls below can find them and must run after this line.
        LayoutInflater.from(context).inflate(R.layout.dashboard_bonus_item, this);
        TextView nameView = (TextView) findViewById(R.id.name);
        ImageView imageView = (ImageView) findViewById(R.id.image);
        notificationCountView = (TextView) findViewById(R.id.notification_count);
        lockOverlay = findViewById(R.id.lock_overlay);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BonusItemView);
        String text = a.getString(R.styleable.BonusItemView_text);
        Drawable image = a.getDrawable(R.styleable.BonusItemView_image);
        locked = a.getBoolean(R.styleable.BonusItemView_isLocked, false);
        // The typed array is recycled only after all three values have been copied out of it.
        a.recycle();

        nameView.setText(text);
        imageView.setImageDrawable(image);
        updateLockOverlay();
    }

    public void setIsLocked(boolean locked){
        this.locked = locked;
        updateLockOverlay();
    }

    /**
     * A positive count shows the badge, and a non-exact count gets a plus, e.g. 12 with isExact
     * false reads "12+"; zero or a negative count hides the badge completely.
     */
    public void setNotificationCount(int count, boolean isExact){
        if (count > 0){
            notificationCountView.setVisibility(VISIBLE);
            String text = isExact ? String.valueOf(count) : count + "+";
            notificationCountView.setText(text);
        } else{
            notificationCountView.setVisibility(GONE);
        }
    }

    private void updateLockOverlay(){
        lockOverlay.setVisibility(locked ? VISIBLE : GONE);
    }
}
