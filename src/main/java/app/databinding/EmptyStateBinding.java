/*
 * View binding for a layout whose FrameLayout root holds an empty-state block, a progress bar and
 * a RecyclerView. bind looks up each child by id in a fixed order and builds the holder only when
 * all five exist. Otherwise it throws an exception that names the first id it could not find.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendanix.android.R;

public final class EmptyStateBinding {
  /**
   * Kept private and reached through getRoot, while the child views are public final fields.
   */
  private final FrameLayout root;

  public final LinearLayout emptyContainer;

  public final TextView emptyTitle;

  public final TextView emptySubtitle;

  public final ProgressBar progressBar;

  public final RecyclerView recycler;

  private EmptyStateBinding(FrameLayout root, LinearLayout emptyContainer,
      TextView emptyTitle, TextView emptySubtitle,
      ProgressBar progressBar, RecyclerView recycler) {
    this.root = root;
    this.emptyContainer = emptyContainer;
    this.emptyTitle = emptyTitle;
    this.emptySubtitle = emptySubtitle;
    this.progressBar = progressBar;
    this.recycler = recycler;
  }

  public FrameLayout getRoot() {
    return root;
  }

  public static EmptyStateBinding bind(View rootView) {
    int id;
    // Each lookup first records its id in id, so a break out of this labeled block leaves id
    // pointing at the view that was not found.
    missingId: {
      id = R.id.empty_container;
      LinearLayout emptyContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.empty_container);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.empty_text_1;
      TextView emptyTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.empty_text_1);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.empty_text_2;
      TextView emptySubtitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.empty_text_2);
      if (emptySubtitle == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.progress);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.recycler);
      if (recycler == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a FrameLayout throws
      // ClassCastException here.
      return new EmptyStateBinding((FrameLayout) rootView, emptyContainer, emptyTitle, emptySubtitle,
          progressBar, recycler);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name,
    // so if only the recycler is absent, the message ends with the recycler's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
