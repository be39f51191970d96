/*
 * Shows a help screen with category topics, a link to the request list and an autocomplete article
 * search. onCreate injects the dependencies. onViewCreated binds the views, observes search
 * results and starts a search, and setupSearch fills the autocomplete from the categories stream
 * and loads it. Each result passes through handleState, which sets the two flags that the
 * connectivity subscription in onResume checks before searching again. Tapping a category, a
 * suggestion or the tickets view hands off to the Zendesk helper.
 */
package app.helpcenter

import app.util.ContextExtensionsKt
import app.util.UiExtensionsKt
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.fragment.app.viewModels
import connectivity.ConnectivityProvider
import app.helpcenter.search.SearchAdapter
import app.support.zendesk.ZendeskHelper
import app.util.beginTransition
import app.util.hideKeyboard
import app.util.inflate
import app.util.setOnSingleClickListener
import app.util.setTextColorRes
import app.ui.base.RxFragment
import com.fendanix.android.R
import com.fendanix.android.analytics.AnalyticsTracker
import com.fendanix.android.app.App
import androidx.transition.Fade
import app.result.Resource
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

class HelpCenterFragment : RxFragment() {
    @Inject
    lateinit var zendesk: ZendeskHelper

    @Inject
    lateinit var connectivityProvider: ConnectivityProvider

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private lateinit var root: ViewGroup
    private lateinit var topicsRoot: ViewGroup
    private lateinit var searchView: AutoCompleteTextView

    /**
     * Created lazily with the injected factory, so it must not be touched before onCreate has run
     * inject.
     */
    private val viewModel: SearchViewModel by viewModels { factory }
    private var hasNetwork = false
    private var loadFailed = false

    private fun showTopics(state: SearchViewModel.CategoryList) {
        // Clears earlier rows, so a repeated successful state rebuilds the list instead of
        // appending duplicates.
        topicsRoot.removeAllViews()

        // Each row is inflated without being attached and is then added explicitly below.
        state.categories.forEach { category ->
            val categoryView = topicsRoot.inflate<TextView>(
                R.layout.help_center_category_list_item,
                false
            )

            categoryView.setTextColorRes(R.color.warm_grey)
            categoryView.text = category.name
            categoryView.setOnClickListener {
                openCategory(category)
            }

            topicsRoot.addView(categoryView)
        }

        val hasTopics = state.categories.isNotEmpty()
        // The title and list are made visible only when at least one category exists, and nothing
        // here hides them again after an empty result.
        if (hasTopics) {
            root.beginTransition(Fade())
            root.findViewById<View>(R.id.topics_title).visibility = View.VISIBLE
            root.findViewById<View>(R.id.topics).visibility = View.VISIBLE
        }
    }

    private fun handleState(state: Resource<SearchViewModel.CategoryList>) {
        // Once any state has arrived, exactly one of these flags is true; before the first state,
        // both are false.
        hasNetwork = state.isSuccess
        loadFailed = !state.isSuccess
        if (state.isSuccess) {
            showTopics(state.data)
        } else {
            // On failure the error goes to the logger built for this fragment, and the topics
            // already shown are left as they were.
            createErrorLogger(this)(state.error)
        }
    }

    private fun setupSearch() {
        UiExtensionsKt.setTextAppearanceRes(searchView, ContextExtensionsKt.getColorCompat(requireActivity(), R.color.black))

        val searchAdapter = SearchAdapter(requireActivity())
        searchView.setAdapter(searchAdapter)
        // Opens the article whose id is the chosen item's itemId, then clears the query, the focus
        // and the keyboard so the field is ready for a new search.
        searchView.setOnItemClickListener { _, _, position, _ ->
            val item = searchAdapter.getItem(position)
            zendesk.showArticleById(requireActivity(), item.itemId.toString())
            searchView.text.clear()
            searchView.clearFocus()
            searchView.hideKeyboard()
        }
        // Suggestions come from the categories stream; a failed load leaves the adapter's items
        // unchanged.
        observeLiveData(viewModel.categories) {
            if (it.isSuccess) {
                searchAdapter.setItems(it.data)
            }
        }

        viewModel.loadCategories()
    }

    private fun openCategory(category: SearchViewModel.Category2) {
        zendesk.showCategory(
            requireActivity(),
            category.id,
            category.name,
            category.name
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens here, before onViewCreated and onResume use the injected fields.
        App.from(requireActivity()).userPanelProvider.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Only events where connectivity is true pass, and a search runs once a state has arrived:
        // to refresh one that succeeded or to retry one that failed.
        connectivityProvider.observe()
            .filter { it }
            .let { bindToLifecycle(it) }
            .subscribe {
                if (hasNetwork || loadFailed) {
                    viewModel.search()
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        root = view.findViewById(R.id.root)
        topicsRoot = view.findViewById(R.id.topics)
        searchView = view.findViewById(R.id.search_autocomplete)

        val ticketsView = view.findViewById<TextView>(R.id.tickets)
        ticketsView.setTextColorRes(R.color.warm_grey)
        ticketsView.setOnSingleClickListener {
            zendesk.showRequestList(requireActivity())
            AnalyticsTracker.trackViewAllTickets()
        }

        setTitleRes(R.string.menu_help)

        observeLiveData(viewModel.searchResults) {
            handleState(it)
        }

        // A search runs each time the view is created; onResume runs it again on each connectivity
        // event that is true.
        viewModel.search()

        setupSearch()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.help_center_root_fragment, container, false)
    }

}
