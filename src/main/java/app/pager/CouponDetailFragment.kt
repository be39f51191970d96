/*
 * Shows the details of a single coupon and lets the user book it. onCreate restores the coupon and
 * the auto-book flag, taking saved state first and the arguments second. onViewCreated binds the
 * views and renders the cached coupon at once, then fetchCoupon asks the repository for a fresh
 * copy and renders again. The coupon and bookAutomatically fields are the shared mutable state.
 * The fetch result, a booking success and an expired countdown each replace or reread the coupon
 * and call renderCoupon, which rebinds every section. binding must be assigned in onViewCreated
 * before any of these paths run.
 */
package app.pager

import app.util.RxExtensionsKt
import app.util.UiExtensionsKt
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.view.isVisible
import app.databinding.BookingDetailBinding
import app.result.Result
import app.ui.base.RxFragment
import app.util.resetScroll
import app.util.setFabShown
import app.util.setOnSingleClickListener
import app.util.setTextColorRes
import app.util.setVisible
import app.util.withArguments
import com.google.android.material.snackbar.Snackbar
import com.fendanix.android.R
import com.fendanix.android.analytics.AnalyticsTracker
import com.fendanix.android.app.App
import app.coupon.Chain
import app.coupon.Coupon
import app.coupon.CouponRepository
import com.fendanix.android.ui.MultiImagePreviewActivity
import com.fendanix.android.ui.coupon.root.CouponsActivity
import com.fendanix.android.ui.location.SnapForceLocationActivity
import com.fendanix.android.ui.widget.relativetimetextview.CountdownFormatter
import coupons.CouponExpiry
import dates.DateTime
import tabs.TabTextAdapter
import com.trello.rxlifecycle.android.FragmentEvent as LifecycleEvent
import app.scandialog.TransparentDialog
import ui.pricetext.PriceTextFormatter
import javax.inject.Inject

class CouponDetailFragment : RxFragment(R.layout.coupon_detail_fragment) {

    companion object {
        /**
         * Saved state and arguments use separate keys for the coupon, so onCreate can tell a
         * saved, possibly refreshed coupon apart from the one passed in; the auto-book flag uses
         * one key for both.
         */
        private const val COUPON_KEY = "coupon_key"
        private const val COUPON_ARG = "coupon_arg"
        private const val BOOK_AUTOMATICALLY_KEY = "book_automatically_key"

        fun newInstance(coupon: Coupon, bookAutomatically: Boolean) = CouponDetailFragment()
            .withArguments {
                putSerializable(COUPON_ARG, coupon)
                putBoolean(BOOK_AUTOMATICALLY_KEY, bookAutomatically)
            }
    }

    @Inject lateinit var couponRepository: CouponRepository

    /**
     * Lazy, so requireActivity and requireContext are only called on first use, after the fragment
     * is attached.
     */
    private val couponExpiry by lazy { CouponExpiry(requireActivity()) }
    private val progressDialog by lazy { TransparentDialog(requireContext()) }
    private lateinit var binding: BookingDetailBinding
    /**
     * Each image click opens the full-screen preview at the clicked index.
     */
    private val pagerAdapter by lazy {
        ImagePagerAdapter {
            openImagePreview(it)
        }
    }
    /**
     * Registered at construction, which the Activity Result API needs before the fragment starts.
     * On RESULT_OK the pager jumps to the position the preview reports; getInt gives 0 if that
     * extra is absent.
     */
    private val imagePreviewLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val extras = result.data?.extras
                if (extras != null) {
                    val position = extras.getInt("result_pager_position")
                    binding.imagePager.setCurrentItem(position, false)
                }
            }
        }
    /**
     * Set in onCreate, then replaced by fetchCoupon and by a successful booking result.
     */
    private lateinit var coupon: Coupon
    /**
     * Cleared after a successful booking and saved with the instance state, so a recreated
     * fragment does not book the same coupon again.
     */
    private var bookAutomatically = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.from(requireActivity()).userPanelProvider.inject(this)
        // Saved state wins over the arguments, so a coupon refreshed by the repository survives
        // recreation.
        coupon = if (savedInstanceState != null && savedInstanceState.containsKey(COUPON_KEY)) {
            savedInstanceState.getSerializable(COUPON_KEY) as Coupon
        } else {
            requireArguments().getSerializable(COUPON_ARG) as Coupon
        }
        bookAutomatically = if (savedInstanceState != null && savedInstanceState.containsKey(BOOK_AUTOMATICALLY_KEY)) {
            savedInstanceState.getBoolean(BOOK_AUTOMATICALLY_KEY)
        } else {
            requireArguments().getBoolean(BOOK_AUTOMATICALLY_KEY)
        }
        AnalyticsTracker.trackCouponSpecificPage(coupon.name, coupon.id)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(COUPON_KEY, coupon)
        outState.putBoolean(BOOK_AUTOMATICALLY_KEY, bookAutomatically)
    }

    /**
     * The order matters: binding is assigned before any render, and the cached coupon is drawn
     * before the network refresh is subscribed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = BookingDetailBinding.bind(view)
        setupToolbar()
        setupLocationButton()
        setupPager()
        renderCoupon()
        fetchCoupon()
        // This runs on every view creation while the flag is still true, for example after
        // returning from the back stack before a booking succeeded.
        if (bookAutomatically) {
            bookCoupon(coupon)
        }
    }

    /**
     * Can be called many times (fetch, booking success, countdown end), so each bind method fully
     * overwrites its views, and the scroll position is reset on every call.
     */
    private fun renderCoupon() {
        val root = binding.root
        root.resetScroll()
        bindHeader(coupon)
        bindLimits(coupon)
        bindExpiring(coupon)
        bindQuantity(coupon)
        bindExpiryTimer(coupon)
        bindDetails(coupon)
        bindStatus(coupon)
        bindTabs(coupon)
        binding.fab.setFabShown(coupon.booking != null)
    }

    private fun bindDetails(coupon: Coupon) {
        val sb = StringBuilder()
        // A value of zero means no limit and picks the "no limit" wording; any other value is put
        // into the limit text.
        val minimumLimit = if (coupon.minimumItems == 0) {
            getString(R.string.coupons_detail_no_min_limit)
        } else {
            getString(
                R.string.coupons_detail_min_limit,
                coupon.minimumItems.toString(),
            )
        }
        val maxLimit = if (coupon.maxCouponsPerUser == 0) {
            getString(R.string.coupons_detail_no_max_limit)
        } else {
            getString(
                R.string.coupons_detail_max_limit,
                coupon.maxCouponsPerUser.toString(),
            )
        }
        // A null chain list counts as empty, which means the coupon applies to all chains.
        val expressions = coupon.chains.orEmpty()
        val chains = if (expressions.isEmpty()) {
            getString(R.string.coupons_detail_all_chains)
        } else {
            val labelId = when {
                coupon.isExcludeChains -> {
                    R.string.coupons_detail_exclude_chains
                }
                else -> {
                    R.string.coupons_detail_include_chains
                }
            }
            getString(labelId, expressions.joinChainNames())
        }

        val booking = getString(R.string.coupons_detail_booking)
        // Builds four bullet lines; the last one has no trailing newline.
        sb.append("- $minimumLimit\n")
            .append("- $maxLimit\n")
            .append("- $chains\n")
            .append("- $booking")
        binding.detailsContent.text = sb.toString()
    }

    private fun bindExpiring(coupon: Coupon) {
        val expiring = couponExpiry.isExpiringSoon(coupon.endDate)
        binding.expiringContainer.setVisible(expiring)
        if (expiring) {
            binding.expiringLabel.text = couponExpiry.expiryText(coupon.endDate)
            binding.expiringLabel.setTextColorRes(R.color.white)
        }
    }

    private fun bindExpiryTimer(coupon: Coupon) {
        val booking = coupon.booking
        // Availability is false when there is no booking, when expiresAt is null or when expiry is
        // not after now.
        val available = booking?.expiresAt?.isAfter(DateTime.now()) ?: false
        with(binding.bookingExpireDate) {
            if (available) {
                config = CountdownFormatter(
                    getString(R.string.coupons_detail_booking_expire_label)
                )
                // re-render once the countdown has finished
                setCompleteListener {
                    renderCoupon()
                }
                // available being true means booking and expiresAt were both non-null.
                setReferenceTime(booking!!.expiresAt.time)
            } else {
                clearReferenceTime()
            }
            setVisible(available)
        }
    }

    private fun bindHeader(coupon: Coupon) {
        binding.name.text = coupon.name
        PriceTextFormatter.setPriceWithDefaults(
            binding.value,
            coupon.reward.value,
            coupon.reward.currency,
            16,
            true,
        )
        binding.currency.text = coupon.reward.currency.name
        with(coupon.images) {
            pagerAdapter.setItems(this)
            // The indicator is hidden when there is only one image.
            binding.pagerIndicator.isVisible = size > 1
            binding.pagerIndicator.setViewPager(binding.imagePager)
        }
    }

    private fun bindQuantity(coupon: Coupon) {
        // The label shows the smallest threshold strictly above the remaining count. For example,
        // 30 remaining shows 50, 25 shows 50 and 99 shows 100. A count of 0, or 100 and above,
        // hides the label.
        val limits = intArrayOf(25, 50, 75, 100)
        val max = limits.last()
        val remaining = coupon.remainingQuantity
        val visible = remaining != 0 && remaining < max
        binding.remainingQuantityLabel.setVisible(visible)
        if (visible) {
            // show the smallest threshold above the remaining quantity
            val quantity = limits.first { it > remaining }
            binding.remainingQuantityLabel.text =
                getString(R.string.coupons_quantity_left, quantity)
        }
    }

    private fun bindLimits(coupon: Coupon) {
        val booking = coupon.booking
        // The remaining quantity on a booking takes precedence over the per-user maximum. A result
        // of 0 hides the label, although its text is still set.
        val maxItems = booking?.remainingQuantity ?: coupon.maxCouponsPerUser
        binding.limit.apply {
            setVisible(maxItems != 0)
            text = getString(
                R.string.coupons_list_item_max_items,
                maxItems.toString(),
            )
        }

        binding.mustBuy.apply {
            val mustBuy = coupon.minimumItems
            // The minimum-items label only appears when more than one item must be bought.
            setVisible(mustBuy > 1)
            text = getString(
                R.string.coupons_list_item_min_items,
                mustBuy.toString(),
            )
        }
    }

    private fun bindStatus(coupon: Coupon) {
        // The click listener holds the coupon passed in at bind time; each renderCoupon rebinds
        // it, so the check uses the latest coupon.
        binding.status.isSelected = coupon.hasBooking()
        binding.status.setOnSingleClickListener {
            if (!coupon.hasBooking()) {
                bookCoupon(coupon)
            }
        }
    }

    private fun bindTabs(coupon: Coupon) {
        val productDetails = coupon.productDetails
        // A null or blank text falls back to the default string.
        val howToEarn = coupon.howToEarn.takeUnless { it.isNullOrBlank() }
            ?: getString(R.string.coupons_how_to_earn_default)
        val howToEarnHtml = UiExtensionsKt.fromHtml(howToEarn)
        val productDetailsHtml = UiExtensionsKt.fromHtml((productDetails ?: ""))
        // Item order must match the title order, because the adapter pairs them by index.
        val items = arrayOf(howToEarnHtml, productDetailsHtml)
        val titles = arrayOf(
            getString(R.string.coupons_detail_tab_how_to_earn),
            getString(R.string.coupons_detail_tab_product_details),
        )
        binding.pager.adapter = TabTextAdapter(
            items,
            titles,
            com.fendanix.android.R.layout.coupon_detail_tab_text_item,
        )
        binding.tabs.setupWithViewPager(binding.pager)
        binding.howToEarnContent.textView.text = howToEarnHtml

        // With product details, both texts show in tabs; without them, the tabs and pager are
        // hidden and only the standalone how-to-earn view shows.
        val hasProductDetails = !(productDetails == null || productDetails.isBlank())
        binding.tabs.setVisible(hasProductDetails)
        binding.pager.setVisible(hasProductDetails)
        binding.howToEarn.setVisible(!hasProductDetails)
        binding.howToEarnContent.textView.setVisible(!hasProductDetails)
    }

    /**
     * Joins the chain names with ", " and no separator after the last one, e.g. [A, B, C] gives
     * "A, B, C".
     */
    private fun List<Chain>.joinChainNames(): String {
        return buildString {
            this@joinChainNames.forEachIndexed { index, chain ->
                append(chain.name)
                if (index < this@joinChainNames.size - 1) {
                    append(", ")
                }
            }
        }
    }

    private fun setupLocationButton() {
        binding.fab.apply {
            isActivated = true
            setOnSingleClickListener {
                SnapForceLocationActivity.start(requireActivity())
            }
        }
    }

    private fun setupToolbar() {
        // The cast requires the host to be CouponsActivity; any other host throws
        // ClassCastException.
        val activity = requireActivity() as CouponsActivity
        activity.setupToolbar(binding.toolbarActionbar)
        binding.toolbarActionbar.setTitle(R.string.coupons_detail_screen_label)
    }

    private fun setupPager() {
        binding.imagePager.adapter = pagerAdapter
    }

    private fun openImagePreview(index: Int) {
        // The preview gets the original image URLs and the starting index, and reports the final
        // position back through imagePreviewLauncher.
        val images = coupon.images.map {
            it.original.url
        }.toTypedArray()
        val data = MultiImagePreviewActivity.createIntent(
            requireContext(),
            images,
            index,
            true,
        )
        imagePreviewLauncher.launch(data)
    }

    private fun bookCoupon(coupon: Coupon) {
        // The stream is scheduled through applyIoScheduling and bound with bindLifecycleCompose to
        // the DESTROY_VIEW event. Each emitted Result is passed to onBookingState.
        couponRepository.fetchCouponDetail(coupon)
            .let { RxExtensionsKt.applyIoScheduling(it) }
            .let { bindLifecycleCompose(it, LifecycleEvent.DESTROY_VIEW) }
            .let { o -> subscribeWithLifecycle(o) {
                    onBookingState(it)
                } }
    }

    private fun onBookingState(result: Result<Coupon>) {
        // Loading shows the dialog only once; any other result dismisses it.
        if (result is Result.Loading) {
            if (!progressDialog.isShowing()) progressDialog.show()
        } else {
            progressDialog.dismiss()
        }
        if (result is Result.Success) {
            // Success replaces the coupon and re-renders. It also clears the auto-book flag, so
            // neither recreation nor onViewCreated repeats the booking.
            coupon = result.value
            val message = getString(R.string.coupons_list_booked_message, result.value.name)
            Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT)
                .show()

            renderCoupon()
            bookAutomatically = false
        } else if (result is Result.Failure) {
            // createErrorLogger returns a function, which is then applied to the error.
            createErrorLogger(this)(result.error)
        }
    }

    private fun fetchCoupon() {
        // On success the fetched data replaces the coupon and the screen re-renders. On failure
        // the error is logged and the cached coupon stays on screen.
        couponRepository.fetchOptionalCoupon(coupon.id)
            .let { o -> subscribeWithLifecycle(o) {
                    if (it.isSuccess) {
                        coupon = it.data
                        renderCoupon()
                    } else {
                        createErrorLogger(this)(it.error)
                    }
                } }
    }
}
