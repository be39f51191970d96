/*
 * Abstract data binding for the dashboard fragment layout. It holds typed references to the
 * header, the bonus section, three bonus cards and three bonus item views, two barriers, a
 * progress bar and the toolbar binding. A concrete subclass fills them through the protected
 * constructor. Callers get an instance through bind, which hands the view and the
 * dashboard_fragment layout id to ViewDataBinding.bind so the binding class registered for that
 * layout is used.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.fendanix.android.R;
import com.fendanix.android.common.surveys.ui.BonusItemView;

public abstract class DashboardFragmentBinding extends ViewDataBinding  {

    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final Button retryButton;
    @NonNull
    public final ConstraintLayout bonusLayout;
    @NonNull
    public final TextView bonusTitle;
    @NonNull
    public final TextView bonusSubtitle;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final Barrier barrier;
    /**
     * The CardBinding fields are binding objects rather than views, so their children are reached
     * through them; the BonusItemView fields further down are views.
     */
    @NonNull
    public final CardBinding firstBonusBinding;
    @NonNull
    public final CardBinding secondBonusBinding;
    @NonNull
    public final CardBinding thirdBonusBinding;
    @NonNull
    public final AbstractPagerBinding toolbar;
    @NonNull
    public final BonusItemView firstBonusView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final BonusItemView secondBonusView;
    @NonNull
    public final Barrier secondBarrier;
    @NonNull
    public final BonusItemView thirdBonusView;

    /**
     * Parameters map to fields in order, but several are renamed: title to titleText, text to
     * subtitleText, button to retryButton, bonusText to bonusSubtitle, firstBonus to
     * firstBonusBinding and firstBonusItem to firstBonusView, with the same pattern for the second
     * and third bonus.
     */
    protected DashboardFragmentBinding(Object _bindingComponent, View root, int localFieldCount, MaterialButton actionButton, ConstraintLayout headerLayout, TextView title, TextView text, Button button, ConstraintLayout bonusLayout, TextView bonusTitle, TextView bonusText, ConstraintLayout contentLayout, NestedScrollView scrollView, Barrier barrier, CardBinding firstBonus, CardBinding secondBonus, CardBinding thirdBonus, AbstractPagerBinding toolbar, BonusItemView firstBonusItem, ProgressBar progressBar, BonusItemView secondBonusItem, Barrier secondBarrier, BonusItemView thirdBonusItem) {
        super(_bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.headerLayout = headerLayout;
        this.titleText = title;
        this.subtitleText = text;
        this.retryButton = button;
        this.bonusLayout = bonusLayout;
        this.bonusTitle = bonusTitle;
        this.bonusSubtitle = bonusText;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.barrier = barrier;
        this.firstBonusBinding = firstBonus;
        this.secondBonusBinding = secondBonus;
        this.thirdBonusBinding = thirdBonus;
        this.toolbar = toolbar;
        this.firstBonusView = firstBonusItem;
        this.progressBar = progressBar;
        this.secondBonusView = secondBonusItem;
        this.secondBarrier = secondBarrier;
        this.thirdBonusView = thirdBonusItem;
    }

    @NonNull
    public static DashboardFragmentBinding bind(@NonNull View rootView) {
        // Uses the app-wide default component from DataBindingUtil, which is null when none has
        // been set.
        return DashboardFragmentBinding.bind(rootView, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DashboardFragmentBinding bind(@NonNull View rootView, @Nullable Object component) {
        // ViewDataBinding.bind creates the binding registered for dashboard_fragment; the cast
        // requires that class to extend this one, otherwise ClassCastException.
        return (DashboardFragmentBinding)ViewDataBinding.bind(component, rootView, R.layout.dashboard_fragment);
    }
}
