/*
 * Binds a layout whose root is a LinearLayout by looking up six required child views by ID and
 * keeping them in final fields; bind is the only way to build an instance, since the constructor
 * is private. The lookups run in a fixed order, and the first one that finds nothing stops the
 * chain and throws, so a caller gets either every field non-null or an exception naming the
 * missing view.
 */
package app.binding;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import resources.ViewIds;

import androidx.viewbinding.ViewBindings;

public final class DetailGridBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final LinearLayout footer;

  private DetailGridBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView valueText,
      @NonNull TextView noteText, @NonNull GridLayout gridLayout, @NonNull LinearLayout footer) {
    this.rootView = rootView;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.noteText = noteText;
    this.gridLayout = gridLayout;
    this.footer = footer;
  }

  @NonNull
  public static DetailGridBinding bind(@NonNull View view) {
    // Reassigned before each lookup, so after a break it still holds the ID of the view that was
    // not found.
    int id;
    missingId: {
      id = ViewIds.detailIcon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.detailTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.detailSubtitle;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.detailValue;
      TextView valueText = (TextView) ViewBindings.findChildViewById(view, id);
      if (valueText == null) {
        break missingId;
      }

      id = ViewIds.detailNote;
      TextView noteText = (TextView) ViewBindings.findChildViewById(view, id);
      if (noteText == null) {
        break missingId;
      }

      id = ViewIds.detailGrid;
      GridLayout gridLayout = (GridLayout) ViewBindings.findChildViewById(view, id);
      if (gridLayout == null) {
        break missingId;
      }

      // Footer refers to the same object as the root view, since both come from casting the view
      // that was passed in.
      LinearLayout footer = (LinearLayout) view;

      return new DetailGridBinding((LinearLayout) view, icon, titleText, subtitleText, valueText,
          noteText, gridLayout, footer);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    // Because the lookups run in order, only the first missing view is reported; with the title
    // and the note both absent, only the title ID appears.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
