/*
 * Supplies the two dashboard pages to a ViewPager and fits a TabLayout with custom tab views that
 * show a title and a badge. setTabLayout must be called first: it inflates a custom view into
 * every tab and binds it. setBadgeVisible then rebinds those views through the stored TabLayout.
 */
package app.dashboard;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.dashboard2.DashboardFragment;
import app.util.UiExtensionsKt;
import app.util.ViewExtensionsKt;

import com.google.android.material.tabs.TabLayout;
import com.fendanix.android.R;
import com.fendanix.android.ui.dashboard.bonus.DashboardBonusFragment;

/**
 * Adapter for showing corresponding Dashboard Fragments
 */
public final class DashboardPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    public static final Companion Companion = new Companion();

    /**
     * Indexed by pager position; its length is the page count, and bindTabView indexes it by tab
     * position, so the TabLayout must not hold more tabs than there are entries.
     */
    private final int[] tabTitles = new int[]{
            R.string.dashboard_tab_home,
            R.string.dashboard_tab_more
    };
    private boolean badgeVisible;
    private TabLayout tabLayout;

    public DashboardPagerAdapter(FragmentManager fm) {
        // Behavior 0 is the BEHAVIOR_SET_USER_VISIBLE_HINT mode of FragmentPagerAdapter.
        super(fm, 0);
    }

    private void styleTabs(TabLayout layout) {
        for (int i = 0; i < layout.getTabCount(); i++) {
            TabLayout.Tab tab = layout.getTabAt(i);
            tab.setCustomView(ViewExtensionsKt.inflate(layout, R.layout.dashboard_custom_tab_layout, false));
        }
    }

    private void updateTabViews() {
        TabLayout tabLayout = this.tabLayout;

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = this.tabLayout.getTabAt(i);
            View customView = tab.getCustomView();
            // Relies on styleTabs having given each tab a custom view, because bindTabView looks
            // up children of that view.
            bindTabView(customView, i);
        }
    }

    private void bindTabView(View view, int position) {
        ViewExtensionsKt.beginTransition(view, null);
        ((TextView) view.findViewById(R.id.text)).setText(this.tabTitles[position]);

        // Only the second tab can show the badge: setBadgeVisible(true) shows it on tab 1 and
        // keeps it hidden on tab 0.
        boolean visible = position == 1 && this.badgeVisible;
        View badge = view.findViewById(R.id.badge);
        UiExtensionsKt.setVisible(badge, visible);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new DashboardFragment();
            case 1:
                return new DashboardBonusFragment();
            default:
                // Positions past 1 cannot occur while getCount returns 2.
                throw new IllegalArgumentException("Unknown position");
        }
    }

    @Override
    public int getCount() {
        return this.tabTitles.length;
    }

    public final void setBadgeVisible(boolean visible) {
        this.badgeVisible = visible;
        updateTabViews();
    }

    public final void setTabLayout(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
        styleTabs(tabLayout);
        updateTabViews();
    }

    public static final class Companion {
        private Companion() {}
    }
}
