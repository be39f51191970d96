/*
 * Survey step that shows the element's web page in a WebView for a limited time and then advances
 * by itself. Navigation is kept to the element's host and its sub- or parent domains, a spinner
 * tracks load progress, and a countdown shows the time left. One minute before the limit a
 * reminder appears, thirty seconds before it the text turns to the warning colour, and at the
 * limit onNextClicked runs. requestPoll commits the step with only its arguments.
 */
package app.poll.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;

import survey.binding.SurveyWebBinding;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

import androidx.transition.TransitionManager;

import app.log.Log2;

import app.ui.ids.ColorRes;
import app.ui.ids.LayoutRes;

import survey.SurveyApi;
import survey.SurveyRepository;

import rx.Observable;

public class WebFragment extends BaseSurveyFragment {

  private SurveyWebBinding binding;
  /**
   * Holds the three timed callbacks, which onDestroyView clears along with the WebView.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());

  public WebFragment() {
    super(LayoutRes.fragment_web);
  }

  private void showReminder() {
    TransitionManager.beginDelayedTransition(binding.contentLayout);
    binding.timestampText.setVisibility(View.VISIBLE);
  }

  private void showWarning() {
    binding.timestampText.setTextColor(
        ContextCompat.getColor(requireContext(), ColorRes.warning));
  }

  public static WebFragment newInstance(BaseSurveyFragment.PollArgs args) {
    WebFragment fragment = new WebFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable("poll_arg", args);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    handler.removeCallbacksAndMessages(null);
    // destroy releases the WebView's resources; it must not be used after this.
    binding.webView.destroy();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    binding = SurveyWebBinding.bind(view);
    // Progress from 0 to 100 is multiplied by 100 to fill this range, so 57 percent sets 5700.
    binding.loadingSpinner.setMax(10000);
    SurveyApi.WebsiteElement element = (SurveyApi.WebsiteElement) args.element;
    binding.webView.getSettings().setJavaScriptEnabled(true);
    binding.webView.getSettings().setDomStorageEnabled(true);
    binding.webView.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        TransitionManager.beginDelayedTransition(binding.contentLayout);
        binding.loadingSpinner.setVisibility(View.GONE);
      }

      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        TransitionManager.beginDelayedTransition(binding.contentLayout);
        binding.loadingSpinner.setVisibility(View.VISIBLE);
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // only pages on the element's own host may load inside the view
        boolean abort = true;
        // Returning true blocks the load, so a URL that cannot be parsed, or whose host is
        // unrelated, stays blocked.
        try {
          String requestHost = new URL(url).getHost();
          String originalHost = new URL(element.url).getHost();
          if (isRelatedHost(requestHost, originalHost)) {
            abort = false;
          }
        } catch (MalformedURLException e) {
          Log2.warnThrowable(e);
        }

        Log2.debug("Abort loading of a web page: " + abort + " for " + url);
        return abort;
      }
    });
    binding.webView.setWebChromeClient(new WebChromeClient() {
      @Override
      public void onProgressChanged(WebView view, int progress) {
        super.onProgressChanged(view, progress);
        Log2.error(progress);
        TransitionManager.beginDelayedTransition(binding.contentLayout);
        binding.loadingSpinner.setProgress(progress * 100);
      }
    });
    // The page loads before the host label is set, so a URL that cannot be parsed leaves the label
    // unchanged but is still loaded.
    binding.webView.loadUrl(element.url);
    try {
      binding.messageText.setText(new URL(element.url).getHost());
    } catch (MalformedURLException e) {
      Log2.warnThrowable(e);
    }

    // maxTimeLimit is in minutes: a limit of 5 gives 300000 ms.
    int limit = element.maxTimeLimit * 60 * 1000;
    binding.timestampText.setReferenceTime(System.currentTimeMillis() + limit);

    // With a 5-minute limit the reminder appears at 240000 ms and the warning at 270000 ms after
    // the view is created.
    handler.postDelayed(this::showReminder, limit - (1000 * 60));
    handler.postDelayed(this::showWarning, limit - (1000 * 30));
    handler.postDelayed(this::onNextClicked, limit);
  }

  /**
   * Case-insensitive match that accepts the same host, a subdomain of the original or a parent of
   * it. With original "b.c", "a.b.c" passes; with original "a.b.c", "b.c" passes. The leading dot
   * stops "xb.c" from matching "b.c".
   */
  private static boolean isRelatedHost(String requestHost, String originalHost) {
    // Null or empty hosts never match, so such URLs stay blocked.
    if (requestHost == null || originalHost == null
        || requestHost.isEmpty() || originalHost.isEmpty()) {
      return false;
    }
    String request = requestHost.toLowerCase(Locale.ROOT);
    String original = originalHost.toLowerCase(Locale.ROOT);
    return request.equals(original)
        || request.endsWith("." + original)
        || original.endsWith("." + request);
  }

  @Override
  protected Observable<SurveyApi.Poll> requestPoll(SurveyRepository repository) {
    return repository.commitPoll2(args);
  }
}
