/*
 * Shows a reward screen: start puts the Reward and a play-again handler into the Intent under
 * "reward" and "handler", and onCreate reads both back, binds the reward to the layout and runs
 * the handler when play again is tapped.
 */
package com.fendanix.android.common_nortetro.ui.game

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fendanix.android.common_nortetro.R
import com.fendanix.android.common_nortetro.databinding.RewardActivityBinding
import fendanix.ui.BaseActivity
import fendanix.network.model.Reward
import java.io.Serializable

class NortetroRewardActivity : BaseActivity() {

    /**
     * Serializable so it can travel in the Intent extras next to the reward.
     */
    interface PlayAgainHandler : Serializable { fun onPlayAgain(activity: Activity) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launching without extras, or without either key, throws here or in the casts below.
        val args = intent.extras!!
        val reward = args.getSerializable("reward") as Reward
        val handler = args.getSerializable("handler") as PlayAgainHandler

        val binding = androidx.databinding.DataBindingUtil.setContentView<RewardActivityBinding>(this, R.layout.nortetro_reward_activity)
        binding.reward = reward
        binding.playAgainButton.setOnClickListener {
            // Runs before finish, so the handler gets this activity while it is still open.
            handler.onPlayAgain(this)
            finish()
        }
    }

    companion object {

        fun start(context: Context, reward: Reward, playAgain: PlayAgainHandler) {

            val intent = Intent(context, NortetroRewardActivity::class.java)
            intent.putExtra("reward", reward)
            intent.putExtra("handler", playAgain)
            context.startActivity(intent)

        }

    }

}
