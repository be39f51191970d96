/*
 * Screen that lists cashout currencies and opens the history screen for the one picked. onCreate
 * injects cashoutRepository, sets up the layout and toolbar, then requests the currencies with
 * errors sent to DefaultErrorHandler. fetchCurrencies turns each returned
 * CashoutApi.CashoutCurrency into a CurrencyAdapter, and the result is passed to the list
 * adapter's a method. Each CurrencyAdapter reports back through onCurrencySelected.
 */
package com.fendanix.android.common_cashout.ui.history;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.fendanix.android.common_cashout.R;
import com.fendanix.android.common_cashout.data.CashoutApi;
import com.fendanix.android.common_cashout.data.CashoutApi2;
import com.fendanix.android.common_cashout.ui.di.CashoutComponentHolder;
import app.result.ResultOperators;
import errors.DefaultErrorHandler;
import app.helpers.ToolbarController;

import common.currency.model.CashoutQuote;
import app.ui.base.BaseActivity;

import java.util.List;

public class CashoutHistoryCurrencyActivity extends BaseActivity implements CurrencyAdapter.Listener {

    CashoutApi2 cashoutRepository;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ((CashoutComponentHolder) getApplication()).getCashoutComponent().inject(this);
        setContentView(R.layout.cashout_history_currency_activity);
        ToolbarController toolbarController = new ToolbarController(this);
        toolbarController.setupToolbar();

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        com.github.a.c_2 adapter = new com.github.a.c_2(R.layout.cashout_history_currency_list_item);
        recyclerView.setAdapter(adapter);
        cashoutRepository.getCurrencies()
                .a(ResultOperators.unwrapResults(DefaultErrorHandler.forContext(this)))
                .a((rx.functions.Func1<List, rx.Observable>) list -> fetchCurrencies(list))
                .a(DefaultErrorHandler.toolbarTransformer(toolbarController))
                .a((rx.functions.Action1<List>) adapter::a, DefaultErrorHandler.forContext(this));
    }

    private rx.Observable fetchCurrencies(List list) {

        // A list entry of another type than CashoutApi.CashoutCurrency throws ClassCastException
        // at this cast.
        return rx.Observable.a(list)
                .j((Object currency) -> createCurrencyAdapter((CashoutApi.CashoutCurrency) currency))
                .p();
    }

    private CurrencyAdapter createCurrencyAdapter(CashoutApi.CashoutCurrency currency) {
        return new CurrencyAdapter(currency.currency, this, currency.amount);
    }

    @Override
    public void onCurrencySelected(CashoutQuote currency) {
        CashoutHistoryActivity_.intentBuilder(this)
                .setCurrency(currency)
                .setShowStatistics(true)
                .a();
    }
}
