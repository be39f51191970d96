/*
 * Binds a screen whose root is a LinearLayout holding a frame, a recycler and two included
 * layouts, each included layout wrapped by its own binding class's bind call. Lookups run in order
 * and stop at the first missing ID, which is reported in a NullPointerException; a view missing
 * inside an included layout fails in that nested bind instead.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import resources.ViewIds;

import binding.ToolbarProgressViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ScreenBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DetailGridBinding includedDetail;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ToolbarProgressViewBinding includedList;

  private ScreenBinding(@NonNull LinearLayout rootView,
      @NonNull DetailGridBinding includedDetail, @NonNull FrameLayout frame,
      @NonNull RecyclerView recycler, @NonNull ToolbarProgressViewBinding includedList) {
    this.rootView = rootView;
    this.includedDetail = includedDetail;
    this.frame = frame;
    this.recycler = recycler;
    this.includedList = includedList;
  }

  @NonNull
  public static ScreenBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = ViewIds.screenDetail;
      View includedDetail = ViewBindings.findChildViewById(view, id);
      if (includedDetail == null) {
        break missingId;
      }
      // The nested bind runs before the frame lookup, so a missing child inside the detail layout
      // is reported ahead of any missing sibling at this level.
      DetailGridBinding binding_includedDetail = DetailGridBinding.bind(includedDetail);

      id = ViewIds.screenFrame;
      FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(view, id);
      if (frame == null) {
        break missingId;
      }

      id = ViewIds.screenRecycler;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (recycler == null) {
        break missingId;
      }

      id = ViewIds.screenToolbar;
      View includedList = ViewBindings.findChildViewById(view, id);
      if (includedList == null) {
        break missingId;
      }
      ToolbarProgressViewBinding binding_includedList = ToolbarProgressViewBinding.bind(includedList);

      return new ScreenBinding((LinearLayout) view, binding_includedDetail, frame, recycler,
          binding_includedList);
    }
    // id still holds the lookup that failed, so when only the recycler is absent, the message
    // names the recycler ID.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
