package com.fendanix.android.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;

import com.fendanix.android.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import app.ui.base.BaseActivity;

import com.github.chrisbanes.photoview.PhotoViewAttacher;

public class ImagePreviewActivity extends BaseActivity {

	private PhotoViewAttacher attacher;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_preview);
		final ImageView picture = findViewById(R.id.picture);

		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}

		//if we can't get the extras of the intent an error will be popped.
		if (getIntent().getExtras() == null) {
			Toast.makeText(this,
					getString(R.string.error_message_system_or_network), Toast.LENGTH_LONG).show();
			// Without extras the screen stays open and empty after the toast.
			return;
		}

		// The transition name is the same string as the extra key read below for the image URL.
		ViewCompat.setTransitionName(picture, "pictureUrl");
		try {
			attacher = new PhotoViewAttacher(picture);
			String imageUrl = getIntent().getStringExtra("pictureUrl");

			Callback imageCallback = new Callback() {
				@Override
				public void onSuccess() {
					// The zoom attacher is refreshed after the image loads, and only in matrix
					// scale mode. Failures here are swallowed, and a failed
					// load shows no message.
					try {
						if (picture.getScaleType().equals(ImageView.ScaleType.MATRIX)) {
							attacher.update();
						}
					}
					catch (Exception ignored) {
					}
				}

				@Override
				public void onError(Exception e) {
				}
			};

			Picasso.get().load(imageUrl).into(picture, imageCallback);

		} catch (Exception e) {
			Toast.makeText(this,
					getString(R.string.error_message_system_or_network), Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
