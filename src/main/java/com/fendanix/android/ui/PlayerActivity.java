/*
 * Plays the video whose URL comes in the videoUrlKey extra, in a VideoView with media controls,
 * and hides the loading spinner once playback is prepared.
 */
package com.fendanix.android.ui;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.fendanix.android.R;

import app.ui.base.BaseActivity;

public class PlayerActivity extends BaseActivity {

	public static String videoUrlKey = "videoUrl";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_playback);

		VideoView videoView = findViewById(R.id.videoView);
		ProgressBar progressBar = findViewById(R.id.loading);

		if (null != getIntent().getExtras()) {
			String videoUrl = getIntent().getExtras().getString(videoUrlKey);

			// With no extras, or with a null or empty URL, nothing plays and the progress bar
			// stays visible.
			if (null != videoUrl && !videoUrl.equals("")) {
				videoView.setVideoURI(Uri.parse(videoUrl));
				videoView.setMediaController(new MediaController(this));
				videoView.requestFocus();
				// hideProgress ignores the player and only hides the progress bar.
				videoView.setOnPreparedListener(mediaPlayer -> hideProgress(progressBar, mediaPlayer));
				videoView.start();
			}
		}
	}

	private static void hideProgress(final ProgressBar progressBar,
			final MediaPlayer mediaPlayer) {
		progressBar.setVisibility(View.GONE);
	}
}
