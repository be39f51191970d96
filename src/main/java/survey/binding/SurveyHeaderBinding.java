/*
 * Base binding for a header label whose look depends on a selected flag; the subclass reacts to
 * setSelected, while survey is a plain field the subclass fills.
 */
package survey.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fendanix.android.common.surveys.ui.SurveyActivity;

public abstract class SurveyHeaderBinding extends ViewDataBinding {
  public final TextView label;

  protected SurveyHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }

  protected SurveyActivity.PageItem survey;

  protected Boolean selected;

  public abstract void setSelected(Boolean selected);
}
