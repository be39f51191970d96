/*
 * Survey step that plays the element's video full screen and advances when playback completes. The
 * video stays transparent behind a spinner until the player is prepared. startCountdown then shows
 * the video and polls the playback position every 300 ms to show the seconds left. Completion
 * cancels that timer and calls onNextClicked. A playback error shows a toast and finishes the host
 * activity, and requestPoll commits the step with only its arguments.
 */
package app.poll.ui;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import java.util.concurrent.TimeUnit;

import app.log.Log2;

import com.trello.rxlifecycle.android.FragmentEvent;

import app.ui.ids.IdRes;
import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;

import survey.SurveyApi;
import survey.SurveyRepository;

import rx.Observable;
import rx.Subscription;

import rx.android.schedulers.AndroidSchedulers;

public class VideoFragment extends BaseSurveyFragment {

  private VideoView videoView;
  private ProgressBar progressBar;
  private TextView countdownView;

  public VideoFragment() {
    super(LayoutRes.fragment_video);
  }

  public static VideoFragment newInstance(BaseSurveyFragment.PollArgs args) {
    VideoFragment fragment = new VideoFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable("poll_arg", args);
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Cancels the countdown before advancing so no further ticks update the hidden view.
   */
  private void onPlaybackFinished(Subscription timerSubscription) {
    timerSubscription.unsubscribe();
    videoView.setVisibility(View.GONE);
    onNextClicked();
  }

  /**
   * Runs as the prepared listener, so the player's duration is known here.
   */
  private void startCountdown(MediaPlayer player) {
    videoView.setAlpha(1);
    progressBar.setVisibility(View.GONE);
    countdownView.setVisibility(View.VISIBLE);
    int duration = player.getDuration();
    // Ticks start at once and map to duration minus the current position. They stop at the first
    // negative value and end at the STOP lifecycle event or on completion.
    Subscription timerSubscription = Observable.interval(0, 300, TimeUnit.MILLISECONDS)
        .map(it -> computeRemaining(duration, it))
        .takeWhile(VideoFragment::isPositive)
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindUntilEvent(FragmentEvent.STOP))
        .subscribe(this::updateCountdown, Log2::warnThrowable);

    // The completion listener is set only after preparation, so it can hold the timer subscription
    // it must cancel.
    videoView.setOnCompletionListener(
        mp -> onPlaybackCompleted(timerSubscription, mp));
  }

  private void onPlaybackCompleted(Subscription timerSubscription, MediaPlayer mediaPlayer) {
    onPlaybackFinished(timerSubscription);
  }

  @SuppressLint("InlinedApi")
  private void hideSystemUi() {
    videoView.setSystemUiVisibility(
        View.SYSTEM_UI_FLAG_LOW_PROFILE
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
  }

  private void startPlayback() {
    // Alpha 0 keeps the video in the layout but unseen until startCountdown sets it back to 1.
    videoView.setAlpha(0);
    hideSystemUi();
    progressBar.setVisibility(View.VISIBLE);
    countdownView.setVisibility(View.GONE);
    videoView.setOnPreparedListener(this::startCountdown);

    // VideoView holds the start request until the player is prepared.
    videoView.start();
  }

  private void updateCountdown(int remaining) {
    // Integer division truncates, so 4999 ms remaining shows 4 seconds.
    countdownView.setText(getString(StringRes.video_seconds_left, remaining / 1000));
  }

  private boolean exitOnError() {
    Toast.makeText(requireContext(), StringRes.video_error, Toast.LENGTH_SHORT).show();
    requireActivity().finish();
    return false;
  }

  private boolean onPlaybackError(MediaPlayer mediaPlayer, int what, int extra) {
    return exitOnError();
  }

  private static Boolean isPositive(Integer remaining) {
    // Zero passes, so a tick with exactly 0 ms left is still shown.
    return remaining >= 0;
  }

  private Integer computeRemaining(int totalDuration, Long elapsed) {
    // Only the player's position is used; the tick count passed in is ignored.
    return totalDuration - videoView.getCurrentPosition();
  }

  @Override
  public void onDestroyView() {
    // Clears the listeners that reference this fragment before its view is torn down.
    videoView.setOnErrorListener(null);
    videoView.setOnPreparedListener(null);
    super.onDestroyView();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    videoView = view.findViewById(IdRes.video_view);
    progressBar = view.findViewById(IdRes.progress_bar);
    countdownView = view.findViewById(IdRes.countdown);
    SurveyApi.VideoElement question = (SurveyApi.VideoElement) args.element;
    final String url = question.video.url;
    videoView.setVideoURI(Uri.parse(url));
    videoView.setOnErrorListener(this::onPlaybackError);
    startPlayback();
  }

  @Override
  protected Observable<SurveyApi.Poll> requestPoll(SurveyRepository repository) {
    return repository.commitPoll2(args);
  }
}
