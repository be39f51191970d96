/*
 * Binds a LinearLayout-rooted summary layout by looking up ten required text views by ID, each
 * showing one value such as amount, fee, date or status. bind performs the lookups in a fixed
 * order inside a labelled block and returns only when all ten are found; otherwise it breaks out
 * and throws a NullPointerException naming the first ID that was not found.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import resources.ViewIds;

import androidx.viewbinding.ViewBindings;

public final class SummaryBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView rateText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final TextView netText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView refText;

  @NonNull
  public final TextView noteText;

  private SummaryBinding(@NonNull LinearLayout rootView, @NonNull TextView amountText,
      @NonNull TextView countText, @NonNull TextView rateText, @NonNull TextView totalText,
      @NonNull TextView feeText, @NonNull TextView netText, @NonNull TextView dateText,
      @NonNull TextView statusText, @NonNull TextView refText, @NonNull TextView noteText) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.countText = countText;
    this.rateText = rateText;
    this.totalText = totalText;
    this.feeText = feeText;
    this.netText = netText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.refText = refText;
    this.noteText = noteText;
  }

  @NonNull
  public static SummaryBinding bind(@NonNull View view) {
    // Reassigned before each lookup, so after a break it still holds the ID that failed.
    int id;
    missingId: {
      // The order matters only for error reporting: with both the amount and the note missing, the
      // message names the amount, because it is checked first.
      id = ViewIds.summaryAmount;
      TextView amountText = (TextView) ViewBindings.findChildViewById(view, id);
      if (amountText == null) {
        break missingId;
      }

      id = ViewIds.summaryCount;
      TextView countText = (TextView) ViewBindings.findChildViewById(view, id);
      if (countText == null) {
        break missingId;
      }

      id = ViewIds.summaryRate;
      TextView rateText = (TextView) ViewBindings.findChildViewById(view, id);
      if (rateText == null) {
        break missingId;
      }

      id = ViewIds.summaryTotal;
      TextView totalText = (TextView) ViewBindings.findChildViewById(view, id);
      if (totalText == null) {
        break missingId;
      }

      id = ViewIds.summaryFee;
      TextView feeText = (TextView) ViewBindings.findChildViewById(view, id);
      if (feeText == null) {
        break missingId;
      }

      id = ViewIds.summaryNet;
      TextView netText = (TextView) ViewBindings.findChildViewById(view, id);
      if (netText == null) {
        break missingId;
      }

      id = ViewIds.summaryDate;
      TextView dateText = (TextView) ViewBindings.findChildViewById(view, id);
      if (dateText == null) {
        break missingId;
      }

      id = ViewIds.summaryStatus;
      TextView statusText = (TextView) ViewBindings.findChildViewById(view, id);
      if (statusText == null) {
        break missingId;
      }

      id = ViewIds.summaryRef;
      TextView refText = (TextView) ViewBindings.findChildViewById(view, id);
      if (refText == null) {
        break missingId;
      }

      id = ViewIds.summaryNote;
      TextView noteText = (TextView) ViewBindings.findChildViewById(view, id);
      if (noteText == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the passed view is of
      // another type; the root is kept privately alongside the ten text views.
      return new SummaryBinding((LinearLayout) view, amountText, countText, rateText, totalText,
          feeText, netText, dateText, statusText, refText, noteText);
    }
    // Resources.getResourceName gives the package:type/name form of the ID for the message, and it
    // throws its own exception if the ID is unknown to the resources.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
