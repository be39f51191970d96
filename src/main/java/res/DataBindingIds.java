package res;

import com.fendanix.android.R;

/**
 * Layouts of the cashout history and currency screens, under the names their screens, adapters and mapper use.
 */
public final class DataBindingIds {
  public static final int cardItemLayout = R.layout.card_item_layout;
  public static final int cashoutHistory = R.layout.cashout_history_activity;
  public static final int cashoutHistoryCurrency = R.layout.cashout_history_currency_activity;
  public static final int cashout_balance_item = R.layout.cashout_balance_item;
  public static final int cashout_currency_item = R.layout.cashout_currency_item;
  public static final int cashout_empty_item = R.layout.cashout_empty_item;
  public static final int cashout_history_activity = R.layout.cashout_history_activity;
  public static final int cashout_history_currency_list_item = R.layout.cashout_history_currency_list_item;
  public static final int cashout_history_detail_activity = R.layout.cashout_history_detail_activity;
  public static final int cashout_history_detail_list_item = R.layout.cashout_history_detail_list_item;
  public static final int cashout_history_list_item = R.layout.cashout_history_list_item;
  public static final int currencies = R.layout.cashout_currencies_activity;
  public static final int currencyItem = R.layout.cashout_history_currency_list_item;
  public static final int emptyView = R.layout.cashout_empty_item;
  public static final int extraItem = R.layout.cashout_history_detail_list_item;
  public static final int historyDetail = R.layout.cashout_history_detail_activity;
}
