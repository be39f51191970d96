/*
 * Shows the user's cashout currencies alongside their balances. onCreate injects dependencies,
 * sets up the layout and adapter, then subscribes to fetchData. fetchData loads balances and then
 * currencies into a CurrenciesModel, which render turns into adapter rows. The adapter receives
 * this activity as its CurrenciesView, so row taps come back through openCashout or
 * openCashoutFlow and are passed to cashoutRunner.
 */
package com.fendanix.android.common_cashout.ui.new_cashout.currency

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import errors.DefaultErrorHandler
import com.fendanix.android.common_cashout.R
import com.fendanix.android.common_cashout.api.CashoutApi
import com.fendanix.android.common_cashout.api.CashoutCurrency
import com.fendanix.android.common_cashout.ui.CashoutRunner
import com.fendanix.android.common_cashout.ui.di.CashoutInjectorProvider
import app.helpers.ToolbarController
import com.fendanix.android.util.ext.ResultObservables
import com.fendanix.android.util.ext.ViewUtils
import com.fendanix.android.util.ext.observeOnMain
import core.model.account.balance.CashoutBalance
import core.model.currency.CashoutQuote
import core.ui.BaseActivity
import rx.Observable
import javax.inject.Inject

internal open class CurrenciesListActivity() : BaseActivity(), CurrenciesView {
  @Inject lateinit var cashoutApi: CashoutApi
  @Inject lateinit var cashoutRunner: CashoutRunner

  private val recyclerView: RecyclerView by ViewUtils.findView(this, R.id.recyclerView)
  private val progress: View by ViewUtils.findView(this, R.id.progress)
  private val content: View by ViewUtils.findView(this, R.id.content)
  private val adapter: CashoutAdapter by lazy {
    CashoutAdapter(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    (getApplication() as CashoutInjectorProvider).injector().inject(this)
    setContentView(R.layout.cashout_currencies_list_activity)
    ToolbarController(this).setupToolbar()

    recyclerView.adapter = adapter
    fetchData()
        .observeOnMain()
        .doOnTerminate {
          // This runs on completion and on error, so a failed load still hides the spinner.
          // Content is made visible only by render.
          ViewUtils.setVisible(progress, false)
        }
        .let { subscribe(it, this::render) }
  }

  // The balance of the runner's current account comes first, then a header and the currencies.
  protected open fun render(model: CurrenciesModel) {
    val balances  = model.balances
    val currencies  = model.currencies
    ViewUtils.setVisible(progress, false)
    ViewUtils.setVisible(content, true)

    // If no balance belongs to the runner's current account, the balance row is left out.
    val defaultBalance = balances.firstOrNull { it.account().id == cashoutRunner.currentAccount().id }
    val items = mutableListOf<CurrencyListItems>()
    if (defaultBalance != null) {
      items.add(CurrencyListItems.Balance(defaultBalance))
    }
    // With no currencies the header is skipped as well, so the list can end up empty.
    if (currencies.isNotEmpty()) {
      items.add(CurrencyListItems.Header())
      items.addAll(currencies.map { CurrencyListItems.Currency(it) })
    }
    adapter.setItems(items)
  }

  // Loads the balances, then pairs every cashout currency with the balances in that currency.
  private fun  fetchData(): Observable<CurrenciesModel> =
      ResultObservables.load(cashoutApi.balances()) {
        DefaultErrorHandler.forContext(this).call(it)
      }.flatMap { balances ->
        ResultObservables.load(cashoutApi.currencies()) {
          DefaultErrorHandler.forContext(this).call(it)
        }.flatMap {  list ->
          Observable.from(list)
              .flatMap {
                // A currency with no matching balance yields no row. One that matches two balances
                // yields two rows; for example, balances [X, Y, X] give currency X two
                // CurrencyBalance entries.
                balanceObservable(balances, it)
              }
              .toList()
        }.map { CurrenciesModel(balances, it) }
      }

  private fun balanceObservable(balances: List<CashoutBalance>,
                                currencyBalance: CashoutCurrency): Observable<com.fendanix.android.common_cashout.ui.new_cashout.currency.CurrencyBalance> {
    // Matching compares currency ids, not object identity.
    return Observable.from(balances)
        .filter { it.currency().id == currencyBalance.currency().id }
        .map { CurrencyBalance(currencyBalance, it) }
  }

  override fun openCashout(currency: CashoutQuote, balance: CashoutBalance) {
    cashoutRunner.start(this, currency, balance)
  }

  override fun openCashoutFlow() {
    cashoutRunner.start(this)
  }
}
