/*
 * Binds a view tree rooted in a RelativeLayout to typed fields. bind finds three required children
 * by id and wraps two of them in their own nested bindings. It returns one holder, or throws a
 * NullPointerException naming the first id it could not find.
 */
package survey.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ids.IdRes;

public final class SurveyChoiceListBinding {
  private final RelativeLayout rootView;

  public final SurveyToolbarBinding footer;

  public final SurveyPanelBinding headerBinding;

  public final RecyclerView choicesList;

  private SurveyChoiceListBinding(RelativeLayout rootView, SurveyToolbarBinding footer,
      SurveyPanelBinding headerBinding, RecyclerView choicesList) {
    this.rootView = rootView;
    this.footer = footer;
    this.headerBinding = headerBinding;
    this.choicesList = choicesList;
  }

  public static SurveyChoiceListBinding bind(View rootView) {
    int id;
    // Each step stores its id before searching, so a break out of this block leaves id holding the
    // first child that was not found.
    missingId: {
      // The footer's SurveyToolbarBinding is bound from the child with id scrollable_image, before
      // the header is looked up.
      id = IdRes.scrollable_image;
      View footer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      SurveyToolbarBinding binding_footer = SurveyToolbarBinding.bind(footer);

      id = IdRes.header;
      View headerBinding = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      SurveyPanelBinding binding_headerBinding = SurveyPanelBinding.bind(headerBinding);

      id = IdRes.scroll_view;
      RecyclerView choicesList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (choicesList == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the root is not a RelativeLayout, even when
      // every child was found.
      return new SurveyChoiceListBinding((RelativeLayout) rootView, binding_footer,
          binding_headerBinding, choicesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
