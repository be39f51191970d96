/*
 * Survey step that opens the element's URL in an external activity, then moves on by itself after
 * one second. If no activity can handle the intent, nothing opens, but the step still advances.
 * requestPoll commits the step with only its arguments.
 */
package app.poll.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.ui.ids.LayoutRes;

import survey.SurveyApi;
import survey.SurveyRepository;

import rx.Observable;

public class UrlFragment extends BaseSurveyFragment {

  /**
   * Main-thread handler for the delayed advance; clearing it in onDestroy drops an advance still
   * pending.
   */
  private Handler handler = new Handler(Looper.getMainLooper());

  public UrlFragment() {
    super(LayoutRes.fragment_url);
  }

  public static UrlFragment newInstance(BaseSurveyFragment.PollArgs args) {
    UrlFragment fragment = new UrlFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable("poll_arg", args);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    handler.removeCallbacksAndMessages(null);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    SurveyApi.UrlElement url = (SurveyApi.UrlElement) args.element;
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.url));
    // startActivity is called only when some activity resolves the intent.
    if (intent.resolveActivity(requireActivity().getPackageManager()) != null) {
      startActivity(intent);
    }
    // Advances 1000 ms after each view creation, whether or not a page was opened.
    handler.postDelayed(this::onNextClicked, 1000);
  }

  @Override
  protected Observable<SurveyApi.Poll> requestPoll(SurveyRepository repository) {
    return repository.commitPoll2(args);
  }
}
