/*
 * Hosts the playtime bonus screen, which starts the adjoeManager offerwall and shows a tutorial
 * bottom sheet. onCreate injects dependencies, binds the layout, wires the click handlers and
 * starts initialization in a coroutine. The tutorial sheet is kept in tutorialDialog so that
 * onSaveInstanceState can record whether it is open and onDestroy can dismiss it. The empty-view
 * button and the sheet's footer banner both go through launchPlaytime.
 */
package com.fendanix.android.ui.dashboard.bonus.playtime

import app.util.ContextExtensionsKt
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.databinding.ActivityPlaytimeBinding
import app.databinding.PlaytimeTutorialDialogBinding
import app.helpers.ToolbarController
import app.log.Log2
import app.ui.base.BaseActivity
import app.util.setOnSingleClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.fendanix.android.R
import com.fendanix.android.app.App
import javax.inject.Inject
import kotlinx.coroutines.launch
import playtime.AdjoeManager

class PlaytimeActivity : BaseActivity() {

    @Inject
    lateinit var adjoeManager: AdjoeManager

    private lateinit var binding : ActivityPlaytimeBinding

    private var tutorialDialog: BottomSheetDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first, because the lateinit adjoeManager is read by initPlaytime
        // below and by onResume.
        App.from(this).userPanelProvider.inject(this)
        window.statusBarColor = ContextCompat.getColor(this, R.color.bonus_playtime_bg)
        binding = ActivityPlaytimeBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        setupViews()
        initPlaytime()
        // The tutorial sheet opens on first start, and on recreation only if it was showing.
        if (savedInstanceState == null || savedInstanceState.getBoolean(KEY_TUTORIAL_SHOWING)) {
            showBottomSheet()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This flag is what onCreate reads on recreation; a null dialog counts as not showing.
        outState.putBoolean(KEY_TUTORIAL_SHOWING, tutorialDialog?.isShowing == true)
    }

    override fun onDestroy() {
        // Dismissing here stops the sheet from outliving the activity's window.
        tutorialDialog?.dismiss()
        tutorialDialog = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first; lifecycleScope cancels it once the
        // activity is destroyed.
        lifecycleScope.launch { adjoeManager.sendTeaser() }
    }

    private fun initPlaytime() {
        lifecycleScope.launch { adjoeManager.safeInitialize() }
    }

    private fun setupViews() {
        ToolbarController.attachToolbar(this)
        supportActionBarOrThrow.setTitle(R.string.playtime_screen_title)
        binding.tutorialBanner.setOnSingleClickListener { showBottomSheet() }
        binding.emptyViewText.text = getString(R.string.playtime_start_description)
        binding.emptyViewButton.setOnSingleClickListener { launchPlaytime() }
    }

    private fun launchPlaytime() {
        lifecycleScope.launch {
            try {
                adjoeManager.showOfferwall(this@PlaytimeActivity)
            } catch (exception : Exception) {
                Log2.warnThrowable(exception)
                ContextExtensionsKt.showSnackbar(binding.root, R.string.error_message_system_or_network, true)
            }
        }

    }

    private fun showBottomSheet() {
        val dialog = BottomSheetDialog(this, R.style.AppTheme_BottomSheetDialog_RoundCorners)
        // Each call builds a new dialog and replaces this reference, so only the latest sheet is
        // tracked.
        tutorialDialog = dialog

        val dialogBinding = PlaytimeTutorialDialogBinding.inflate(LayoutInflater.from(this))
        dialog.setContentView(dialogBinding.root)
        dialog.dismissWithAnimation = true
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialogBinding.footerBanner.setOnSingleClickListener {
            launchPlaytime()
            // launchPlaytime returns right after launching its coroutine, so the sheet closes
            // without waiting for the offerwall.
            dialog.cancel()
        }

        dialog.show()
    }

    private companion object {
        const val KEY_TUTORIAL_SHOWING = "playtime_tutorial_showing"
    }

}
