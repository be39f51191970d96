/*
 * Shows ranking history as one pager page per calendar month, each page a row of equal-width
 * cells, one per period entry. onCreate subscribes to the repository's history stream. A
 * successful result is reversed, grouped by a year-and-month key, turned into RankingItems sorted
 * by day within each month, sorted by month and handed to MonthPagerAdapter. The pager then opens
 * on the last page that holds a current period.
 */
package com.fendanix.android.ui.dashboard.reward;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.fendanix.android.R;
import com.fendanix.android.analytics.AnalyticsTracker;
import com.fendanix.android.app.App;

import app.ui.base.BaseActivity;
import app.databinding.RewardItemBinding;
import app.databinding.TabsPagerBinding;
import rx.observables.GroupedObservable;
import errors.DefaultErrorHandler;
import app.helpers.ToolbarController;
import androidx.transition.TransitionManager;
import app.log.Log2;
import app.result.Resource;
import app.nortera.PanelApi;
import app.nortera.PanelRepository;
import rx.Observable;
import app.support.zendesk.HelpCenterSection;
import app.support.zendesk.ZendeskHelper;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class RankingsHistoryActivity extends BaseActivity {

    private TabsPagerBinding binding;

    @Inject
    PanelRepository rankingsRepository;

    @Inject
    ZendeskHelper analyticsNavigator;

    private MonthPagerAdapter pagerAdapter;

    /**
     * Holds pages as pairs of a month key and that month's items; page order is the order of the
     * list given to setPeriods.
     */
    private static class MonthPagerAdapter extends PagerAdapter {

        private final List<Pair<Integer, List<RankingItem>>> periods = new ArrayList<>();

        private final List<String> monthNames = Arrays.asList(new DateFormatSymbols().getMonths());

        public void setPeriods(List<Pair<Integer, List<RankingItem>>> list) {
            periods.clear();
            periods.addAll(list);
            notifyDataSetChanged();
        }

        /**
         * Builds the page view, adds it to the container and returns the view itself as the page
         * key, which isViewFromObject compares by identity and destroyItem removes.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Context context = container.getContext();
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.HORIZONTAL);

            Pair<Integer,List<RankingItem>> period = periods.get(position);
            for(RankingItem rankingItem : period.second) {
                RewardItemBinding itemBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(context),
                        R.layout.rankings_history_evaluation_period_item,
                        root, false);
                itemBinding.setReward(rankingItem);
                // Zero width with weight 1 splits the row evenly among the month's items.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.weight = 1;
                root.addView(itemBinding.getRoot(), params);
            }

            container.addView(root);
            return root;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }

        @Override
        public int getCount() {
            return periods.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }


        @Override
        public CharSequence getPageTitle(int position) {
            // The key is year * 12 + month, so key % 12 gives back the month value used as the
            // name index; key 123 yields index 3.
            return monthNames.get((periods.get(position).first % 12));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsTracker.trackLevelStatusOpen();

        App.presenterFor(this).inject(this);

        binding = DataBindingUtil.setContentView(this, R.layout.rankings_history_activity);

        ToolbarController toolbarController = new ToolbarController(this);
        toolbarController.setupToolbar();

        pagerAdapter = new MonthPagerAdapter();
        rankingsRepository.observeRankingHistory()
                .compose(bindToLifecycle())
                .compose(DefaultErrorHandler.progressTransformer(toolbarController))
                .subscribe(this::handleData,
                        this::handleError);

        binding.button.setOnClickListener(this::onLearnMoreClick);
        // The header icon gets its own pulse animator and is set as its target here, because
        // createPulseAnimator returns one without a target.
        ObjectAnimator animator = RankingItem.createPulseAnimator();
        animator.setTarget(binding.iconView);
        animator.start();
    }

    private void onLearnMoreClick(View v) {
        AnalyticsTracker.trackLevelStatusPage(AnalyticsTracker.ScreenDestination.LEARN_MORE);
        analyticsNavigator.showArticle(this, HelpCenterSection.RANKING);
    }

    private void handleData(Resource<List<PanelApi.RankingHistoryEntry>> result) {
        if(result.isSuccess()) {
            showHistory(result.getData());
        } else {
            handleError(result.getError());
        }
    }

    private void showHistory(List<PanelApi.RankingHistoryEntry> data) {
        // Reverses the received list in place before grouping, which sets the order in which
        // entries reach each month's group.
        Collections.reverse(data);

        // One page per month, sorted by month; items of a month sorted by day.
        List<Pair<Integer, List<RankingItem>>> periods = (List) Observable.from(data)
                .groupBy(RankingsHistoryActivity::extractMonthKey)
                .flatMap(this::buildPeriodStream)
                .toSortedList(RankingsHistoryActivity::compareMonths)
                .toBlocking().first();

        ViewGroup root = (ViewGroup) binding.getRoot();
        TransitionManager.beginDelayedTransition(root);

        binding.container.setVisibility(View.VISIBLE);
        // The data is set before the adapter is attached and the tab strip is linked, so the tabs
        // read the new page count and titles.
        pagerAdapter.setPeriods(periods);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setViewPager(binding.viewPager);

        int position = findCurrentPage(periods);
        binding.viewPager.setCurrentItem(position);
    }

    private static Integer extractMonthKey(PanelApi.RankingHistoryEntry e) {
        // Joins year and month into one number that grows with time, so keys sort in order and the
        // same month in different years gets different keys; year 10, month 3 gives 10 * 12 + 3 =
        // 123.
        return e.startDate.getYear() * 12 + e.startDate.getMonth();
    }

    /**
     * Turns one month's group into a single pair of its key and its items sorted by day;
     * toSortedList waits for the group to complete, so each month emits once.
     */
    private Observable<Pair> buildPeriodStream(GroupedObservable<Integer, PanelApi.RankingHistoryEntry> monthStream) {
        return monthStream.map(this::toPeriodItem)
                .toSortedList(RankingsHistoryActivity::compareScores)
                .map(items -> pairWithMonth(monthStream, items));
    }

    private static Pair pairWithMonth(GroupedObservable<Integer, PanelApi.RankingHistoryEntry> monthStream, List<RankingItem> items) {
        return Pair.create((Integer) monthStream.getKey(), items);
    }

    private static Integer compareMonths(Pair p1, Pair p2) {
        return (int)p1.first - (int)p2.first;
    }

    /**
     * Scans pages from last to first and each page's items from last to first, returning the page
     * of the latest current period. With none found it falls back to the last page, which is -1
     * for an empty list.
     */
    private int findCurrentPage(List<Pair<Integer, List<RankingItem>>> periods) {
        for(int i = periods.size() - 1; i >= 0 ; i --) {
            Pair<Integer, List<RankingItem>> p= periods.get(i);
            List<RankingItem> list = p.second;
            for(int j = list.size() - 1; j >= 0 ; j --) {
                if(list.get(j).isCurrent) return i;
            }
        }
        return periods.size() - 1;
    }

    private RankingItem toPeriodItem(PanelApi.RankingHistoryEntry e) {
        return new RankingItem(this, e);
    }

    private static Integer compareScores(RankingItem i1, RankingItem i2) {
        // Compares only the day of the start date, which is enough because items are only compared
        // within one month's group.
        return i1.score.getDay() - i2.score.getDay();
    }

    private void handleError(Throwable throwable) {
        // An empty adapter means no history has been shown yet, so the error goes to the user;
        // once pages exist it is only logged.
        if(pagerAdapter.getCount() == 0) {
            DefaultErrorHandler.errorAction(this).call(throwable);
        } else {
            Log2.warnThrowable(throwable);
        }
    }
}
