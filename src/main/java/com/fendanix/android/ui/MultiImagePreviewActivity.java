/*
 * Shows a swipeable full-screen gallery of image URLs, each page a zoomable PhotoView loaded by
 * Picasso. Callers enter through createIntent, which sets a start page and an optional page
 * indicator, or through start, which sets a title and a shared-element transition. onCreate reads
 * the extras back and attaches PhotoPagerAdapter over imageUrls. When asked, it also shows the
 * indicator and reports the selected page as the activity result.
 */
package com.fendanix.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ui.base.BaseActivity;

import app.databinding.MultiImagePreviewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.squareup.picasso.Picasso;

import app.helpers.ToolbarController;

public class MultiImagePreviewActivity extends BaseActivity {

	private String[] imageUrls;

	private MultiImagePreviewBinding binding;

	/**
	 * No title is put here, so onCreate passes null to setTitle.
	 */
	public static Intent createIntent(Context ctx, String[] imageUrls,
			int position, boolean enablePagerIndicator) {
		return new Intent(ctx, MultiImagePreviewActivity.class)
					.putExtra("urls_arg", imageUrls)
					.putExtra("image_position_arg", position)
					.putExtra("pager_indicator_arg", enablePagerIndicator);
	}

	public static void start(Activity activity, View sharedElement,
							 String[] imageUrls, String title) {
		// The transition name matches the one set on viewPager in onCreate, which is what lets the
		// shared element animate into the pager. No position or indicator extra is set, so the
		// pager opens at page 0 without an indicator.
		ActivityOptionsCompat options =
				ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedElement, "pictureUrl");

		ContextCompat.startActivity(activity,
				new Intent(activity, MultiImagePreviewActivity.class)
					.putExtra("urls_arg", imageUrls)
					.putExtra("title_arg", title),
				options.toBundle());
	}

	ToolbarController screenTracker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle extras = getIntent().getExtras();
		// imageUrls must be set before the adapter is attached, since getCount and instantiateItem
		// read it.
		imageUrls = extras.getStringArray("urls_arg");
		String title = extras.getString("title_arg");
		int position = extras.getInt("image_position_arg");
		boolean enablePagerIndicator = extras.getBoolean("pager_indicator_arg");

		binding = MultiImagePreviewBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		screenTracker = new ToolbarController(this);
		screenTracker.setupToolbar();
		setTitle(title);

		ViewCompat.setTransitionName(binding.viewPager, "pictureUrl");

		binding.viewPager.setAdapter(new PhotoPagerAdapter());
		binding.viewPager.setCurrentItem(position);

		// A single image gets no indicator even when one is requested.
		if (enablePagerIndicator && imageUrls.length > 1) {
			enablePagerIndicator();
		}
	}

	private void enablePagerIndicator() {
		binding.pagerIndicator.setVisibility(View.VISIBLE);
		binding.pagerIndicator.setViewPager(binding.viewPager);
		// Reports the page last shown back to the caller
		binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// The result is only set once the user changes page, and a swipe ending on the
				// third image returns 2; with no swipe, this code sets no result.
				Intent intent = new Intent().putExtra("result_pager_position", position);
				setResult(RESULT_OK, intent);
			}
		});
	}

	class PhotoPagerAdapter extends PagerAdapter {

		@Override
		public View instantiateItem(ViewGroup container, int position) {
			// A new PhotoView is made per page and returned as the page key, which
			// isViewFromObject compares by identity and destroyItem removes.
			PhotoView view = new PhotoView(container.getContext());
			Picasso.get().load(imageUrls[position]).into(view);
			container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public int getCount() {
			return imageUrls.length;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}
}
