/*
 * Lists the currencies that have cashout settings and opens the cashout history for the one
 * tapped. Results from the repository stream are unwrapped, and each CashoutSettings becomes a
 * CurrencyItem. The resulting list replaces the adapter's items until the activity is destroyed,
 * and errors go to the activity's default handler.
 */
package com.fendanix.android.common.cashout.ui.history;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseActivity;

import app.json.CashoutApi;
import app.json.CashoutRepository;

import app.cashout.di.AppScopeAware;

import app.helpers.ToolbarController;

import java.util.List;

import javax.inject.Inject;

import app.model.Currency;

import res.DataBindingIds;
import resources.ViewIds;

import app.result.ResultOperators;

import rx.Observable;
import com.trello.rxlifecycle.android.ActivityEvent;

import errors.DefaultErrorHandler;
import common.ItemAdapter;

public class CashoutHistoryCurrencyActivity extends BaseActivity
    implements CurrencyItem.CurrencyClickListener {

  @Inject
  CashoutRepository repository;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The injection right after super.onCreate fills repository, and this must happen before the
    // stream below subscribes to it.
    super.onCreate(savedInstanceState);
    ((AppScopeAware) getApplication()).getComponent().inject(this);
    setContentView(DataBindingIds.cashoutHistoryCurrency);

    ToolbarController toolbarController = new ToolbarController(this);
    toolbarController.setupToolbar();

    RecyclerView currencyList = findViewById(ViewIds.currencyList);
    ItemAdapter<CurrencyItem, Object> adapter = new ItemAdapter<>(DataBindingIds.currencyItem);
    currencyList.setAdapter(adapter);

    // Each settings list that is emitted is turned into items and passed to adapter.setItems. The
    // subscription is bound to end at DESTROY.
    repository
        .observeCashoutCurrencies()
        .compose(ResultOperators.unwrapResults(DefaultErrorHandler.forActivity(this)))
        .flatMap(this::mapToItems)
        .compose(DefaultErrorHandler.withToolbar(toolbarController))
        .compose(bindUntilEventSingle(ActivityEvent.DESTROY))
        .subscribe(adapter::setItems, DefaultErrorHandler.forActivity(this));
  }

  /**
   * toList emits once, after every entry is mapped, so an empty settings list yields an empty item
   * list.
   */
  private Observable<List<CurrencyItem>> mapToItems(List<CashoutApi.CashoutSettings> settings) {
    return Observable.from(settings)
        .map(this::toCurrencyItem)
        .toList();
  }

  private CurrencyItem toCurrencyItem(CashoutApi.CashoutSettings settings) {
    // The item's selected flag is taken from allowViewHistory.
    return new CurrencyItem(settings.currency, this, settings.allowViewHistory);
  }

  @Override
  public void onCurrencySelected(Currency currency) {
    // No status filter and statistics shown: the history opens unfiltered, with its statistics
    // section visible.
    CashoutHistoryActivity.start(this, currency, null, true);
  }
}
