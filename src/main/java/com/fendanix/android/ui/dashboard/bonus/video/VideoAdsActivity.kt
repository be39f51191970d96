package com.fendanix.android.ui.dashboard.bonus.video

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.bonus.VideoAdsRepository
import app.databinding.ActivityVideoAdsBinding
import app.helpers.ToolbarController
import app.log.Log2
import app.ui.base.BaseActivity
import app.user.data.UserRepository
import app.util.setOnSingleClickListener
import com.fendanix.android.app.App
import com.fendanix.android.cashback.data.prefs.UserPrefs
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * Shows one rewarded video ad: the server hands out an encrypted reward id, the ad plays, and once
 * the ad grants its reward the id is claimed and the reward screen opens. From there the user may
 * ask for another ad; a dismissed ad closes this screen, a failure shows the empty view with a
 * retry button.
 */
class VideoAdsActivity : BaseActivity() {

    @Inject
    lateinit var playwireManager: PlaywireManager

    @Inject
    lateinit var prefs: UserPrefs

    @Inject
    lateinit var profileApi: UserRepository

    @Inject
    lateinit var videoAdsRepository: VideoAdsRepository

    private lateinit var binding: ActivityVideoAdsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoAdsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ToolbarController.attachToolbar(this)
        App.presenterFor(this).inject(this)

        binding.emptyViewButton.setOnSingleClickListener { showVideoAd() }

        if (savedInstanceState == null) {
            showVideoAd()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        playwireManager.release()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_REWARD) {
            // RESULT_OK asks for another ad; closing the reward screen closes this one too.
            if (resultCode == Activity.RESULT_OK) showVideoAd() else finish()
        }
    }

    private fun showVideoAd() {
        showProgress()
        lifecycleScope.launch {
            try {
                val rewardId = videoAdsRepository.createVideoAd().getOrThrow()
                when (val state = playwireManager.showAndCollectRewardedAd()) {
                    // Loading is what the ad reports once it has granted its reward.
                    is LoadState.Loading -> claimReward(rewardId)
                    is LoadState.Failed -> showError(state.exception)
                    // Dismissed before the reward was granted.
                    else -> finish()
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                showError(e)
            }
        }
    }

    private suspend fun claimReward(rewardId: String) {
        val reward = videoAdsRepository.claimVideoReward(rewardId)
        // The balances shown elsewhere follow the refreshed profile.
        profileApi.fetchProfile().subscribe({}, { Log2.warnThrowable(it) })
        val currency = reward?.currency ?: prefs.configs().coinsCurrency
        val rewardData = VideoAdsRewardActivity.RewardData(reward?.value?.toInt() ?: 0, currency)
        binding.progressBar.isVisible = false
        VideoAdsRewardActivity.LAUNCHER.start(this, rewardData, REQUEST_REWARD)
    }

    private fun showProgress() {
        binding.progressBar.isVisible = true
        binding.emptyView.isVisible = false
    }

    private fun showError(error: Throwable) {
        Log2.warnThrowable(error)
        binding.progressBar.isVisible = false
        binding.emptyView.isVisible = true
    }

    private companion object {
        const val REQUEST_REWARD = 1
    }
}
