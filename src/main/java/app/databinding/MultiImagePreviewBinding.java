/*
 * Inflates or binds the multi-image preview screen: a view pager, a circle page indicator, and an
 * included toolbar bound through ToolbarBinding. Both inflate overloads end in bind, which looks
 * up the three children by id. bind either returns a complete binding or throws, naming the first
 * id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ToolbarBinding;

import com.fendanix.android.R;
import com.fendanix.android.ui.widget.HackyViewPager;

import androidx.viewbinding.ViewBindings;

import me.relex.circleindicator.CircleIndicator;

public final class MultiImagePreviewBinding {
  private final ConstraintLayout rootView;

  public final CircleIndicator pagerIndicator;

  public final ToolbarBinding toolbar;

  public final HackyViewPager viewPager;

  private MultiImagePreviewBinding(ConstraintLayout rootView, CircleIndicator pagerIndicator,
      ToolbarBinding toolbar, HackyViewPager viewPager) {
    this.rootView = rootView;
    this.pagerIndicator = pagerIndicator;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MultiImagePreviewBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static MultiImagePreviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated unattached and added to the parent separately. The parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_multi_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MultiImagePreviewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.pager_indicator;
      CircleIndicator pagerIndicator = (CircleIndicator) ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      // Found as a plain View because it is the root of an included layout and is bound through
      // its own binding class.
      View toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      // Built only after the toolbar root is found, so ToolbarBinding.bind is never handed null
      // from here.
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarActionbar);

      id = R.id.viewPager;
      HackyViewPager viewPager = (HackyViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout for this cast to succeed.
      return new MultiImagePreviewBinding((ConstraintLayout) rootView, pagerIndicator, toolbar,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the resource name of the id held when the block was left. For example, a missing
    // pager indicator reports pager_indicator, and the later ids are not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
