/*
 * Base data binding for the toolbar layout, exposing its app bar, logo and two-line title. The
 * screen holders reach it through bind, which resolves the registered subclass for
 * LayoutRes.survey_toolbar.
 */
package survey.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.fendanix.android.ui.widget.TwoLineTextView;

import app.ui.ids.LayoutRes;

public abstract class SurveyToolbarBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final ImageView logo;

  public final TwoLineTextView titleView;

  protected SurveyToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageView logo, TwoLineTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.logo = logo;
    this.titleView = titleView;
  }

  public static SurveyToolbarBinding bind(View view) {
    // Uses the default component, the path the screen holders take when they bind their toolbar.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SurveyToolbarBinding bindWithComponent(View view,
      Object component) {
    // Narrowing cast of whatever binding the library registered for the toolbar layout.
    return (SurveyToolbarBinding)ViewDataBinding.bind(component, view, LayoutRes.survey_toolbar);
  }
}
