/*
 * Shows cashout providers either as a list of catalogs or, when a catalog was passed in the
 * arguments, as a two-column grid of that catalog's items. Dependencies are injected in onCreate,
 * before the activity-scoped view model is first read. onViewCreated binds the views, sets up the
 * recycler and toolbar, then observes the shared state, and renderItems sends each successful
 * result to one of two adapters. Clicks and menu actions are forwarded to the host activity, which
 * is cast to CatalogListView.
 */
package cashout.catalog

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.balance.AvailableAmountView
import app.balance.BalanceViewModel
import app.balance.CatalogListView
import app.balance.CatalogListItemModel
import app.balance.CatalogModel
import app.balance.ProviderDenomination
import app.binding.ScreenBinding
import app.cashout.di.CashoutInjectorProvider
import app.ui.base.RxFragment
import app.util.dpToPx
import app.util.setOnRecyclerAtTopListener
import app.util.setVisible
import app.util.withArguments
import javax.inject.Inject
import ui.recycler.RecyclerViewKt

class CatalogFragment : RxFragment(R.layout.catalog) {

    companion object Factory {
        /**
         * The model is stored under the "catalog" key that the lazy catalog property reads back; a
         * fragment built without it renders in list mode.
         */
        fun newInstance(catalogModel: CatalogModel): CatalogFragment {
            return CatalogFragment().withArguments {
                putSerializable("catalog", catalogModel)
            }
        }
    }

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var headerManager: AvailableAmountView

    private lateinit var binding: ScreenBinding

    /**
     * The factory comes from injection, so the view model must not be touched before onCreate has
     * run inject.
     */
    private val viewModel by activityViewModels<BalanceViewModel> { factory }

    private val listAdapter by lazy {
        CatalogListAdapter(
            onItemClick = ::navigateToItem,
            onCatalogClick = ::navigateToCatalog
        )
    }

    private val gridAdapter by lazy {
        GridAdapter(onItemClick = ::navigateToItem)
    }

    /**
     * Null selects list mode, non-null selects grid mode.
     */
    private val catalog: CatalogModel? by lazy {
        arguments?.getSerializable("catalog") as CatalogModel?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (requireActivity().application as CashoutInjectorProvider)
            .injector()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = ScreenBinding.bind(view)
        headerManager.bind(binding.includedDetail)

        setupRecyclerView()
        setupToolbar()

        // Each emission hides the frame and shows the recycler, even on failure, in which case the
        // previously submitted items stay on screen.
        observeLiveData(viewModel.state) {
            binding.frame.setVisible(false)
            binding.recycler.setVisible(true)
            if (it.isSuccess) {
                renderItems(it.data.providers)
                headerManager.render(it.data.available, viewModel.balance.currency)
            } else {
                createErrorLogger(this).invoke(it.error)
            }
        }
    }

    private fun renderItems(list: List<CatalogListItemModel>) {
        if (catalog != null) {
            renderGrid(list)
        } else {
            renderList(list)
        }
    }

    private fun renderList(list: List<CatalogListItemModel>) {
        val items = mutableListOf<ListItems>()
        // Featured providers that have an ad image, taken from all catalogs, form one group at the top.
        // The group is left out when none qualify.
        val providers = list
            .flatMap { it.items }
            .filter { it.provider.isFeatured && it.provider.adImage != null }
            .toList()
        if (providers.isNotEmpty()) items.add(ListItems.ProviderGroup(providers))
        // Each catalog follows as its own entry in input order, so two catalogs with one
        // qualifying featured provider give three rows.
        items.addAll(list.map { ListItems.CatalogEntry(it) })

        listAdapter.submitList(items)

        binding.recycler.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            // Keeps the existing top and bottom padding and clears the horizontal padding left
            // over from grid mode.
            setPadding(0, paddingTop, 0, paddingBottom)
            adapter = listAdapter
        }
    }

    private fun renderGrid(list: List<CatalogListItemModel>) {
        val items = mutableListOf<CacheStore>()

        val catalogs = list.map { it.catalog }
        // catalog is non-null here because renderItems calls this only in that case; matching is
        // by id.
        val selectedCatalog = catalogs.firstOrNull { it.id == catalog!!.id }
        // The header is added only when the selected catalog has an original image URL.
        selectedCatalog?.image?.original?.url?.let { items.add(CacheStore.Header(it)) }
        // If no catalog in the list has the selected id, neither a header nor any items are added
        // and the grid is empty.
        val source = list.firstOrNull { it.catalog.id == selectedCatalog?.id }
        source?.let { entry -> items.addAll(entry.items.map { CacheStore.Item(it) }) }

        gridAdapter.submitList(items)

        val layoutManager = GridLayoutManager(requireActivity(), 2).apply {
            // The adapter decides whether each position takes one or both of the two columns.
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return gridAdapter.getSpanSize(position)
                }
            }
        }
        binding.recycler.apply {
            this.layoutManager = layoutManager
            setPadding(0, paddingTop, dpToPx(16), paddingBottom)
            this.adapter = gridAdapter
        }
    }

    private fun setupRecyclerView() {
        binding.recycler.apply {
            setHasFixedSize(true)
            setOnRecyclerAtTopListener { isAtTop ->
                val margin = (if (isAtTop) 0 else dpToPx(12)).toFloat()
                ViewCompat.setElevation(binding.includedList.toolbar, margin)
                ViewCompat.setElevation(binding.includedDetail.footer, margin)
            }
        }
        RecyclerViewKt.attachScrollGuard(binding.recycler)
        RecyclerViewKt.attachSwipeTracking(binding.recycler)
    }

    private fun setupToolbar() {
        binding.includedList.toolbar.apply {
            inflateMenu(R.menu.catalog)
            setNavigationIcon(R.drawable.back_icon)
            setNavigationOnClickListener { requireActivity().onBackPressed() }
            setOnMenuItemClickListener {
                // Only item x triggers navigateBack, but the listener returns true for every item,
                // marking each click as handled.
                if (it.itemId == R.id.x) {
                    navigateBack()
                }
                true
            }
            // Without a catalog, the title is a formatted string built from the balance currency
            // name.
            title = catalog?.name ?: requireContext().getString(R.string.f, viewModel.balance.currency.name)
        }
    }

    /**
     * The cast throws if the host activity does not implement CatalogListView; the same holds for
     * the other navigation methods.
     */
    private fun navigateToCatalog(catalogModel: CatalogModel) {
        (requireActivity() as CatalogListView).showCatalog(catalogModel)
    }

    private fun navigateToItem(item: ProviderDenomination) {
        (requireActivity() as CatalogListView).showDenomination(item)
    }

    private fun navigateBack() {
        (requireActivity() as CatalogListView).showLoading()
    }
}
