/*
 * Shows one tab of coupons in a two-column grid, set up from the filter in its arguments. onCreate
 * injects the view model factory before readArguments first touches the view model. onViewCreated
 * binds the empty-state texts, builds the adapter and scroll listener, wires page requests, then
 * observes the view model. Each state is drawn as a sorting header followed by coupon items. A
 * sort change resets paging and reloads from the first page. Booking requests show a progress
 * dialog, then a snackbar or an error.
 */
package app.coupon.root

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.coupon.Coupon
import app.coupon.CouponSort
import app.coupon.list.CouponListAdapter
import app.coupon.list.CouponListItem
import app.databinding.EmptyStateBinding
import app.result.Result
import app.scandialog.TransparentDialog
import app.ui.base.RxFragment
import app.util.setVisible
import com.google.android.material.snackbar.Snackbar
import com.fendanix.android.R
import com.fendanix.android.app.App
import com.fendanix.android.ui.widget.EndlessScrollListener
import coupons.CouponExpiry
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription
import app.coupon.root.SortingOptionsKt.toSortingOptionModel
import app.util.UiExtensionsKt.errorHandler
import com.fendanix.android.ui.coupon.root.CouponsActivity

class CouponListFragment : RxFragment(R.layout.coupon_list_fragment) {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * The factory is read only on first access, which happens in readArguments. It must therefore
     * follow the inject call in onCreate.
     */
    private val viewModel by viewModels<CouponsViewModel> { factory }

    /**
     * Holds only the page-stream subscription. It is cleared on every loadNextPage, so at most one
     * page subscription feeds requestPage.
     */
    private var disposables = CompositeSubscription()
    private lateinit var loadingScrollListener: EndlessScrollListener
    private lateinit var adapter: CouponListAdapter
    private lateinit var binding: EmptyStateBinding
    private val progressDialog: TransparentDialog by lazy { TransparentDialog(requireContext()) }
    private lateinit var dialogManager: SortingDialog
    private lateinit var config:CouponListArgs.CouponListConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.from(requireActivity()).userPanelProvider.inject(this)
        readArguments()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = EmptyStateBinding.bind(view)
        bindTitles()
        setupList()
        loadNextPage()
        observeViewModel()
    }

    private fun readArguments() {
        config = CouponListArgs().createConfig(requireArguments())
        // Skipped when the view model is already subscribed. A view model that outlives the
        // fragment then keeps its current filter and sorting instead of being reset to the
        // defaults.
        if (!viewModel.isSubscribed){
            viewModel.applyFilterAndSorting(config.category,config.defaultSorting)
        }
        dialogManager = SortingDialog(config.sorting)
    }

    private fun bindTitles() {
        binding.emptyTitle.setText(getString(config.emptyTitle))
        binding.emptySubtitle.setText(getString(config.emptyMessage))
    }


    private fun setupList() {
        val couponExpiry = CouponExpiry(requireActivity())

        adapter = CouponListAdapter(
            couponExpiry,
            { coupon ->
                (requireActivity() as CouponsActivity).showCoupon(coupon, false)
            },
            { coupon ->
                deleteCoupon(coupon)
            },
            {
                dialogManager.showSortingDialog(requireActivity(), viewModel.sorting) { sorting ->
                    applySort(sorting)
                }
            },
            config.category != CouponFilter.BOOKED
        )
        binding.recycler.adapter = adapter

        val layoutManager = GridLayoutManager(requireActivity(), 2)
        // The adapter's item type is used directly as the span count. In a two-column grid, 2
        // fills a whole row and 1 fills half, so getItemType must return 1 or 2.
        layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return adapter.getItemType(position)
            }
        })

        binding.recycler.layoutManager = layoutManager
        // Must run before loadNextPage, which reads pageStream from this lateinit field.
        loadingScrollListener = EndlessScrollListener.attach(binding.recycler)
        binding.recycler.setHasFixedSize(true)
    }

    private fun loadNextPage() {
        // Drops the previous page subscription so that, after a sort reset, pages are requested
        // only from the fresh stream.
        disposables.clear()
        val sub = subscribeWithLifecycle(loadingScrollListener.pageStream) { page ->
            viewModel.requestPage(page)
        }
        disposables.add(sub)
    }

    private fun observeViewModel() {
        observeLiveData(viewModel.state) { state ->
            renderState(
                state
            )
        }
        subscribeWithLifecycle(viewModel.requestStream) { result ->
            handleBookingState(result)
        }
        if (config.category == CouponFilter.BOOKED) {
            // sort if coupon state changes
            subscribeWithLifecycle(viewModel.couponStream) {
                applySort(viewModel.sorting)
            }
        }
    }

    private fun applySort(sort: CouponSort) {
        // Updates the header in place first, so it shows the new sort before the reloaded state
        // arrives.
        updateFirstItem(sort)

        viewModel.changeSorting(sort)
        loadingScrollListener.reset()
        loadNextPage()
    }

    private fun updateFirstItem(sort: CouponSort) {
        val filtered = adapter.items.toMutableList()
        // An empty list or a first item that is not the sorting header leaves the adapter
        // untouched.
        filtered.firstOrNull()?.let { item ->
            if (item is CouponListItem.SortingSectionItem) {
                filtered[0] = item.copy(
                    toSortingOptionModel(sort)
                )
                adapter.items = filtered
            }
        }
    }

    private fun renderState(state: CouponsState) {
        val requestState = state.requestState
        // The spinner and the empty state appear only while nothing is listed. Loading further
        // pages with coupons already shown shows neither.
        binding.progressBar.setVisible(state.items.isEmpty() && requestState is Result.Loading)
        binding.emptyContainer.setVisible(state.items.isEmpty() && requestState is Result.Success)
        when (requestState) {
            is Result.Success -> {
                // Hands the page's limit to the scroll listener, which decides from it whether
                // more pages should be requested.
                loadingScrollListener.onPageLoaded(requestState.value.limit)
            }
            is Result.Failure -> {
                errorHandler(requireContext()).invoke(requestState.error)
            }
        }
        val items = state.items.map { CouponListItem.CouponItem(it) }.toMutableList<CouponListItem>()

        // The sorting header is added only when there are coupons, so an empty result shows just
        // the empty state.
        if (items.isNotEmpty()) {
            items.add(0, CouponListItem.SortingSectionItem(toSortingOptionModel(state.sorting)))
        }

        adapter.items = items

        // Runs on every rendered state. The parent must be a CouponsFragment, or the casts below
        // throw.
        notifyParentAll(state.items)
        notifyParentBooked(state.items)
    }

    private fun notifyParentBooked(coupons: List<Coupon>) {
        if (config.category == CouponFilter.BOOKED) {
            (requireParentFragment() as CouponsFragment).setFabVisible(coupons.isNotEmpty())
        }
    }

    private fun notifyParentAll(coupons: List<Coupon>) {
        // For ALL, the showcase is replayed on every state that has coupons, not only the first
        // one.
        if (config.category == CouponFilter.ALL && coupons.isNotEmpty()){
            (requireParentFragment() as CouponsFragment).replayShowcase()
        }
    }

    private fun handleBookingState(state: Result<Coupon>) {
        // The dialog is shown only once while loading lasts, and any later state dismisses it.
        if (state is Result.Loading) {
            if (!progressDialog.isShowing) progressDialog.show()
        } else {
            progressDialog.dismiss()
        }
        if (state is Result.Success) {
            val message = getString(R.string.coupons_list_booked_message, state.value.name)
            Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).show()
        } else if (state is Result.Failure) {
            errorHandler(requireContext()).invoke(state.error)
        }
    }

    private fun deleteCoupon(coupon: Coupon) {
        viewModel.removeCoupon(coupon)
    }
}
