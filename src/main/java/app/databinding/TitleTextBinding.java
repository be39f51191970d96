/*
 * View binding for a layout whose root is a FrameLayout with one required TextView child. bind
 * finds that child by id and throws a NullPointerException naming the id if it is absent;
 * otherwise it keeps both references.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fendanix.android.R;
import androidx.viewbinding.ViewBindings;

public final class TitleTextBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView text;

  private TitleTextBinding(@NonNull FrameLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @NonNull
  public static TitleTextBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(view, R.id.text);
      if (text == null) {
        break missingId;
      }

      // The root cast happens only after the child is found, so an absent text view is reported
      // before a wrong root type could raise ClassCastException.
      return new TitleTextBinding((FrameLayout) view, text);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
