/*
 * Shows a paged list of cashouts for one currency, optionally filtered by status. onAttach takes
 * the host as its toolbar provider and, if the host supports it, as its statistics listener.
 * onCreate reads the arguments set by newInstance. onCreateView wires an endless scroll listener
 * whose page numbers drive loadPage. Each loaded page feeds the adapter, the scroll listener's
 * page count and the host's statistics, and clicking a cashout opens its detail screen.
 */
package com.fendanix.android.common.cashout.ui.history;

import adapters.CashoutHistoryAdapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.base.RxFragment;

import com.fendanix.android.ui.widget.EndlessScrollListener;

import app.json.CashoutApi;

import app.binding.RecyclerListBinding;

import app.cashout.di.AppScopeAware;

import app.helpers.ToolbarController;

import javax.inject.Inject;

import app.log.Log2;

import res.DataBindingIds;
import res.StringIds;

import rx.Observable;

import errors.DefaultErrorHandler;
import support.ItemListeners;

import app.util.ViewExtensionsKt;

public class StatisticsFragment extends RxFragment
    implements ItemListeners.ItemClickListener<CashoutApi.Cashout> {

  @Inject
  CashoutApi interactor;

  private EndlessScrollListener scrollListener;
  /**
   * Computed in onCreateView before the page stream subscribes, because loadPage and
   * createEmptyView read it.
   */
  private boolean filterByStatus;
  private ToolbarProvider host;
  private CashoutApi.CashoutStatus status;
  private long currencyId;
  private StatisticsListener listener;
  private CashoutHistoryAdapter adapter;

  public interface StatisticsListener {
    void onStatisticsLoaded(CashoutApi.CashoutStatistics statistics);
  }

  private TextView createEmptyView(ViewGroup parent) {
    TextView emptyView = (TextView) ViewExtensionsKt.inflateLayout(parent, DataBindingIds.emptyView);
    // An empty filtered list shows the text of its own status (status.resId), and an empty
    // unfiltered list shows the generic empty text.
    emptyView.setText(filterByStatus ? status.resId : StringIds.emptyText);
    return emptyView;
  }

  /**
   * Cashouts without a status are dropped from each page before they reach the adapter.
   */
  private static Boolean hasDetail(CashoutApi.Cashout cashout) {
    return cashout.status != null;
  }

  private void onError(Throwable throwable) {
    DefaultErrorHandler.forActivity(requireActivity())
        .call(throwable);
    // Clears the scroll listener's loading state after the error is reported.
    scrollListener.finishLoading();
  }

  private Observable<CashoutApi.CashoutsPage> loadPage(int page) {
    Observable<CashoutApi.CashoutsPage> pageOperator;
    // Filtering requires both a status and a non-null status value, as checked in onCreateView.
    if (filterByStatus) {
      pageOperator = interactor.getCashoutsFiltered(page, currencyId, status.status);
    } else {
      pageOperator = interactor.getCashoutsByPage(page, currencyId);
    }
    return pageOperator
        .compose(DefaultErrorHandler.withToolbar(host.getToolbarHelper()));
  }

  @Override
  public void onItemClick(CashoutApi.Cashout cashout) {
    CashoutHistoryDetailActivity.start(requireActivity(), cashout.id);
  }

  /**
   * The argument keys must match the ones read in onCreate. A null status is stored as is and
   * means no filter.
   */
  public static StatisticsFragment newInstance(long currencyId, CashoutApi.CashoutStatus status) {
    StatisticsFragment fragment = new StatisticsFragment();
    Bundle args = new Bundle();
    args.putLong("currency_id_arg", currencyId);
    args.putSerializable("status_arg", status);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * On cashouts page loaded, update statistics list and adapter
   * @param response cashout info
   */
  public void onPageLoaded(final CashoutApi.CashoutsPage response) {
    scrollListener.onPageLoaded(response.pagination.totalPages);
    // For example, a page of three cashouts with one null status gives the adapter a two-item
    // list.
    Observable.from(response.cashouts).filter(StatisticsFragment::hasDetail).toList()
            .subscribe(adapter::setItems);
    // The host may not implement StatisticsListener, and in that case the statistics are skipped.
    if(listener != null) {
      listener.onStatisticsLoaded(response.statistics);
    }
  }

  public interface ToolbarProvider {
    ToolbarController getToolbarHelper();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // A host that is not a ToolbarProvider fails here with a ClassCastException that names the
    // context.
    try {
      host = (ToolbarProvider) context;
    } catch (ClassCastException e) {
      throw new ClassCastException(context.toString()
          + " must implement ToolbarView");
    }
    // The statistics listener is optional, so a missing one only logs a warning and stays null for
    // onPageLoaded to check.
    if(context instanceof StatisticsListener) {
      listener = (StatisticsListener)context;
    } else {
      Log2.warn("Host context doesn't implement StatisticsView");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    AppScopeAware applicationScope = ((AppScopeAware) requireActivity().getApplication());
    applicationScope.getComponent().inject(this);

    // getArguments() is null for a fragment not built by newInstance, and this line would then
    // throw.
    currencyId = getArguments().getLong("currency_id_arg");
    status = (CashoutApi.CashoutStatus) getArguments().getSerializable("status_arg");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {

    RecyclerListBinding listBinding = RecyclerListBinding.inflate(inflater);

    filterByStatus = status != null && status.status != null;

    scrollListener = EndlessScrollListener.attach(listBinding.list);
    adapter = new CashoutHistoryAdapter(this, this::createEmptyView);
    listBinding.list.setAdapter(adapter);
    // concatMap loads one page at a time, in the order requested. A failed page is reported
    // through onError and replaced by an empty stream, so one failure does not end the page
    // stream.
    scrollListener.getPageStream()
        .concatMap(page -> loadPage(page).doOnError(this::onError).onErrorResumeNext(Observable.empty()))
        .compose(this.lifecycleTransformer())
        .subscribe(
            this::onPageLoaded,
            this::onError);
    return listBinding.getRoot();
  }
}
