/*
 * Shows per-tag expense totals for a date range chosen in a spinner, with their sum shown above
 * the list. Each spinner selection goes into filterSubject, and bindListViews turns that stream
 * into totals requests. Each request shows the loading state when it starts, and renderList then
 * fills the list or passes the error to the default handler. Injection in onCreate must come
 * before onViewCreated reads the injected fields. The list stream is set up before the spinner is
 * bound.
 */
package ui.expenses.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.fendanix.android.R
import com.fendanix.android.app.App
import expense.filter.ExpenseFilter
import expense.filter.ExpenseFilterPicker
import expense.filter.ExpenseFilterListener
import errors.DefaultErrorHandler
import app.receipt.ReceiptRepository
import app.receipt.TagReward
import app.result.Resource
import app.ui.base.RxFragment
import app.util.setVisible
import javax.inject.Inject
import rx.subjects.PublishSubject
import ui.pricetext.PriceTextFormatter

class ExpenseListFragment : RxFragment() {

    @Inject
    lateinit var receiptRepository: ReceiptRepository

    @Inject
    lateinit var filterHelper: ExpenseFilterPicker

    private lateinit var totalValue: TextView
    private lateinit var progressView: View
    private lateinit var emptyView: View
    private lateinit var recyclerView: RecyclerView
    private lateinit var spinner: Spinner

    /**
     * Carries filter selections from the spinner to the data stream. As a PublishSubject it
     * delivers only items emitted after subscription, so bindListViews runs before bindSpinner.
     */
    private val filterSubject: PublishSubject<ExpenseFilter> = PublishSubject.create()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.expense_list_fragment, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fills both @Inject fields; onViewCreated and the item click handler rely on them being
        // set.
        App.from(requireActivity()).userPanelProvider.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(view)
        bindListViews(view)
        bindSpinner(view)
    }

    private fun bindListViews(view: View) {
        recyclerView = view.findViewById(R.id.recycler_view)
        totalValue = view.findViewById(R.id.total_value)
        progressView = view.findViewById(R.id.progress)
        emptyView = view.findViewById(R.id.empty)

        val adapter = ExpenseAdapter {
            // The host activity must implement ExpenseFilterListener, or this cast throws on the
            // first item click.
            val navigator = requireActivity() as ExpenseFilterListener
            // Sends the clicked tag reward along with the filter currently selected in the
            // spinner.
            navigator.onTagRewardSelected(it, filterHelper.getSelectedFilter())
        }

        recyclerView.setAdapter(adapter)

        // Reload the totals for the latest selected filter, dropping any earlier request
        val dataObservable = filterSubject.switchMap { filterSelection ->
            receiptRepository.getTagTotals(filterSelection.startDate, filterSelection.endDate)
                .doOnSubscribe { showLoading() }
        }

        // Every result, success or failure, goes through renderList.
        subscribeWithLifecycle(dataObservable) { renderList(adapter, it) }
    }

    private fun bindSpinner(view: View) {
        spinner = view.findViewById(R.id.spinner)
        // Each spinner selection pushes a filter into filterSubject, which starts a new totals
        // request.
        filterHelper.bind(spinner, { filterSubject.onNext(it) }, null)
    }

    private fun renderList(adapter: ExpenseAdapter, result: Resource<List<TagReward>>) {
        // Hides the progress view shown by showLoading, whatever the outcome.
        progressView.setVisible(false)

        if (result.isSuccess) {
            val data = result.data()
            adapter.submitList(data)

            recyclerView.setVisible(data.isNotEmpty())
            emptyView.setVisible(data.isEmpty())

            if (data.isNotEmpty()) {
                // Takes the currency from the first item only and adds every amount as is; for
                // example, amounts 12.5 and 7.5 give 20.0.
                val currency = data.first().currency
                val total = data.sumByDouble { it.amount }

                PriceTextFormatter.setPriceWithDefaults(totalValue, total, currency, 16, true)
            } else {
                // With no items, the total is plain "0" text rather than a formatted price.
                totalValue.text = "0"
            }
        } else {
            // On failure the list and empty views stay hidden from showLoading, and only the error
            // handler reacts.
            DefaultErrorHandler.create(requireActivity()).call(result.error())
        }
    }

    private fun setupToolbar(view: View) {
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar_actionbar)
        toolbar.title = getString(R.string.expense_tracker_expense_screen_label)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    /**
     * Runs each time a totals request is subscribed, resetting the total and hiding the list and
     * empty views until renderList runs.
     */
    private fun showLoading() {
        totalValue.text = "0"
        progressView.setVisible(true)
        recyclerView.setVisible(false)
        emptyView.setVisible(false)
    }
}
