/*
 * Whenever the ViewPager selects a page, sets the tab at the same index to bold and resets every
 * other tab to the default typeface. Both custom tab views and the default tab layout are handled.
 */
package app.dashboard;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.fendanix.android.R;

/**
 * Change font when tab is selected
 */
public final class TabSelectionListener extends ViewPager.SimpleOnPageChangeListener {
    private final TabLayout tabLayout;

    public TabSelectionListener(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override public void onPageSelected(int position) {
        for (int j = 0; j < this.tabLayout.getTabCount(); j++) {
            TabLayout.Tab tab = this.tabLayout.getTabAt(j);
            LinearLayout tabView = tab.view;
            Typeface typeface;
            if (j == position) {
                typeface = Typeface.DEFAULT_BOLD;
            } else {
                typeface = Typeface.DEFAULT;
            }
            // Custom tabs, such as those inflated by DashboardPagerAdapter, keep the title in
            // R.id.text; a tab without that view is skipped.
            if (tab.getCustomView() != null) {
                TextView title = tabView.findViewById(R.id.text);
                if (title != null) {
                    title.setTypeface(typeface);
                }
            } else {
                // Default tab views are expected to hold the title at child index 1; anything
                // there that is not a TextView is left unchanged.
                View child = tabView.getChildAt(1);
                if (child instanceof TextView) {
                    ((TextView) child).setTypeface(typeface);
                }
            }
        }
    }
}
