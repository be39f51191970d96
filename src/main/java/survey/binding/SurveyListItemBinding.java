package survey.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import survey.SurveyApi;

/**
 * Data-bound row of the survey list (survey_item): the survey's name and its two reward prices.
 * SurveyAdapter fills the prices; the name follows the item variable.
 */
public abstract class SurveyListItemBinding extends ViewDataBinding {
  public final TextView title;

  public final TextView price;

  public final TextView otherCurrencySymbol;

  public final TextView otherPrice;

  protected SurveyListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, TextView price, TextView otherCurrencySymbol, TextView otherPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.price = price;
    this.otherCurrencySymbol = otherCurrencySymbol;
    this.otherPrice = otherPrice;
  }

  protected SurveyApi.Survey item;

  public abstract void setItem(SurveyApi.Survey item);
}
