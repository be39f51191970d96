/*
 * Starts the video player with a URL extra, then uses Robolectric's VideoView shadow to check the
 * URI it was given and that playback was started. The prepared listener is fired by hand to check
 * that the loading view is hidden.
 */
package com.fendanix.android;

import android.content.Intent;
import android.view.View;
import android.widget.VideoView;

import com.fendanix.android.app.HostApp;
import com.fendanix.android.ui.PlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVideoView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The video player plays the address it is given and drops its spinner once the video is ready. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class PlayerTest {

    @Test
    public void playsTheGivenVideoAndHidesTheSpinnerWhenReady() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                .putExtra(PlayerActivity.videoUrlKey, "http://127.0.0.1/media/clip.mp4");
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();

        ShadowVideoView video = shadowOf((VideoView) activity.findViewById(R.id.videoView));
        assertEquals("http://127.0.0.1/media/clip.mp4", video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        // Robolectric never prepares media by itself, so the listener is called directly with a
        // null player.
        video.getOnPreparedListener().onPrepared(null);
        assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());
    }
}
