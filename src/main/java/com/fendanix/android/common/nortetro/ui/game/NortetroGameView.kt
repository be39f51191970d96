/*
 * Drives a coin-flip reward game inside one panel: the player holds a spin button to charge a
 * power bar, and on release the coin spins through reward tiles and lands on a chosen one. `setup`
 * must run first, because the listener and currency are late-initialised. `showInitialBalance` or
 * `setInsufficientBalanceState` then stores the balance and picks the footer controls. After the
 * hold is released and `onGameStart` fires, the caller passes a `StartParam` to `startSpin`. That
 * builds a list of quarter-turn slots and chains their animations through one Rx subscription; on
 * completion the result goes to `Listener.onGameEnd`. `status` and an immutable `GameState` are
 * the shared state that each step reads and replaces.
 */
package com.fendanix.android.common.nortetro.ui.game

import app.util.RxExtensionsKt
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.forEach
import androidx.core.view.isVisible
import app.nortetro.api.UserTile
import com.squareup.picasso.Picasso
import app.ui.binding.PanelBinding
import app.ui.binding.RewardCardBinding
import app.ui.binding.SeekBarPanelBinding
import app.helpers.NumberFormatter
import kotlin.math.ceil
import kotlin.math.roundToInt
import app.log.Log2
import app.model.Currency
import app.model.Position
import res.R
import rewards.RewardModel
import rx.Completable
import rx.Observable
import rx.Subscription
import app.util.cancelAnimations
import app.util.dpToPx
import app.util.setOnSingleClickListener
import app.util.backgroundResource

/**
 * Holds the panel bindings, the current status and game state, and one live rotation subscription,
 * which `dispose` releases.
 */
class NortetroGameView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    companion object {

    }

    /**
     * Pairs a currency with a base and a super amount; `isSuper` decides which one `value()`
     * reports.
     */
    class Balance(
        val currency: Currency,
        private val baseValue: Double,
        val superValue: Double,
        private val isSuper: Boolean
    ) {
        /**
         * Returns `superValue` when `isSuper` is true, otherwise `baseValue`, so callers never
         * read the two amounts directly.
         */
        fun value(): Double {
            return if (isSuper) superValue else baseValue
        }
    }

    /**
     * Selects which footer controls `updateFooter` shows and enables.
     */
    enum class Status {
        NOT_INITIALIZED, INITIALIZED, ERROR, SPINNING, INSUFFICIENT_BALANCE
    }

    private lateinit var binding: PanelBinding
    private lateinit var coinBinding: RewardCardBinding
    private lateinit var progressBinding: SeekBarPanelBinding
    /**
     * The one rotation chain; it is replaced by each spin and cancelled by `dispose`.
     */
    private var subscription: Subscription? = null
    /**
     * Replaced through `copy` rather than mutated: the balance arrives first, then the hold power,
     * then the start parameters.
     */
    private var state = GameState()
    private var status = Status.NOT_INITIALIZED
    private lateinit var listener: Listener
    /**
     * Feeds hold progress to the seek bar while the spin button is pressed.
     */
    private val progressAnimator = ProgressAnimator()

    init {
        initViews(context)
    }

    /**
     * Builds each image-switcher view with the default icon that `showBalance` also restores.
     */
    private fun createImageView(context: Context): View {
        val imageView = ImageView(context)
        imageView.setImageResource(R.drawable.icon6_1)
        return imageView
    }

    /**
     * Cancels running animations and hides and disables every child of `infoRow`, so each status
     * branch only has to turn back on what it needs.
     */
    private fun updateFooter() {
        binding.infoRow.cancelAnimations()
        binding.infoRow.forEach {
            it.isVisible = false
            it.isEnabled = false
        }
        when (status) {
            // The spin button and opt-in checkbox stay visible but disabled, so the layout does
            // not jump while a spin runs or before a balance arrives.
            Status.NOT_INITIALIZED, Status.SPINNING -> {
                binding.secondaryButton.isVisible = true
                binding.secondaryButton.isEnabled = false
                binding.titleText.isVisible = true
                binding.optInCheckBox.isVisible = true
                binding.optInCheckBox.isEnabled = false
                binding.descriptionText.isVisible = true
            }

            Status.INITIALIZED -> {
                binding.secondaryButton.isVisible = true
                binding.secondaryButton.isEnabled = true
                binding.titleText.isVisible = true
                binding.optInCheckBox.isVisible = true
                binding.optInCheckBox.isEnabled = true
                binding.descriptionText.isVisible = true
            }

            // Only the play-again button is offered after an error.
            Status.ERROR -> {
                binding.tertiaryButton.isVisible = true
                binding.tertiaryButton.isEnabled = true
            }

            // Only the rules/earn button and the checkbox remain; the spin button stays hidden.
            Status.INSUFFICIENT_BALANCE -> {
                binding.primaryButton.isVisible = true
                binding.primaryButton.isEnabled = true
                binding.optInCheckBox.isVisible = true
                binding.optInCheckBox.isEnabled = true
            }
        }


    }

    /**
     * Picks the result icon from the target tile: super tiles come first, then tiles in the
     * currency passed to `setup`, then all others.
     */
    private fun updateIcon() {
        val startParam = state.startParam!!
        val rewardItem = startParam.rewardOptions[startParam.index]
        val resId = when {
            rewardItem.isSuper -> R.drawable.icon6_4
            rewardItem.currency == currency -> R.drawable.icon6_3
            else -> R.drawable.icon6_2
        }
        binding.imageSwitcher.setImageResource(resId)
    }

    /**
     * Runs when the last quarter turn ends; it needs both the balance and the start parameters
     * already stored in `state`.
     */
    private fun applyResult(startParam: StartParam) {
        updateIcon()
        val initParam = state.initParam!!
        // The power sent in the result is the balance value, not the hold progress stored in
        // `state.power`.
        val balance = initParam.value()

        val result = when (startParam) {
            is StartParam.SingleRewardStart -> Listener.SpinResult.SingleRewardResult(
                power = balance,
                reward = startParam.reward
            )

            is StartParam.RewardListStart -> Listener.SpinResult.RewardListResult(
                power = balance,
                rewardModels = startParam.rewardModels
            )
        }
        // Forwards whichever payload the `StartParam` subtype carried, wrapped in the matching
        // `SpinResult` subtype.
        listener.onGameEnd(result)
    }

    /**
     * Used on touch cancel, so the bar is cleared without a game starting.
     */
    private fun resetProgress() {
        progressBinding.root.isVisible = false
        progressAnimator.stop()
        progressBinding.seekBar.progress = 0
    }

    /**
     * Each progress tick is written straight to the seek bar, so its value at release is the power
     * the player chose.
     */
    private fun startHoldProgress() {
        progressBinding.root.isVisible = true
        progressAnimator.start(object : ProgressAnimator.ProgressListener {
            override fun onProgress(newProgress: Int) {
                progressBinding.seekBar.progress = newProgress
            }
        })
    }

    /**
     * Reads the seek bar before any reset, stores it as the power for the next `spinCoin`, then
     * locks the footer in `SPINNING`. The caller is expected to answer `onGameStart` by calling
     * `startSpin`.
     */
    private fun releaseHoldProgress() {
        progressBinding.root.isVisible = false
        progressAnimator.stop()
        val progress = progressBinding.seekBar.progress
        state = state.copy(power = progress)
        listener.onGameStart(state.initParam!!.value())

        status = Status.SPINNING
        updateFooter()
    }

    /**
     * Each slot emits only after its quarter-turn animation ends, so `concatMap` keeps the turns
     * strictly sequential. Completion applies the result; an error switches to the error footer
     * and is logged.
     */
    private fun subscribeRotations(slots: List<RewardSlot>, startParam: StartParam) {
        // Drops any earlier chain so two spins never drive the coin at the same time.
        subscription?.unsubscribe()
        // Slots run one after another so the coin turns quarter by quarter
        subscription = Observable.from(slots)
            .concatMap { slot ->
                buildRewardCompletable(slot)
                    .andThen(Observable.just<Void?>(null))
            }
            .let { RxExtensionsKt.observeOnMainThread(it) }
            .doOnError { showError() }
            .doOnCompleted { applyResult(startParam) }
            .subscribe({}, { error -> Log2.warnThrowable(error) })
    }

    /**
     * Turns hold power into a spin length. For example, progress 50 gives power 0.5, rounds 4.5
     * and cycleCount round(11.25) = 11, which means 44 quarter turns spread over 2500 ms.
     */
    private fun spinCoin() {
        val power = state.power.toDouble() / 100
        val rounds = 4 + 1 * power
        val maxTimeMs = 1000 * 2.5
        val cycleCount = (rounds * 2.5).roundToInt()
        Log2.debugFormat("Nortetro: rotation count: $cycleCount")
        // Resets the face-toggle flag that every edge-on pass reads as a Boolean, so each spin
        // starts on the front face.
        coinBinding.containerLayout.tag = false
        val startParam = state.startParam!!
        val slots = buildRewardSlots(startParam, cycleCount, (maxTimeMs).toLong())
        subscribeRotations(slots, startParam)
    }

    /**
     * The power text shows the amount truncated to a whole number.
     */
    private fun showPowerText(power: Double) {
        binding.descriptionText.text = resources.getString(R.string.nortetroModule_power, power.toInt())
    }

    /**
     * Fills the visible coin face with a tile's currency image, its colour, its title and its
     * formatted amount; super tiles get a fixed colour and label.
     */
    private fun bindCoin(userTile: UserTile) {
        Picasso.get()
            .load(userTile.currency.image.original.url)
            .into(coinBinding.arrowView)
        val (colorId, title, textSize: Float) = when {
            userTile.isSuper -> Triple(
                first = ContextCompat.getColor(context, R.color.resourceId),
                second = context.getString(R.string.nortetroModule_super),
                third = 26f
            )

            else -> Triple(
                first = userTile.currency.colorCode.value,
                second = userTile.currency.name,
                third = 30f
            )
        }
        coinBinding.dividerView.backgroundResource = colorId
        coinBinding.subtitleText.text = title
        coinBinding.amountText.text = NumberFormatter.format(
            userTile.currency,
            userTile.value
        )
        // Super tiles use a smaller text size than ordinary ones (26 against 30).
        coinBinding.amountText.textSize = textSize
    }

    /**
     * The label follows the opt-in checkbox, but only when this method runs, which is during init
     * and on each `showBalance`.
     */
    private fun updateSpinButtonText() {
        binding.secondaryButton.text = if (isMultipleGames()) {
            resources.getString(R.string.nortetroModule_spinMultiple)
        } else {
            resources.getString(R.string.nortetroModule_spin)
        }
    }

    /**
     * Builds rotationCount × 4 quarter-turn slots that together end with the target tile facing
     * the viewer. `rewardOptions` must be non-empty, or the modulo divides by zero.
     */
    private fun buildRewardSlots(startParam: StartParam, rotationCount: Int, time: Long): List<RewardSlot> {
        val slots = mutableListOf<RewardSlot>()
        val interpolator = AccelerateInterpolator(2f)
        val total = rotationCount * 4
        val rewards = startParam.rewardOptions
        val rewardIndex = startParam.index
        Log2.debugFormat("Nortetro: reward target index: $rewardIndex")
        // Steps back two tiles per rotation so the last group lands on the target. Example: 10
        // tiles, target 3, 11 rotations gives (3 + 1 − 22) % 10 = −8, which is wrapped to 2.
        var index = (rewardIndex + 1 - rotationCount * 2) % rewards.size
        // Kotlin `%` keeps the sign of the dividend, so negative results are wrapped once into 0
        // until size.
        if (index < 0) {
            index += rewards.size
        }
        Log2.debugFormat("Nortetro: start index: $index")
        var lastTime = 0
        for (i in 1..total) {
            val percent = i.toFloat() / total
            // The times are cumulative on an accelerating curve, so later slots get longer and the
            // coin slows down. The last slot reaches `time` exactly, and each slot's length is the
            // difference from the previous one.
            val duration = (time * interpolator.getInterpolation(percent)).toInt()
            val slotDuration = duration - lastTime
            // Every four quarter turns form one full rotation: i = 1–4 is group 1, i = 5–8 is
            // group 2, and so on.
            var rewardGroup = ceil(i / 4.0).toInt()
            Log2.debugFormat("Nortetro: group: $rewardGroup")
            // Each group moves two tiles on from the start index. In the example, the last group
            // gives 2 + 22 − 2 = 22 % 10 = 2, so reward1 is tile 2 and reward2 is tile 3, the
            // target.
            var currentRewardIndex: Int = (index + (rewardGroup * 2) - 2) % rewards.size
            if (currentRewardIndex < 0) {
                currentRewardIndex += rewards.size
            }
            val reward1 = rewards[currentRewardIndex]
            val reward2 = rewards[(currentRewardIndex + 1) % rewards.size]

            slots.add(RewardSlot(slotDuration, reward1, reward2))
            lastTime = duration
        }
        return slots
    }

    /**
     * Rotates the coin 90° linearly over the slot's duration and completes only in the animator's
     * end action.
     */
    private fun buildRewardCompletable(slot: RewardSlot): Completable {
        return Completable.create { emitter ->
            coinBinding.containerLayout
                .animate()
                .withLayer()
                .rotationYBy(90f)
                .setInterpolator(LinearInterpolator())
                .setDuration(slot.duration.toLong())
                .withEndAction {
                    // The rotation accumulates from a multiple of 360 because each spin adds whole
                    // turns, so the angle modulo 360 tells which quarter just finished.
                    val value = coinBinding.containerLayout.rotationY.toInt() % 360
                    // The balance face is hidden at the first edge-on pass and only `showBalance`
                    // shows it again.
                    if (value == 90) {
                        if (coinBinding.actionsRow.isVisible) {
                            coinBinding.actionsRow.isVisible = false
                        }
                    }

                    // Edge-on positions: swap the face so the next reward shows
                    if (value == 90 || value == 270) {
                        coinBinding.footerRow.isVisible = true
                        // The tag alternates on each edge-on pass. When it is true, both rows are
                        // turned 180° so the face seen from behind does not appear mirrored.
                        val targetState = !(coinBinding.containerLayout.tag as Boolean)
                        coinBinding.containerLayout.tag = targetState
                        coinBinding.actionsRow.rotationY = if (targetState) 180f else 0f
                        coinBinding.footerRow.rotationY = if (!targetState) 0f else 180f
                        // At 90° the first tile of the group is shown and at 270° the second, so
                        // the face seen at the end of the last group is the target tile.
                        val reward = if (value == 90) slot.reward1 else slot.reward2
                        bindCoin(reward)
                        Log2.debugFormat("Nortetro: final reward index: ${reward.secret}")
                    }

                    emitter.onCompleted()
                }
                .start()
        }
    }

    /**
     * Puts the coin back on its front balance face with zero child rotations and the default
     * result icon, then refreshes the labels and the footer for the status already set by the
     * caller.
     */
    private fun showBalance(balance: Balance) {
        state = state.copy(initParam = balance)
        coinBinding.cardLayout.cancelAnimations()
        coinBinding.titleText.text = NumberFormatter.format(balance.currency, balance.value())
        coinBinding.dividerView.backgroundResource = balance.currency.colorCode.value
        coinBinding.actionsRow.isVisible = true
        coinBinding.actionsRow.rotationY = 0f
        coinBinding.footerRow.rotationY = 0f
        coinBinding.footerRow.isVisible = false
        binding.imageSwitcher.setImageResource(R.drawable.icon6_1)
        updateSpinButtonText()
        // The power line always shows `superValue`, whatever `value()` would return.
        showPowerText(balance.superValue)
        updateFooter()
    }


    @SuppressLint("ClickableViewAccessibility")
    private fun setupSpinTouch() {
        // The listener returns true, consuming every event so no click fires. Android calls it
        // only while the button is enabled, so the disabled `SPINNING` footer blocks a new hold.
        binding.secondaryButton.setOnTouchListener { v: View, event: MotionEvent ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.isPressed = true
                    startHoldProgress()
                }

                // Lifting the finger always starts a game, whatever the progress.
                MotionEvent.ACTION_UP -> {
                    v.isPressed = false
                    releaseHoldProgress()
                }

                MotionEvent.ACTION_CANCEL -> {
                    v.isPressed = false
                    resetProgress()
                }
            }
            true
        }
    }

    private fun initViews(context: Context) {
        inflate(context, R.layout.nortetro_panel1, this)
        binding = PanelBinding.bind(findViewById(R.id.nortetroPanel))
        coinBinding = binding.rewardCard
        progressBinding = binding.sliderPanel
        // A large camera distance keeps the 3D Y rotation from distorting the coin in perspective.
        coinBinding.containerLayout.setCameraDistance(dpToPx(30000).toFloat())
        setupSpinTouch()
        binding.primaryButton.setOnSingleClickListener {
            listener.onShowRules()
        }
        binding.tertiaryButton.setOnSingleClickListener {
            listener.onPlayAgain()
        }
        binding.imageSwitcher.setFactory { createImageView(context) }
        binding.imageSwitcher.setInAnimation(context, android.R.anim.fade_in)
        binding.imageSwitcher.setOutAnimation(context, android.R.anim.fade_out)
        // Any change to the checkbox asks the listener for a new game. Because `listener` is
        // late-initialised, `setup` has to run before the user can touch the panel.
        binding.optInCheckBox.setOnCheckedChangeListener { _, _ ->
            listener.onNewGame()
        }
        updateSpinButtonText()
    }

    /**
     * Clears status and game state, but leaves the subscription and the coin face untouched.
     */
    fun reset() {
        status = Status.NOT_INITIALIZED
        state = GameState()
        updateFooter()
    }

    fun isMultipleGames(): Boolean {
        return binding.optInCheckBox.isChecked
    }

    /**
     * The status must be set before `showBalance`, because that method ends by rendering the
     * footer for it.
     */
    fun showInitialBalance(balance: Balance) {
        status = Status.INITIALIZED
        showBalance(balance)
    }

    fun showError() {
        status = Status.ERROR
        updateFooter()
    }

    /**
     * Must be called when the view is discarded, so the rotation chain does not run on.
     */
    fun dispose() {
        subscription?.unsubscribe()
    }

    /**
     * Relies on `state.power`, which was stored by `releaseHoldProgress` earlier.
     */
    fun startSpin(startParam: StartParam) {
        state = state.copy(startParam = startParam)
        spinCoin()
    }

    fun setInsufficientBalanceState(balance: Balance) {
        status = Status.INSUFFICIENT_BALANCE
        showBalance(balance)
    }

    /**
     * Stores the listener and the currency that every later call needs; until this runs,
     * `updateIcon` and all listener calls fail.
     */
    fun setup(currency: Currency, listener: Listener) {
        this.listener = listener
        this.currency = currency
        binding.primaryButton.text = context.getString(R.string.nortetroModule_earn, currency.name)
        coinBinding.dividerView.backgroundResource = currency.colorCode.value
    }

    /**
     * Holds the tiles drawn on the coin and the index of the one the spin must land on; each
     * subtype carries the payload copied into the matching `SpinResult`.
     */
    sealed class StartParam(
        val rewardOptions: List<UserTile>,
        val index: Int
    ) {
        class SingleRewardStart(
            rewardOptions: List<UserTile>,
            index: Int,
            val reward: Position
        ) : StartParam(rewardOptions, index)

        class RewardListStart(
            rewardOptions: List<UserTile>,
            index: Int,
            val rewardModels: List<RewardModel>
        ) : StartParam(rewardOptions, index)
    }

    private data class GameState(
        val power: Int = 0,
        val initParam: Balance? = null,
        val startParam: StartParam? = null,
    )

    private lateinit var currency: Currency

    /**
     * Holds one quarter turn: its length in ms and the two tiles shown at the 90° and 270° edge-on
     * points.
     */
    private class RewardSlot(
        val duration: Int,
        val reward1: UserTile,
        val reward2: UserTile
    )

    interface Listener {
        fun onShowRules()
        fun onPlayAgain()
        fun onNewGame()
        /**
         * Receives the balance value from `Balance.value()`, not the hold progress.
         */
        fun onGameStart(power: Double)
        fun onGameEnd(result: SpinResult)

        sealed class SpinResult(val power: Double) {
            class RewardListResult(
                power: Double,
                val rewardModels: List<RewardModel>
            ) : SpinResult(power)

            class SingleRewardResult(
                power: Double,
                val reward: Position
            ) : SpinResult(power)
        }
    }
}
