/*
 * Binds a ConstraintLayout-rooted web content screen to typed fields: a retry button, guideline,
 * loading spinner, card, timestamp, message text and WebView. It throws a NullPointerException
 * that names the first required id missing from the tree.
 */
package survey.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.ui.ids.IdRes;
import com.fendanix.android.ui.widget.relativetimetextview.RelativeTimeTextView;

public final class SurveyWebBinding {
  /**
   * The root view, which is also exposed publicly as contentLayout.
   */
  private final ConstraintLayout rootLayout;

  public final Button retryButton;

  public final Guideline guideline;

  public final ProgressBar loadingSpinner;

  public final CardView card;

  public final RelativeTimeTextView timestampText;

  public final ConstraintLayout contentLayout;

  public final TextView messageText;

  public final WebView webView;

  private SurveyWebBinding(ConstraintLayout rootLayout, Button retryButton, Guideline guideline,
      ProgressBar loadingSpinner, CardView card, RelativeTimeTextView timestampText,
      ConstraintLayout contentLayout, TextView messageText, WebView webView) {
    this.rootLayout = rootLayout;
    this.retryButton = retryButton;
    this.guideline = guideline;
    this.loadingSpinner = loadingSpinner;
    this.card = card;
    this.timestampText = timestampText;
    this.contentLayout = contentLayout;
    this.messageText = messageText;
    this.webView = webView;
  }

  public static SurveyWebBinding bind(View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break leaves id on the missing view; lookups run
    // from retry_button to web_view.
    missingId: {
      id = IdRes.retry_button;
      Button retryButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = IdRes.guideline;
      Guideline guideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = IdRes.loading_spinner;
      ProgressBar loadingSpinner = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = IdRes.card;
      CardView card = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = IdRes.timestamp_text;
      // RelativeTimeTextView is a custom view, so the timestamp_text child must be that class for
      // the cast to succeed.
      RelativeTimeTextView timestampText = (RelativeTimeTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (timestampText == null) {
        break missingId;
      }

      id = IdRes.message_text;
      TextView messageText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = IdRes.web_view;
      WebView webView = (WebView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // contentLayout gets the root itself rather than a looked-up child, so it and rootLayout
      // refer to the same ConstraintLayout. Both casts throw ClassCastException for any other root
      // type.
      return new SurveyWebBinding((ConstraintLayout) rootView, retryButton, guideline,
          loadingSpinner, card, timestampText, (ConstraintLayout) rootView, messageText, webView);
    }
    // Reached only through a break; the message carries the full resource name of the id that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
