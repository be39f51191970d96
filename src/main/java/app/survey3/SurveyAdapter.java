/*
 * Binds Survey items into list rows that show the fail reward and, unless it duplicates that
 * reward, the pass reward, each colored by its currency. Items report their own id as stable ids.
 */
package app.survey3;

import android.view.Gravity;
import android.view.View;

import app.model.Currency;
import resources.LayoutIds;
import common.ItemAdapter;
import common.ItemListener;
import survey.SurveyApi.Survey;
import survey.binding.SurveyListItemBinding;
import ui.pricetext.PriceTextFormatter;

public class SurveyAdapter extends ItemAdapter<Survey, SurveyListItemBinding> {

	public SurveyAdapter(ItemListener<Survey> itemListener) {
		super(LayoutIds.SURVEY_ITEM, itemListener, true);
		setHasStableIds(true);
	}

	@Override
	protected void bind(Survey item, SurveyListItemBinding binding) {
		Currency failCurrency = item.failCurrency;
		Currency passCurrency = item.passCurrency;
		boolean sameCurrency = failCurrency.equals(passCurrency);
		// The second amount is hidden only when both currency and value match. For example, the
		// same currency with 50 and 50 hides it, while the same currency with 50 and 80 keeps both
		// visible.
		boolean hideOtherAmount = sameCurrency && item.failRewardValue == item.passRewardValue;
		boolean markPrimary = failCurrency.equals(passCurrency);
		
		int visibility = hideOtherAmount ? View.GONE : View.VISIBLE;
		binding.otherPrice.setVisibility(visibility);
		binding.otherCurrencySymbol.setVisibility(visibility);
		binding.price.setTextColor(failCurrency.colorCode.value);
		binding.otherPrice.setTextColor(passCurrency.colorCode.value);
		PriceTextFormatter.setPriceWithDefaults(binding.price, item.failRewardValue, failCurrency,
		                                        Gravity.CENTER, Boolean.TRUE);
		// The last argument is true for the pass price only when the two currencies differ.
		PriceTextFormatter.setPriceWithDefaults(binding.otherPrice, item.passRewardValue, passCurrency,
		                                        Gravity.CENTER, !markPrimary);
	}

	@Override
	public long getItemId(int position) {
		return items.get(position).id;
	}
}
