/*
 * Lists reward tiers, each a labelled range of amounts in the user's currency with the rewards
 * listed for it. onCreate injects the repository and preferences, then subscribes to
 * observeRewardLadder. Every successful Resource is mapped through toEarningsBucket and shown by a
 * new adapter from buildRewardAdapter. Errors thrown by the stream and errors carried in a failed
 * Resource both end in showError.
 */
package com.fendanix.android.ui;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseActivity;

import app.databinding.BindingUtils;
import app.databinding.EarningsActivityBinding;
import app.databinding.EarningsItemBinding;

import lists.Lists;

import com.fendanix.android.R;
import com.fendanix.android.app.App;
import com.fendanix.android.cashback.data.prefs.UserPrefs;

import app.helpers.NumberFormatter;
import app.helpers.ToolbarController;

import java.util.List;

import javax.inject.Inject;

import app.log.Log2;

import app.model.Currency;

import app.result.Resource;

import app.nortera.PanelApi;
import app.nortera.PanelRepository;

import common.ItemAdapter;
import errors.DefaultErrorHandler;

import app.util.ViewExtensionsKt;

public class EarningsActivity extends BaseActivity {
	@Inject
	PanelRepository earningsRepository;

	@Inject
	UserPrefs userPrefs;

	private EarningsActivityBinding binding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		App.presenterFor(this)
		   .inject(this);

		binding = DataBindingUtil.setContentView(this, R.layout.earning_activity);

		ToolbarController controller = new ToolbarController(this);
		controller.setupToolbar();

		RecyclerView recyclerView = findViewById(R.id.recyclerView);
		DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
		dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
		recyclerView.addItemDecoration(dividerItemDecoration);

		// bindToLifecycle ends the subscription at the matching lifecycle event, so neither
		// callback runs on a destroyed activity.
		earningsRepository.observeRewardLadder()
						  .compose(bindToLifecycle())
						  .compose(DefaultErrorHandler.toolbarTransformer(controller))
						  .subscribe(this::onEarningsLoaded,
								  error -> EarningsActivity.this.showError(error));

	}

	private void onEarningsLoaded(Resource<List<PanelApi.RewardRange>> response) {
		if (response.isSuccess()) {
			List<EarningsBucket> buckets = Lists.map(response.getData(), this::toEarningsBucket);
			// A new adapter per emission lets the row height follow the current buckets.
			ItemAdapter<EarningsBucket, EarningsItemBinding> adapter = buildRewardAdapter(buckets);
			adapter.setItems(buckets);
			binding.recycler.setAdapter(adapter);
		}
		else {
			showError(response.getError());
		}
	}

	private void showError(Throwable error) {
		// Once content is shown, later errors are only logged
		boolean hasExistingItems = binding.recycler.getAdapter() != null;
		// The adapter is only set on success, so a non-null one means a list is already shown.
		if (hasExistingItems) {
			Log2.warnThrowable(error);
		}
		else {
			DefaultErrorHandler.errorHandler(this)
			.call(error);
		}
	}

	/**
	 * A bound of 0 marks an open end. Min 0, max 50 gives the less-than label with 50; min 100,
	 * max 0 gives the more-than label with 100; min 20, max 50 gives the between label. If both
	 * bounds are 0, the first branch is taken. Bounds use the preferred currency, while each
	 * reward keeps its own.
	 */
	private EarningsBucket toEarningsBucket(PanelApi.RewardRange range) {
		Currency defaultCurrency = userPrefs.configs().currency;
		String label;
		if (range.min == 0) {
			label = getString(R.string.earnings_less_than,
					NumberFormatter.format(defaultCurrency, range.max));
		}
		else if (range.max == 0) {
			label = getString(R.string.earnings_more_than,
					NumberFormatter.format(defaultCurrency, range.min));
		}
		else {
			label = getString(R.string.earnings_between,
					NumberFormatter.format(defaultCurrency, range.min),
					NumberFormatter.format(defaultCurrency, range.max));
		}
		return new EarningsBucket(label, range.rewardValues);
	}

	/**
	 * Returns the largest reward count, or 0 for no buckets; counts 1, 3 and 2 give 3.
	 */
	private int maxRewardCount(List<EarningsBucket> buckets) {
		int max = 0;
		for (EarningsBucket bucket : buckets) {
			if (bucket.rewards.size() > max) {
				max = bucket.rewards.size();
			}
		}
		return max;
	}

	/**
	 * Every row container gets the same height: an item height of 48 px and a largest count of 3
	 * give 144 px.
	 */
	private ItemAdapter<EarningsBucket, EarningsItemBinding> buildRewardAdapter(List<EarningsBucket> buckets) {
		// All rows get the height needed by the bucket with the most rewards
		int itemContainerHeight = getResources().getDimensionPixelSize(R.dimen.earnings_reward_item_height) * maxRewardCount(buckets);

		return new ItemAdapter<EarningsBucket, EarningsItemBinding>(R.layout.earnings_listitem) {

			@Override
			protected void bind(EarningsBucket model, EarningsItemBinding binding) {
				ViewGroup container = binding.container;
				// Recycled rows still hold the reward views of their previous bucket, so they are
				// cleared first.
				container.removeAllViews();

				ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
				layoutParams.height = itemContainerHeight;
				container.setLayoutParams(layoutParams);

				// A bucket with several rewards uses the multi-reward item layout; one with one or
				// none uses the single-reward layout.
				int layout = model.rewards.size() > 1 ? R.layout.earnings_reward_item : R.layout.earnings_single_reward_item;

				for (PanelApi.RewardValue reward : model.rewards) {
					ViewGroup itemView = (ViewGroup) ViewExtensionsKt.inflateLayout(container, layout);
					container.addView(itemView);
					TextView value = itemView.findViewById(R.id.value);
					value.setTextColor(reward.currency.colorCode.value);
					BindingUtils.setPrice(value, reward.value, reward.currency);
					String text = getString(R.string.earnings_each, reward.currency.name);
					((TextView) itemView.findViewById(R.id.text)).setText(text);
				}
			}
		};
	}

	/**
	 * Row model with the formatted label and the rewards listed under it, both set once in the
	 * constructor.
	 */
	public static class EarningsBucket {
		public final String label;
		public final List<PanelApi.RewardValue> rewards;

		public EarningsBucket(String label, List<PanelApi.RewardValue> rewards) {
			this.label = label;
			this.rewards = rewards;
		}
	}
}
