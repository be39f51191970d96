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

import ni.b_2;

import app.ui.ids.IdRes;
import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;

import survey.SurveyApi;
import survey.SurveyRepository;

import tn.f_2;
import tn.m_2;

import app.scheduling.a_2;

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

  private void onPlaybackFinished(m_2 timerSubscription) {
    timerSubscription.unsubscribe();
    videoView.setVisibility(View.GONE);
    onNextClicked();
  }

  private void startCountdown(MediaPlayer player) {
    videoView.setAlpha(1);
    progressBar.setVisibility(View.GONE);
    countdownView.setVisibility(View.VISIBLE);
    int duration = player.getDuration();
    m_2 timerSubscription = f_2.X(0, 300, TimeUnit.MILLISECONDS)
        .f0(it -> computeRemaining(duration, it))
        .R0(VideoFragment::isPositive)
        .k0(a_2.b())
        .i(q(b_2.STOP))
        .G0(this::updateCountdown, Log2::warnThrowable);

    videoView.setOnCompletionListener(
        mp -> onPlaybackCompleted(timerSubscription, mp));
  }

  private void onPlaybackCompleted(m_2 timerSubscription, MediaPlayer mediaPlayer) {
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
    videoView.setAlpha(0);
    hideSystemUi();
    progressBar.setVisibility(View.VISIBLE);
    countdownView.setVisibility(View.GONE);
    videoView.setOnPreparedListener(this::startCountdown);

    videoView.start();
  }

  private void updateCountdown(int remaining) {
    countdownView.setText(getString(StringRes.video_seconds_left, remaining / 1000));
  }

  private boolean exitOnError() {
    Toast.makeText(requireContext(), StringRes.video_error, Toast.LENGTH_SHORT).show();
    requireActivity().finish();
    return false;
  }

  private boolean onPlaybackError(MediaPlayer mediaPlayer, int i, int ii) {
    return exitOnError();
  }

  private static Boolean isPositive(Integer remaining) {
    return remaining >= 0;
  }

  private Integer computeRemaining(int totalDuration, Long elapsed) {
    return totalDuration - videoView.getCurrentPosition();
  }

  @Override
  public void onDestroyView() {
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
    SurveyApi.VideoElement question = (SurveyApi.VideoElement) args.question;
    final String url = question.video.url;
    videoView.setVideoURI(Uri.parse(url));
    videoView.setOnErrorListener(this::onPlaybackError);
    startPlayback();
  }

  @Override
  protected f_2<SurveyApi.Poll> requestPoll(SurveyRepository repository) {
    return repository.commitPoll2(args);
  }
}
