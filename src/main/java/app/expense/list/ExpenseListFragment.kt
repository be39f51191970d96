/*
 * Shows the receipts for one tag over a date range chosen in a spinner, together with their summed
 * total. The tag and the starting filter arrive serialized in the arguments written by
 * newInstance, and the repository and filter picker are injected in onCreate. Each filter pushed
 * into filterSubject restarts the repository query, and its result updates the list, the empty
 * view and the total. Tapping a receipt passes its id to the hosting activity.
 */
package app.expense.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import errors.DefaultErrorHandler
import app.receipt.TagReward
import app.receipt.ReceiptReward
import app.receipt.ReceiptRepository
import app.result.Resource
import app.ui.base.RxFragment
import app.util.setVisible
import app.util.withArguments
import com.fendanix.android.R
import com.fendanix.android.app.App
import expense.filter.ExpenseFilter
import expense.filter.ExpenseFilterPicker
import expense.filter.ExpenseFilterListener
import rx.subjects.PublishSubject
import ui.pricetext.PriceTextFormatter.setPriceWithDefaults

class ExpenseListFragment : RxFragment() {

    /**
     * Read lazily from the arguments, so a fragment not built through newInstance fails here on
     * first access.
     */
    private val expenseTag: TagReward by lazy {
        requireArguments().getSerializable(ARG_TAG) as TagReward
    }

    private val expenseFilter: ExpenseFilter by lazy {
        requireArguments().getSerializable(ARG_FILTER) as ExpenseFilter
    }

    /**
     * Both lateinit fields are filled by the inject call in onCreate and must be set before
     * onViewCreated uses them.
     */
    lateinit var filterHelper: ExpenseFilterPicker

    lateinit var receiptRepository: ReceiptRepository

    private lateinit var totalValue: TextView
    private lateinit var progress: View
    private lateinit var empty: View
    private lateinit var recyclerView: RecyclerView

    // Emits the filter chosen in the spinner
    private val filterSubject = PublishSubject.create<ExpenseFilter>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.from(requireActivity())
            .userPanelProvider
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.expense_list_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(view)
        setupFilter(view)
        setupRecycler(view)
    }

    private fun setupRecycler(view: View) {
        recyclerView = view.findViewById(R.id.recycler_view)

        totalValue = view.findViewById(R.id.total_value)
        progress = view.findViewById(R.id.progress)
        empty = view.findViewById(R.id.empty)

        val listAdapter = ExpenseListAdapter { openExpenseDetails(it) }
        recyclerView.adapter = listAdapter

        // Reload the tag's receipts whenever the selected filter changes
        val expenses = filterSubject.switchMap {
            receiptRepository.getReceiptsByTag(expenseTag.tag, it.startDate, it.endDate)
                .doOnSubscribe { showLoading() }
        }

        // filterSubject keeps no past values, so only filters emitted after this subscription
        // trigger a load.
        subscribeWithLifecycle(expenses) { showResult(it, listAdapter) }
    }

    private fun openExpenseDetails(receipt: ReceiptReward) {
        // The hosting activity must implement ExpenseFilterListener, or this cast throws.
        val activity = requireActivity() as ExpenseFilterListener
        activity.onItemSelected(receipt.id)
    }

    private fun showResult(result: Resource<List<ReceiptReward>>, listAdapter: ExpenseListAdapter) {
        // The spinner is hidden on success and on failure.
        progress.setVisible(false)

        if (result.isSuccess) {
            val data = result.data
            listAdapter.replaceItems(data)

            // Exactly one of the list and the empty view becomes visible.
            recyclerView.setVisible(data.isNotEmpty())
            empty.setVisible(data.isEmpty())

            if (data.isNotEmpty()) {
                // The total uses the first receipt's currency, and amounts are added without
                // conversion; for example, 12.5 and 7.5 show as 20.0 in that currency.
                val currency = data.first().currency
                val total = data.sumByDouble { it.amount }

                setPriceWithDefaults(totalValue, total, currency, 16, true)
            } else {
                totalValue.text = "0"
            }

        } else {
            // On failure the list and the empty view stay hidden, as showLoading left them.
            DefaultErrorHandler
                .create(requireActivity())
                .call(result.error)
        }
    }

    private fun setupFilter(view: View) {
        val spinner = view.findViewById<Spinner>(R.id.spinner)

        // The picker starts from the filter passed in the arguments and forwards each later choice
        // into filterSubject.
        filterHelper.bind(spinner, { filterSubject.onNext(it) }, expenseFilter)
    }

    private fun setupToolbar(view: View) {
        val toolbar: Toolbar = view.findViewById(R.id.toolbar_actionbar)

        toolbar.title = expenseTag.name
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.setNavigationOnClickListener { onBackClicked() }
    }

    private fun onBackClicked() {
        requireActivity().onBackPressed()
    }

    /**
     * Runs on each new subscription to a query, clearing the total and hiding the content until
     * the result arrives.
     */
    private fun showLoading() {
        totalValue.text = "0"

        progress.setVisible(true)
        recyclerView.setVisible(false)
        empty.setVisible(false)
    }

    companion object {
        private const val ARG_TAG = "expense_tag_arg"
        private const val ARG_FILTER = "expense_filter_arg"

        fun newInstance(
            tag: TagReward,
            filter: ExpenseFilter
        ): ExpenseListFragment {
            return ExpenseListFragment().withArguments {
                putSerializable(ARG_TAG, tag)
                putSerializable(ARG_FILTER, filter)
            }
        }
    }
}
