/*
 * Shows the cashout history for one currency. The currency, an optional status filter and a
 * statistics flag arrive as Intent extras: Companion.launch writes them and ExtraProperty
 * delegates read them back. onCreate binds the layout, puts the currency name in the toolbar title
 * and places a StatisticsFragment built from the currency id and status. That fragment reports the
 * statistics of each loaded page back through onStatisticsLoaded. The three status buttons each
 * start another instance of this screen for the same currency, filtered by that status and with
 * statistics hidden.
 */
package com.fendanix.android.common.cashout.ui.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import app.ui.base.ExtraProperty;
import app.ui.base.BaseActivity;

import com.fendanix.android.ui.widget.SquareButton;

import app.json.CashoutApi;

import app.binding.SquareButtonsBinding;

import app.helpers.ToolbarController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import app.model.Currency;

import res.DataBindingIds;
import res.StringIds;
import resources.ViewIds;

import app.util.ViewExtensionsKt;

public final class CashoutHistoryActivity extends BaseActivity
    implements StatisticsFragment.ToolbarProvider, StatisticsFragment.StatisticsListener {

  @Override
  public void onStatisticsLoaded(CashoutApi.CashoutStatistics statistics) {
    // When the flag is false, onCreate has hidden the statistics section, so incoming statistics
    // are dropped instead of bound.
    if (!getShowStatistics()) return;
    binding.setViewModel(statistics);
  }

  /**
   * These property references are passed to each ExtraProperty, and the getters index this array.
   * The order currency (0), status (1), showStatistics (2) must stay in step with those getters.
   */
  static final KProperty[] delegatedProperties = {
      Reflection.mutableProperty1(
          new MutablePropertyReference1Impl(
              CashoutHistoryActivity.class, "currency", "getCurrency()Lsnapcart/network/model/Currency;", 0)),
      Reflection.mutableProperty1(
          new MutablePropertyReference1Impl(
              CashoutHistoryActivity.class, "status", "getStatus()Lcom/fendanix/android/common/cashout/data/CashoutApi$Status;", 0)),
      Reflection.mutableProperty1(
          new MutablePropertyReference1Impl(
              CashoutHistoryActivity.class, "showStatistics", "getShowStatistics()Z", 0))
  };
  public static final Companion companion = new Companion(null);

  /**
   * Each ExtraProperty pairs a reader and a writer for one Intent extra. launch writes the extras
   * under "currency", "status" and "showStatistics", the same names as the property references
   * above.
   */
  private final ExtraProperty currencyArg =
      new ExtraProperty<>(CurrencyExtraReader.INSTANCE, CurrencyExtraWriter.INSTANCE);
  private final ExtraProperty statusArg =
      new ExtraProperty<>(StatusExtraReader.INSTANCE, StatusExtraWriter.INSTANCE);
  /**
   * A missing showStatistics extra reads as false, because the reader is built with that default.
   */
  private final ExtraProperty showStatisticsArg =
      new ExtraProperty<>(new BooleanExtraReader(false), BooleanExtraWriter.INSTANCE);
  private ToolbarController toolbarHelper;
  private SquareButtonsBinding binding;

  @Override
  protected void onCreate(Bundle savedState) {
    super.onCreate(savedState);
    // The binding must exist before the statistics section and the buttons below are reached
    // through it.
    binding = DataBindingUtil.setContentView(this, DataBindingIds.cashoutHistory);
    final LinearLayout statistics = binding.statistics;
    ViewExtensionsKt.setVisible(statistics, getShowStatistics());
    this.toolbarHelper = new ToolbarController(this).setupToolbar();
    this.getSupportActionBarOrThrow()
        .setTitle(getString(StringIds.title, getCurrency().name));
    // Status is null when the screen is opened from the currency list, and the fragment then loads
    // the unfiltered history.
    final StatisticsFragment fragment = StatisticsFragment.newInstance(getCurrency().id, getStatus());
    getSupportFragmentManager().beginTransaction()
        .replace(ViewIds.fragmentContainer, fragment)
        .commit();
    // The complete, rejected and processing buttons map to markCompleted, markRejected and
    // markProcessing. Each listener returns Unit only to fit Function1.
    ViewExtensionsKt.setOnSingleClickListener(
        binding.complete,
        new Function1<View, Unit>() {
          @Override
          public Unit invoke(View it) {
            CashoutHistoryActivity.this.markCompleted();
            return Unit.INSTANCE;
          }
        });
    SquareButton squareButton = binding.rejected;
    ViewExtensionsKt.setOnSingleClickListener(
        squareButton,
        new Function1<View, Unit>() {
          @Override
          public Unit invoke(View it) {
            CashoutHistoryActivity.this.markRejected();
            return Unit.INSTANCE;
          }
        });
    ViewExtensionsKt.setOnSingleClickListener(
        binding.processing,
        new Function1<View, Unit>() {
          @Override
          public Unit invoke(View it) {
            CashoutHistoryActivity.this.markProcessing();
            return Unit.INSTANCE;
          }
        });
  }

  private final boolean getShowStatistics() {
    // Each call goes through the delegate with the showStatistics reference at index 2, and the
    // result is cast and unboxed.
    return (boolean) showStatisticsArg.getValue(this, delegatedProperties[2]);
  }

  /**
   * The currency extra is required, because onCreate reads its name and id directly.
   */
  private final Currency getCurrency() {
    return (Currency) currencyArg.getValue(this, delegatedProperties[0]);
  }

  /**
   * Returns null when the screen was launched without a status.
   */
  private final CashoutApi.CashoutStatus getStatus() {
    return (CashoutApi.CashoutStatus) statusArg.getValue(this, delegatedProperties[1]);
  }

  /**
   * Static entry point that forwards to Companion.launch.
   */
  public static void start(Context context, Currency currency, CashoutApi.CashoutStatus status, boolean showStatistics) {
    companion.launch(context, currency, status, showStatistics);
  }

  private final void markCompleted() {
    updateStatus(CashoutApi.CashoutStatus.COMPLETED);
  }

  private final void markProcessing() {
    updateStatus(CashoutApi.CashoutStatus.PROCESSING);
  }

  private final void markRejected() {
    updateStatus(CashoutApi.CashoutStatus.REJECTED);
  }

  // Opens the history of the same currency filtered by the given status
  private final void updateStatus(CashoutApi.CashoutStatus status) {
    // showStatistics is passed as false, so the filtered screen hides its statistics section. No
    // finish() is called, so this screen stays beneath the new one.
    companion.launch(this, getCurrency(), status, false);
  }

  @Override
  public ToolbarController getToolbarHelper() {
    return this.toolbarHelper;
  }

  public static final class Companion {

    /**
     * Builds the Intent whose extras the ExtraProperty delegates read. Status may be null. The
     * currency and status readers get their values back with getSerializableExtra.
     */
    public final void launch(Context context, Currency currency, CashoutApi.CashoutStatus status, boolean showStatistics) {
      Intent intent = new Intent(context, CashoutHistoryActivity.class);
      intent.putExtra("currency", currency);
      intent.putExtra("status", status);
      intent.putExtra("showStatistics", showStatistics);
      context.startActivity(intent);
    }

    private Companion() {
    }

    /**
     * The marker argument is ignored. This public constructor creates the static companion field.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
