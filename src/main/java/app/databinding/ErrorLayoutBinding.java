/*
 * Binds an already inflated error layout by looking up its five child views by id. bind returns a
 * binding only when every view is found.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fendanix.android.R;

import androidx.viewbinding.ViewBindings;

public final class ErrorLayoutBinding {
  private final RelativeLayout rootView;

  public final Button errorButton;

  public final TextView errorDescription;

  public final ImageView errorImage;

  public final TextView errorMessage;

  public final TextView errorTitle;

  private ErrorLayoutBinding(RelativeLayout rootView, Button errorButton,
      TextView errorDescription, ImageView errorImage, TextView errorMessage,
      TextView errorTitle) {
    this.rootView = rootView;
    this.errorButton = errorButton;
    this.errorDescription = errorDescription;
    this.errorImage = errorImage;
    this.errorMessage = errorMessage;
    this.errorTitle = errorTitle;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The labeled block ends at the first missing view. Because id is assigned before each lookup,
   * it still holds the id that failed when the block is left. That id is turned into its resource
   * name for the exception.
   */
  public static ErrorLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.errorButton;
      Button errorButton = (Button) ViewBindings.findChildViewById(rootView, id);
      // A null result leaves the block and skips construction; the later lookups are not
      // attempted.
      if (errorButton == null) {
        break missingId;
      }

      id = R.id.errorDescription;
      TextView errorDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorDescription == null) {
        break missingId;
      }

      id = R.id.errorImage;
      ImageView errorImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      TextView errorMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.errorTitle;
      TextView errorTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      // The root view itself must be a RelativeLayout; otherwise the cast throws.
      return new ErrorLayoutBinding((RelativeLayout) rootView, errorButton, errorDescription,
          errorImage, errorMessage, errorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view raises NullPointerException naming the resource, for example "Missing
    // required view with ID: " followed by the full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
