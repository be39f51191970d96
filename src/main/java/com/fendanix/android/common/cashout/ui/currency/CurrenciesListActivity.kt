/*
 * Lists the user's currency balances for cashout and routes a chosen currency to the navigator.
 * onCreate injects dependencies, binds views and subscribes to a model stream. That stream
 * combines two repository streams, balances and currency balances, each with errors sent to
 * DefaultErrorHandler. Each combined pair becomes a CurrenciesModel, which is delivered on the
 * main thread and turned into adapter rows by showModel.
 */
package com.fendanix.android.common.cashout.ui.currency

import app.util.ResultExtensionsKt
import app.util.RxExtensionsKt
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.cashout.currencies.CurrenciesModel
import app.cashout.currencies.CurrenciesView
import app.cashout.currencies.CurrencyItem
import app.cashout.di.AppScopeAware
import app.helpers.ToolbarController
import app.json.CashoutRepository
import app.json.CurrencyBalance
import app.model.Currency
import app.ui.base.BaseActivity
import app.util.setVisible
import api.BalanceApi
import com.fendanix.android.common.cashout.ui.CashoutNavigator
import com.fendanix.android.common.cashout.ui.currency.CashoutItem.BalanceItem
import com.fendanix.android.common.cashout.ui.currency.CashoutItem.EmptyItem
import errors.DefaultErrorHandler
import javax.inject.Inject
import res.DataBindingIds
import resources.ViewIds
import rx.Observable

open class CurrenciesListActivity : BaseActivity(), CurrenciesView {

    @Inject lateinit var cashoutApi: CashoutRepository
    @Inject lateinit var cashoutRunner: CashoutNavigator

    private lateinit var views: CurrenciesViews

    private val adapter by lazy { CashoutAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as AppScopeAware).component.inject(this)
        setContentView(DataBindingIds.currencies)
        // The views are looked up after setContentView inflates the layout and before subscribing,
        // since both showModel and the unsubscribe hook read them.
        views = CurrenciesViews(this)
        setupToolbar()
        views.recyclerView.adapter = adapter

        // When the subscription ends, the content view is hidden; every model emitted before then
        // is rendered by showModel.
        subscribeWithLifecycle(
            buildModelStream()
                .let { RxExtensionsKt.observeOnMainThread(it) }
                .doOnUnsubscribe { hideProgressOnUnsubscribe() }
        ) { showModel(it) }
    }

    private fun setupToolbar() {
        ToolbarController(this)
            .setupToolbar()
    }

    override fun showCurrency(currency: Currency, balance: BalanceApi.Balance) {
        cashoutRunner.openCashout(this, currency, balance)
    }

    override fun refresh() {
        cashoutRunner.showError(this)
    }

    private fun buildModelStream(): Observable<CurrenciesModel> {

        // Pairs each balance with the currency of the same id, skipping balances without one
        fun buildModel(
            balances: List<BalanceApi.Balance>,
            currencies: List<CurrencyBalance>
        ): CurrenciesModel {

            // Items follow the order of balances, and a balance takes the first currency with a
            // matching id. For balances [A, B] and currencies [B], items is [B]; the model still
            // keeps both balances.
            val items = mutableListOf<CurrencyItem>()

            balances.forEach { balance ->
                currencies.firstOrNull { it.currency.id == balance.currencyInfo.id }
                    ?.let {
                        items += CurrencyItem(it, balance)
                    }
            }

            return CurrenciesModel(balances, items)
        }

        // combineLatest waits until both sources have emitted, then rebuilds the model whenever
        // either one emits again.
        return Observable.combineLatest(
            cashoutApi.observeBalances().let { ResultExtensionsKt.handleErrors(it) { DefaultErrorHandler.create(this).call(it) } },
            cashoutApi.observeCurrencyBalances().let { ResultExtensionsKt.handleErrors(it) { DefaultErrorHandler.create(this).call(it) } }
        ) { balances, currencies -> balances to currencies }
            .map { buildModel(it.first, it.second) }
    }

    private fun hideProgressOnUnsubscribe() {
        views.contentView.setVisible(false)
    }

    protected open fun showModel(model: CurrenciesModel) {
        val balances = model.balances
        val items = model.items
        views.contentView.setVisible(true)
        views.loadingView.setVisible(false)

        val cashoutItems = mutableListOf<CashoutItem>()
        // The header row is the balance whose currency id equals the navigator's current currency;
        // if none matches, there is no header.
        val balance = balances.firstOrNull { it.currencyInfo.id == cashoutRunner.currency.id }
        if (balance != null) {
            cashoutItems += BalanceItem(balance)
        }

        // With a matching balance and two items, the rows are [BalanceItem, EmptyItem,
        // CurrencyItem, CurrencyItem]. With no items, only the header appears, or no rows at all.
        if (items.isNotEmpty()) {
            cashoutItems += EmptyItem()
            cashoutItems += items.map { CashoutItem.CurrencyItem(it) }
        }

        adapter.setItems(cashoutItems)
    }

    /**
     * Looks up the three views once so they are not searched for on every render.
     */
    private class CurrenciesViews(activity: Activity) {

        val recyclerView: RecyclerView = activity.findViewById<RecyclerView>(ViewIds.recyclerView)
        val contentView: View = activity.findViewById<View>(ViewIds.contentView)
        val loadingView: View = activity.findViewById<View>(ViewIds.loadingView)
    }
}
