/*
 * Binds an already-inflated search layout to typed view fields. bind looks up five required child
 * views by id, and only when all five are found does it build the binding through the private
 * constructor, casting the root to FrameLayout. If any lookup fails, bind throws with the resource
 * name of the missing id, so a returned binding never holds a null view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import resources.ViewIds;

public final class SearchLayoutBinding {
  private final FrameLayout rootView;

  public final TextView emptyText;

  public final RecyclerView recyclerView;

  public final SearchView searchView;

  public final Toolbar toolbar;

  public final ProgressBar progressBar;

  private SearchLayoutBinding(FrameLayout rootView, TextView emptyText,
      RecyclerView recyclerView, SearchView searchView,
      Toolbar toolbar, ProgressBar progressBar) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.progressBar = progressBar;
  }

  public static SearchLayoutBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The checks run in field order, so when several views are missing the error names only the
    // first one, for example emptyText rather than progressBar.
    missingId: {
      id = ViewIds.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root passed in must itself be a FrameLayout; any other root makes this cast throw
      // ClassCastException instead of the missing-view error.
      return new SearchLayoutBinding((FrameLayout) rootView, emptyText, recyclerView, searchView,
          toolbar, progressBar);
    }
    // This is reached only through a break, so id still holds the value set just before the lookup
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
