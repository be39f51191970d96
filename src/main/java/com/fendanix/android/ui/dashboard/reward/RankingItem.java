/*
 * Turns one ranking-history entry into the values a history cell binds to: whether the period is
 * current, its name and description, its start date, a status icon and, for the current period
 * only, a pulsing animator. The icon depends on both the entry's status and its type.
 */
package com.fendanix.android.ui.dashboard.reward;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.fendanix.android.R;

import dates.CalendarDate;
import app.nortera.PanelApi;

public class RankingItem {

    public final boolean isCurrent;

    public final String label;

    public final CalendarDate score;

    public final String code;

    public Drawable icon;

    public ObjectAnimator animator;

    RankingItem(Context context, PanelApi.RankingHistoryEntry entry) {
        this.isCurrent = entry.status == PanelApi.PeriodStatus.CURRENT;
        this.label = entry.name;
        this.code = entry.description;

        this.icon = loadIcon(context, entry);
        this.animator = isCurrent ? createPulseAnimator() : null;
        // score holds the entry's start date; the history screen sorts a month's items by its day.
        this.score = entry.startDate;
    }

    /**
     * Builds an animator that shrinks a view to 40% of its size while fading it out over 1300 ms,
     * after a 1000 ms delay, then plays back and forth forever. It has no target, so callers must
     * call setTarget before start.
     */
    public static ObjectAnimator createPulseAnimator() {
        ObjectAnimator animator = new ObjectAnimator();
        animator.setValues(
                PropertyValuesHolder.ofFloat("scaleX", 1, 0.4f),
                PropertyValuesHolder.ofFloat("scaleY", 1, 0.4f),
                PropertyValuesHolder.ofFloat("alpha", 1, 0));
        animator.setDuration(1300);
        animator.setStartDelay(1000);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        return animator;
    }

    private Drawable loadIcon(Context context, PanelApi.RankingHistoryEntry e) {
        // A current period gets the current icon, whatever its type.
        if(e.status == PanelApi.PeriodStatus.CURRENT) return ContextCompat.getDrawable(context, R.drawable.ranking_status_current);

        // A null type throws NullPointerException from this switch.
        switch (e.type) {

            case UPGRADE:
                return ContextCompat.getDrawable(context, R.drawable.ranking_status_upgrade);
            case DOWNGRADE:
                return ContextCompat.getDrawable(context, R.drawable.ranking_status_downgrade);
            case CONSTANT:
                return ContextCompat.getDrawable(context, R.drawable.ranking_status_constant);
            case PENDING:
                // A pending type gets the pending icon only for past periods; any other status
                // gets no icon.
                return e.status == PanelApi.PeriodStatus.PAST ? ContextCompat.getDrawable(context, R.drawable.ranking_status_pending) : null;
        }
        return null;
    }
}
