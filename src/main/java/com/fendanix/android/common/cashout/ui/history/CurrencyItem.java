/*
 * Row model for the currency list that holds a currency and a flag, and passes a click on the row
 * to the listener with that currency.
 */
package com.fendanix.android.common.cashout.ui.history;

import app.model.Currency;

public class CurrencyItem {

  public interface CurrencyClickListener {
    void onCurrencySelected(Currency currency);
  }

  public final Currency currency;
  private final CurrencyClickListener listener;
  /**
   * The currency screen sets this from CashoutSettings.allowViewHistory.
   */
  public final boolean selected;

  public CurrencyItem(Currency currency,
                      CurrencyClickListener listener,
                      boolean selected) {
    this.currency = currency;
    this.listener = listener;
    this.selected = selected;
  }

  public void onClick() {
    listener.onCurrencySelected(currency);
  }
}
