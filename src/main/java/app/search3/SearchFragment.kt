/*
 * Searches help articles as the user types. Trimmed text from search_input goes into querySubject.
 * observeSearch debounces it, combines it with the article cache stream and runs ArticleSearch for
 * non-empty queries. The query and its matches go to showResults through the lifecycle-bound
 * subscription. ResultsAdapter lists the matches, and a tap opens the article by its itemId
 * through ZendeskHelper.
 */
package app.search3

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.inject.ZendeskArticleCache
import app.search2.ArticleSearch
import app.support.zendesk.ZendeskHelper
import app.ui.base.RxFragment
import app.util.ResultExtensionsKt
import app.util.RxExtensionsKt
import app.util.setVisible
import com.fendanix.android.R
import com.fendanix.android.app.App
import com.fendanix.android.ui.dashboard.bonus.video.PlaywireManager
import entity.ArticleEntity
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import rx.Observable
import rx.subjects.BehaviorSubject

/**
 * Searches the cached help-center articles as the user types and opens the article tapped.
 */
class SearchFragment : RxFragment(R.layout.help_search_fragment) {

    @Inject
    lateinit var articleCache: ZendeskArticleCache

    @Inject
    lateinit var analytics: PlaywireManager

    @Inject
    lateinit var settings: ZendeskHelper

    private val articleSearch = ArticleSearch()
    /**
     * Starts with "" so combineLatest has a query before anything is typed. The empty query shows
     * neither results nor the empty text.
     */
    private val querySubject = BehaviorSubject.create("")
    private val adapter = ResultsAdapter()

    private lateinit var recyclerView: RecyclerView
    private lateinit var emptyText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the @Inject fields. observeSearch reads articleCache, so this must run before
        // onViewCreated.
        App.from(requireActivity()).userPanelProvider.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.recycler_view)
        emptyText = view.findViewById(R.id.empty_text)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter

        val input = view.findViewById<EditText>(R.id.search_input)
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Trimmed, so whitespace-only input becomes the empty query and shows nothing.
                querySubject.onNext(s?.toString().orEmpty().trim())
            }
        })
        input.requestFocus()

        observeSearch()
    }

    /**
     * Every query is matched against the latest cached articles; an empty query shows nothing.
     */
    private fun observeSearch() {
        val articles = articleCache.observeArticles()
            .let { ResultExtensionsKt.handleErrors(it, createErrorLogger(this)) }
        // combineLatest re-runs the search when either side emits: a new query, or new articles
        // for the current query. Nothing shows until both have emitted once. The 300 ms debounce
        // turns quick typing of "tax" into one search instead of three.
        Observable.combineLatest(
            querySubject.debounce(300, TimeUnit.MILLISECONDS),
            articles
        ) { query: String, list: List<ArticleEntity> ->
            query to (if (query.isEmpty()) emptyList() else articleSearch.search(query, list).toList())
        }
            .let { RxExtensionsKt.applyIoScheduling(it) }
            .let { subscribeWithLifecycle(it) { (query, results) -> showResults(query, results) } }
    }

    private fun showResults(query: String, results: List<SearchItem>) {
        adapter.setItems(results)
        recyclerView.setVisible(results.isNotEmpty())
        // The empty text only tells that a query found nothing.
        emptyText.setVisible(results.isEmpty() && query.isNotEmpty())
    }

    private fun openArticle(item: SearchItem) {
        settings.showArticleById(requireActivity(), item.itemId)
    }

    private inner class ResultsAdapter : RecyclerView.Adapter<SearchItemViewHolder>() {
        /**
         * The adapter's own copy of the results, refilled by setItems.
         */
        private val items = mutableListOf<SearchItem>()

        /**
         * Replaces the whole list and redraws every row.
         */
        fun setItems(results: List<SearchItem>) {
            items.clear()
            items.addAll(results)
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchItemViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.help_search_item, parent, false)
            return SearchItemViewHolder(view)
        }

        override fun onBindViewHolder(holder: SearchItemViewHolder, position: Int) {
            val item = items[position]
            holder.bind(item, position)
            // Set on each bind, so a recycled row opens the item it shows now, not the one it was
            // created for.
            holder.itemView.setOnClickListener { openArticle(item) }
        }
    }
}
