/*
 * Hosts three coupon pages in a ViewPager2, with three header views acting as tabs, and keeps the
 * highlighted header in step with the shown page. Dependencies are injected in onCreate, so they
 * exist before onViewCreated binds the layout, attaches the showcase and wires the toolbar, the
 * floating button, the pager and the tutorial banner. Header clicks and page swipes both end in
 * selectTab, which highlights one header and moves the pager. The binding and the tab set are set
 * only in onViewCreated, so setFabVisible and the click handlers must not run before the view
 * exists.
 */
package app.coupon.root

import app.util.UiExtensionsKt
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.fendanix.android.R
import com.fendanix.android.app.App
import coupon.onboarding.CouponShowcaseOnboarding
import app.databinding.CouponTabsBinding
import app.ui.base.RxFragment
import app.util.setFabShown
import app.util.setOnSingleClickListener
import com.fendanix.android.ui.location.SnapForceLocationActivity
import com.fendanix.android.ui.coupon.root.CouponsActivity
import javax.inject.Inject

class CouponsFragment :
  RxFragment(R.layout.coupons_fragment),
  View.OnClickListener {
  private lateinit var binding: CouponTabsBinding
  private lateinit var tabs: Set<CouponTab>

  @Inject
  lateinit var showcase: CouponShowcaseOnboarding

  /**
   * Links a filter to its pager position and its header view; selectTab looks entries up by filter
   * and onPageSelected by index, so each filter and each index should appear once.
   */
  private class CouponTab(
    val category: CouponFilter,
    val index: Int,
    val view: View
  )

  /**
   * Clears every header first, so only one header stays selected; first throws if the filter has
   * no entry.
   */
  private fun selectTab(filter: CouponFilter) {
    tabs.forEach { it.view.isSelected = false }
    val tab = tabs.first { it.category == filter }
    tab.view.isSelected = true
    binding.viewPager.setCurrentItem(tab.index)
  }

  private fun setupFab() {
    binding.fab.isActivated = true
    binding.fab.setOnSingleClickListener {
      SnapForceLocationActivity.start(requireActivity())
    }
  }

  private fun setupToolbar() {
    val activity = requireActivity() as CouponsActivity
    val toolbar = binding.toolbarActionbar.toolbar
    activity.setupToolbar(toolbar)
    toolbar.setTitle(R.string.coupons_screen_label)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    App.from(requireActivity())
        .component
        .inject(this)
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    binding = CouponTabsBinding.bind(view)

    // The showcase is attached before the rest of the setup; replayShowcase and onDestroyView act
    // on it later.
    showcase.attach(requireView(), requireActivity())

    setupToolbar()
    setupFab()

    this.tabs = setOf(
        CouponTab(CouponFilter.ALL, index = 0, view = binding.available),
        CouponTab(CouponFilter.EXPIRING, index = 1, binding.expiring),
        CouponTab(CouponFilter.BOOKED, index = 2, binding.booked)
    )

    val adapter = CouponsPagerAdapter(this)
    // With three pages and a limit of two, all pages stay alive beside the visible one.
    binding.viewPager.offscreenPageLimit = 2
    binding.viewPager.adapter = adapter

    binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
      override fun onPageSelected(position: Int) {
        // Swipes reach selectTab here, so header highlighting follows swipes as well as clicks.
        val tab = tabs.first { it.index == position }
        selectTab(tab.category)
      }
    })

    // Starts on the first page with its header highlighted.
    selectTab(CouponFilter.ALL)

    binding.available.setOnClickListener(this)
    binding.expiring.setOnClickListener(this)
    binding.booked.setOnClickListener(this)

    binding.tutorialBanner
        .setOnSingleClickListener { showTutorialDialog() }
  }

  private fun showTutorialDialog() {
    val dialog = BottomSheetDialog(requireContext(), R.style.AppTheme_BottomSheetDialog_RoundCorners)
    dialog.setContentView(R.layout.coupon_tutorial_dialog)
    dialog.setDismissWithAnimation(true)
    // Set before show so the sheet opens fully expanded.
    dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    UiExtensionsKt.findViewOrThrow<View>(dialog, R.id.footer_banner)
        .setOnSingleClickListener { dialog.cancel() }
    dialog.show()
  }

  /**
   * Reads the lateinit binding, so calling before onViewCreated throws.
   */
  fun setFabVisible(visible: Boolean) {
    binding.fab.setFabShown(visible)
  }

  override fun onClick(v: View) {
    // Only the three header views use this listener, so a matching tab is always found.
    tabs.first { it.view == v }
        .let { selectTab(it.category) }
  }

  fun replayShowcase() {
    showcase.start()
  }

  override fun onDestroyView() {
    super.onDestroyView()

    // Runs on every view teardown, paired with the attach in onViewCreated.
    showcase.cancelPendingCallbacks()
  }
}
