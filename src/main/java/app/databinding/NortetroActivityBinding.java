/*
 * Gives typed access to the views of a collapsing app-bar screen. These are the app bar, its
 * collapsing toolbar layout, a content frame, a plain showcase_lock view and an included toolbar
 * bound by ToolbarPinWithProgressBinding. Either inflate overload inflates the layout and calls
 * bind. bind looks up each child by id and throws a NullPointerException naming the first id it
 * cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.fendanix.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Typed handle to the views of the nortetro_activity layout. bind casts the root to
 * CoordinatorLayout, so any other root type throws ClassCastException.
 */
public final class NortetroActivityBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout container;

  /**
   * This view is held as a plain View, so no widget type is assumed for it.
   */
  @NonNull
  public final View showcaseLock;

  /**
   * A nested binding that bind creates from the view with id toolbar_actionbar; the raw view is
   * not kept.
   */
  @NonNull
  public final ToolbarPinWithProgressBinding toolbarActionbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  private NortetroActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout container, @NonNull View showcaseLock,
      @NonNull ToolbarPinWithProgressBinding toolbarActionbar,
      @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.container = container;
    this.showcaseLock = showcaseLock;
    this.toolbarActionbar = toolbarActionbar;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NortetroActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NortetroActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nortetro_activity, parent, false);
    // A null parent with attachToParent true fails in addView; inflate(inflater) avoids this by
    // always passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NortetroActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is set before each one so that the failure message names
    // the right view.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, R.id.app_bar);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
      if (container == null) {
        break missingId;
      }

      id = R.id.showcase_lock;
      View showcaseLock = ViewBindings.findChildViewById(rootView, R.id.showcase_lock);
      if (showcaseLock == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      View toolbarActionbar = ViewBindings.findChildViewById(rootView, R.id.toolbar_actionbar);
      if (toolbarActionbar == null) {
        break missingId;
      }
      // The found view is wrapped in its own binding here, which does its own lookups inside that
      // view.
      ToolbarPinWithProgressBinding binding_toolbarActionbar = ToolbarPinWithProgressBinding.bind(toolbarActionbar);

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, R.id.toolbar_layout);
      if (toolbarLayout == null) {
        break missingId;
      }

      return new NortetroActivityBinding((CoordinatorLayout) rootView, appBar, container,
          showcaseLock, binding_toolbarActionbar, toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
