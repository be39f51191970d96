/*
 * Cashout provider search screen. Query text changes feed a subject that is debounced, then
 * switch-mapped into repository searches. Results are mapped to denominations using the currency
 * of the activity-scoped BalanceViewModel and shown in a recycler list. onCreate must inject
 * dependencies before the view model, mapper or repository are used. onViewCreated wires the
 * toolbar, the search view with its pipeline, and the recycler.
 */
package app.search

import app.util.ResultExtensionsKt
import app.util.RxExtensionsKt
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import app.R
import app.balance.BalanceViewModel
import app.balance.CatalogListView
import app.balance.CatalogMapper
import app.balance.ProviderDenomination
import app.binding.SearchLayoutBinding
import app.cashout.di.CashoutInjectorProvider
import divider.DividerDecoration
import app.json.CashoutRepository
import app.result.Resource
import app.scheduling.MainThreadScheduler
import app.ui.base.RxFragment
import app.util.setVisible
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import rx.subjects.PublishSubject
import rx.Observable

class CashoutSearchFragment : RxFragment(R.layout.search_layout) {

    @Inject
    lateinit var repository: CashoutRepository

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private lateinit var binding: SearchLayoutBinding
    /**
     * Receives every query text change; observeSearch turns this stream into searches.
     */
    private val searchQuerySubject = PublishSubject.create<String>()


    private val adapter = ResultAdapterDelegate(::openCashout)

    /**
     * Scoped to the activity's ViewModelStore, so the fragment shares the activity's instance;
     * factory is read only when the view model is first accessed, after injection.
     */
    private val viewModel: BalanceViewModel by createViewModelLazy(
        BalanceViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { factory })

        /**
         * Lazy, so viewModel and its currency are read on first search rather than at
         * construction, when injection has not yet run.
         */
        private val calculator by lazy { CatalogMapper(viewModel.balance.currency) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before anything touches repository, factory or viewModel.
        super.onCreate(savedInstanceState)
        (requireActivity().application as CashoutInjectorProvider)
            .cashoutInjector().inject(this)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = SearchLayoutBinding.bind(view)

        setupToolbar()
        setupSearchView()
        setupRecycler()
    }

    private fun setupRecycler() {
        val rv = binding.recyclerView

        rv.setHasFixedSize(true)
        rv.adapter = adapter

        val dv = DividerDecoration.Builder(requireContext())
            .build()

        rv.addItemDecoration(dv)
    }

    private fun setupSearchView() {

        val sv = binding.searchView

        // Zeroes the edit frame's left margin and the search plate's padding inside the
        // SearchView.
        val params = sv
            .findViewById<View>(androidx.appcompat.R.id.search_edit_frame)
            .layoutParams as LinearLayout.LayoutParams

        params.leftMargin = 0

        sv.findViewById<View>(androidx.appcompat.R.id.search_plate)
            .setPadding(0, 0, 0, 0)

        sv.requestFocus()

        sv.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            // Submitting is consumed and does nothing; searches run only from text changes.
            override fun onQueryTextSubmit(query: String): Boolean = true

            override fun onQueryTextChange(query: String): Boolean {
                searchQuerySubject.onNext(query)
                return true
            }
        })

        observeSearch()
    }

    private fun setupToolbar() {

        val toolbar = binding.toolbar

        toolbar.setNavigationIcon(R.drawable.ic_back_button)
        toolbar.setNavigationOnClickListener(::onBackNavigation)
    }

    private fun observeSearch() {

        // Waits until 300 ms pass with no new text. switchMap then drops any running search when a
        // newer query arrives, so typing "ab" then "abc" quickly yields one search for "abc". An
        // empty query skips the repository and emits an empty result with an empty query, which
        // clears the list without showing the empty text.
        searchQuerySubject
            .debounce(300, TimeUnit.MILLISECONDS)
            .let { RxExtensionsKt.observeOnMainThread(it) }
            .switchMap { query ->

                if (query.isNotEmpty()) searchCashouts(query)
                else Observable.just(Resource.SuccessNotification(SearchResult(emptyList(), "")))
            }
            .let { ResultExtensionsKt.handleErrors(it, createErrorLogger(this)) }
            .let { o -> subscribeWithLifecycle(o, ::showResults) }
    }

    /**
     * Keeps the query in SearchResult so showResults can decide on the empty text. Progress shows
     * on subscribe and hides on terminate or unsubscribe, which covers searches cancelled by
     * switchMap.
     */
    private fun searchCashouts(query: String): Observable<Resource<SearchResult>> {

        return repository
            .searchProviders(viewModel.balance.currency.id, query)
            .map { res ->
                val denominations = calculator.mapProviders(res)

                SearchResult(denominations, query)
            }
            .let { ResultExtensionsKt.toResult(it) }
            .let { RxExtensionsKt.observeOnMainThread(it) }
            .doOnSubscribe { showProgress() }
            .doOnTerminate { hideProgress() }
            .doOnUnsubscribe { hideProgress() }
            .subscribeOn(MainThreadScheduler.getScheduler())
    }

    /**
     * The empty text shows only for a non-empty query with no items. Only denominations whose
     * provider adUrl is non-null reach the adapter.
     */
    private fun showResults(result: SearchResult) = with(result) {

        binding.recyclerView.setVisible(items.isNotEmpty())

        binding.emptyText.setVisible(items.isEmpty() && query.isNotEmpty())

        if (items.isNotEmpty()) {

            val filtered = mutableListOf<ProviderDenomination>()

            items.forEach { denomination ->

                if (denomination.provider.adUrl != null) filtered.add(denomination)
            }

            adapter.replaceItems(filtered)
        }
        else adapter.clearItems()
    }

    private fun showProgress() = binding
        .progressBar
        .setVisible(true)

    private fun hideProgress() = binding
        .progressBar
        .setVisible(false)

    /**
     * The host activity must implement CatalogListView, or this cast throws ClassCastException.
     */
    private fun openCashout(denomination: ProviderDenomination) {

        // Pops this fragment off the back stack before passing the denomination to the activity.
        this.requireActivity().supportFragmentManager.popBackStack()

        (requireActivity() as CatalogListView)
            .showDenomination(denomination)
    }

    private fun onBackNavigation(v: View) {

        requireActivity().onBackPressed()
    }

    companion object
}
