/*
 * Holder for the main survey screen: header and footer frames, a divider, an empty-state block,
 * two lists and a title, plus the root itself as container. The inflate overloads inflate the
 * layout without attaching, optionally add it to the parent, then call bind. bind verifies every
 * required child in order and throws on the first one missing, and every field is fixed once
 * built.
 */
package survey.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ids.IdRes;
import app.ui.ids.LayoutRes;

public final class SurveyScreenBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout headerFrame;

  public final FrameLayout footerFrame;

  public final View divider;

  public final LinearLayout emptyState;

  public final RecyclerView list;

  public final ConstraintLayout container;

  public final RecyclerView secondaryList;

  public final TextView title;

  private SurveyScreenBinding(ConstraintLayout rootView,
      FrameLayout headerFrame, FrameLayout footerFrame, View divider,
      LinearLayout emptyState, RecyclerView list,
      ConstraintLayout container, RecyclerView secondaryList,
      TextView title) {
    this.rootView = rootView;
    this.headerFrame = headerFrame;
    this.footerFrame = footerFrame;
    this.divider = divider;
    this.emptyState = emptyState;
    this.list = list;
    this.container = container;
    this.secondaryList = secondaryList;
    this.title = title;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SurveyScreenBinding inflate(LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  public static SurveyScreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params suited to parent;
    // adding happens below only if asked.
    View root = inflater.inflate(LayoutRes.survey_screen, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static SurveyScreenBinding bind(View rootView) {
    int id;
    // id is set before each lookup; e.g. with the divider missing, the block exits with id equal
    // to IdRes.divider, and empty_state, list and the rest are not searched.
    missingId: {
      id = IdRes.header_frame;
      FrameLayout headerFrame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headerFrame == null) {
        break missingId;
      }

      id = IdRes.footer_frame;
      FrameLayout footerFrame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footerFrame == null) {
        break missingId;
      }

      id = IdRes.divider;
      View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = IdRes.empty_state;
      LinearLayout emptyState = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = IdRes.list;
      RecyclerView list = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // container is the root itself, not a looked-up child, so it and rootView end up as the same
      // object; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = IdRes.secondary_list;
      RecyclerView secondaryList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondaryList == null) {
        break missingId;
      }

      id = IdRes.title;
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SurveyScreenBinding((ConstraintLayout) rootView, headerFrame, footerFrame, divider,
          emptyState, list, container, secondaryList, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the full resource name of the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
