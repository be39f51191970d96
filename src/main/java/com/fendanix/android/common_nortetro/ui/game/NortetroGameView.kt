/*
 * Deals eight tiles around a central tile, lets the player charge a power bar, then cycles a
 * highlight across the tiles until the chosen tile is reported, and shows its reward. setTiles
 * fills tiles, which is index-parallel to tileViews, and dealTiles animates them in and then hands
 * GameCallbacks to the central tile. When a round ends, launchPower starts an endless cycling
 * animator and calls redeem; showWinner swaps in a slowing animator that stops on the winning
 * index, and showReward then reports through actionReward. currentTile and activeAnimator are
 * shared by every animator step. The four public lateinit members must be set before setTiles is
 * called.
 */
package com.fendanix.android.common_nortetro.ui.game

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.LayoutTransition
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.SeekBar
import app.log.Log2
import com.fendanix.android.common_nortetro.R
import com.fendanix.android.common_nortetro.ui.game.runner.GameRunner
import com.fendanix.android.common_nortetro.ui.game.model.TileItem
import com.fendanix.android.common_nortetro.ui.game.model.TileLabel
import com.fendanix.android.common_nortetro.ui.game.model.Winner
import com.fendanix.android.common_nortetro.ui.game.tile.CentralTileModel
import com.fendanix.android.common_nortetro.ui.game.tile.CentralTileModel.TileCallbacks
import com.fendanix.android.common_nortetro.ui.game.tile.ImageTileModel
import com.fendanix.android.common_nortetro.ui.game.tile.TileModel
import com.fendanix.android.common_nortetro.ui.game.tile.TileView
import com.fendanix.android.util.resources.ColorUtils
import api.model.common.Reward
import java.util.Random
import java.util.concurrent.TimeUnit

class NortetroGameView : FrameLayout, ValueAnimator.AnimatorUpdateListener {

    lateinit var actionReward: (Reward) -> Unit
    lateinit var actionError: (Throwable) -> Unit
    /**
     * Receives the power read from the seek bar and is expected to emit the Winner, whose id is
     * matched against the dealt tiles.
     */
    lateinit var redeem: (Int) -> rx.Observable<Winner>
    lateinit var gameRunner: GameRunner
    private lateinit var tileViews: List<TileView>
    private lateinit var centralTile: TileView
    private lateinit var powerAnimator: PowerAnimator
    private lateinit var powerProgress: SeekBar
    private lateinit var progressRoot: View
    private lateinit var tilesContainer: ViewGroup

    private var currentTile: TileView? = null
    private var activeAnimator: ValueAnimator? = null
    /**
     * Passed into the redeem chain in launchPower; stop() hands it true.
     */
    private val stopSubject = rx.subjects.PublishSubject.q<Boolean>()
    private val tileListener = GameCallbacks()

    private val tiles = mutableListOf<TileItem>()

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews(context)
    }

    private fun initViews(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.nortetro_game_layout, this)
        centralTile = findViewById(R.id.central_tile)
        powerProgress = findViewById(R.id.power_progress)
        progressRoot = findViewById(R.id.progress_root)
        tilesContainer = findViewById(R.id.tiles_container)
        // The order of these ids fixes each tile's index, which matches the index in tiles and the
        // step arithmetic of both animators.
        tileViews = listOf(
                R.id.t_1, R.id.t_2, R.id.t_3, R.id.t_4,
                R.id.t_5, R.id.t_6, R.id.t_7, R.id.t_8
        ).map { findViewById<TileView>(it) }

        centralTile.setCardBackgroundColor(ColorUtils.getColor(context, R.color.white))

        LayoutTransition().apply {
            // Transition type 2 gets no animator and type 3 gets a 200 ms duration; the other
            // types keep their defaults.
            setAnimator(2, null)
            setDuration(3, 200)
        }.let {
            setLayoutTransition(it)
        }

        // The layout editor gets no PowerAnimator, so GameCallbacks would fail there.
        if (isInEditMode.not()) {
            powerAnimator = PowerAnimator()
        }
    }

    fun showCentralTile(model: TileModel, animate: Boolean = true) {
        centralTile.showModel(model, animate)
    }

    fun setTiles(items: List<TileItem>) {
        tiles.clear()
        tiles.addAll(items)
        dealTiles()
    }

    /**
     * Velocity runs from 10 tiles per second at power 0 to 25 at power 100; power 60 gives 0.6,
     * then 15 * 0.6 = 9, for 19 in total.
     */
    private fun launchPower(power: Int) {
        val powerValue = power / 100f
        val baseVelocity = 10f
        val amplifiedVelocity = 15 * powerValue
        val finalVelocity = baseVelocity + amplifiedVelocity

        Log2.debug("Nortetro Game:")
        Log2.debug("Power $power")
        Log2.debug("Base velocity ${baseVelocity.toInt()} tiles/second")
        Log2.debug("Amplified Velocity $amplifiedVelocity tiles/second")
        Log2.debug("Final Velocity $finalVelocity tiles/second")

        activeAnimator = createRoundAnimator(finalVelocity).also {
            it.start()
        }

        redeem(power)
                .d(5, TimeUnit.SECONDS)
                .a(rx.android.schedulers.AndroidSchedulers.a())
                .k(stopSubject)
                .a({
                    showWinner(it, finalVelocity, powerValue)
                },
                        {
                            resetState()
                            actionError(it)
                        }
                )
    }

    /**
     * Cancelling only stops the cycling animator; the next animator starts from whichever tile is
     * highlighted at that moment.
     */
    private fun showWinner(winner: Winner, velocity: Float, power: Float) {
        activeAnimator!!.cancel()

        // Takes the index of the first dealt tile whose id equals the winner's id, or -1 if none
        // matches.
        val winnerIndex = tiles
                .mapIndexedNotNull { index, tileItem ->
                    if (tileItem.id() == winner.id()) index
                    else null
                }
                .firstOrNull()
                ?: -1

        val tile = tileViews[winnerIndex]
        Log2.debug("Nortetro Game:")
        Log2.debug("Winner is Tile #${winnerIndex + 1}")

        activeAnimator = createWinnerAnimator(winnerIndex, velocity, power).also {
            it.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The reward is only shown after the slowing animation has landed on the tile.
                    showReward(winner.reward(), tile)
                }
            })
            it.start()
        }
    }

    // Keeps cycling through the tiles until the redeem result arrives
    private fun createRoundAnimator(velocity: Float): ValueAnimator {
        // velocity * 5 is the number of tiles passed in one 5 s cycle, rounded up to a multiple of
        // the tile count; 19 gives 95, 95 % 8 = 7, so the end is 96. A remainder of 0 still adds a
        // full 8.
        val velocityTiles = (velocity * 5).toInt()
        val velocityDiff = velocityTiles % tileViews.size
        val finalSteps = velocityTiles + (tileViews.size - velocityDiff)

        // The start is -1 if no tile is highlighted yet; dealTiles sets one before any round can
        // begin.
        return ValueAnimator.ofInt(tileViews.indexOf(currentTile), finalSteps)
                .apply {
                    duration = TimeUnit.SECONDS.toMillis(5)
                    interpolator = LinearInterpolator()
                    repeatMode = ValueAnimator.RESTART
                    repeatCount = ValueAnimator.INFINITE
                    addUpdateListener(this@NortetroGameView)
                }
    }

    // Slows down so that the highlight comes to rest on the winning tile
    private fun createWinnerAnimator(winnerIndex: Int, velocity: Float, power: Float): ValueAnimator {
        // The ride lasts 3 s plus up to 2 s at full power, at half the launch velocity. With 19
        // and 0.6 that is 4.2 s, int(9.5 * 4.2) = 39, minus 39 % 8 = 7 gives 32, and plus winner 2
        // gives 34, which lands on index 2 because 34 % 8 = 2.
        val start = tileViews.indexOf(currentTile)
        val extraDur = 3f
        val duration = extraDur + (power * 2)
        val desiredVelocityTiles = (velocity / 2f * duration).toInt()
        val velocityDiff = desiredVelocityTiles % tileViews.size
        val finalSteps = desiredVelocityTiles - velocityDiff + winnerIndex

        return ValueAnimator.ofInt(start, finalSteps)
                .apply {
                    // toLong truncates, so 4.2 s runs as 4000 ms.
                    this.duration = TimeUnit.SECONDS.toMillis(duration.toLong())
                    interpolator = DecelerateInterpolator()
                    addUpdateListener(this@NortetroGameView)
                }
    }

    private fun showReward(reward: Reward, tile: TileView) {
        postDelayed({
            tile.showModel(
                    ImageTileModel(R.layout.nortetro_reward_tile, reward)
            )
            actionReward(reward)
        }, 200)
    }

    /**
     * Maps the running step count onto a tile by modulo, so steps past the tile count wrap around.
     * It moves the border from the previous tile to the new one, which means currentTile must
     * already be set.
     */
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val steps = valueAnimator.animatedValue as Int
        val index = steps % tileViews.size
        currentTile!!.setBorderOverlay(false)
        currentTile = tileViews[index].apply {
            setBorderOverlay(true)
        }
    }

    private fun dealTiles() {
        // A count mismatch is reported through actionError and nothing is dealt.
        if (tileViews.size != tiles.size) {
            actionError(AssertionError("tileViews.size != tiles.size"))
            return
        }

        centralTile.showModel(CentralTileModel(false, null))

        // Each tile gets a larger value, from 750 ms up to 1800 ms for eight tiles. The loop
        // leaves duration at the largest one, which then delays the step below.
        var duration = 600L
        repeat(tileViews.size) {
            duration += 150L
            val model = ImageTileModel(R.layout.nortetro_currency_tile, toTileModel(tiles[it]))
            tileViews[it].animateModel(model, duration)
        }

        postDelayed({
            // The first highlighted tile is random. Only after it is set does the central tile
            // receive callbacks, so a round cannot start without a currentTile.
            currentTile = tileViews[Random().nextInt(tileViews.size)]
            currentTile?.setBorderOverlay(true)
            centralTile.showModel(CentralTileModel(true, tileListener))

        }, duration)
    }

    private fun toTileModel(item: TileItem): TileLabel {
        return if (item.isSuperTile()) {
            TileLabel(
                    label = context.getString(R.string.nortetro_supertile_title),
                    baseColor = ColorUtils.getColor(context, R.color.nortetro_supertile_bg),
                    image = item.superTileImage()!!
            )

        } else {
            item.currency().run {
                TileLabel(
                        label = name,
                        baseColor = style.color,
                        image = image
                )
            }
        }
    }

    fun stop() {
        // Drops delayed work still queued through post, such as the end of dealing or a pending
        // reward. handler is null while the view is detached.
        handler?.removeCallbacksAndMessages(null)
        stopSubject.a(true)
        resetState()
    }

    private inner class GameCallbacks : TileCallbacks {
        override fun onRoundStart() {
            progressRoot.visibility = VISIBLE
            // PowerProgressSubscriber is passed to whatever powerAnimator.start() returns; each
            // Int it is called with becomes the seek bar progress.
            powerAnimator.start().d(PowerProgressSubscriber())
        }

        override fun onRoundEnd() {
            // The central tile is disabled before launching, so a new round cannot begin while the
            // highlight is running. The progress is read only after powerAnimator.stop().
            gameRunner.onRoundPlayed()
            progressRoot.visibility = GONE
            powerAnimator.stop()
            centralTile.showModel(CentralTileModel(false, null), false)
            launchPower(powerProgress.progress)
        }

        /**
         * Unlike onRoundEnd, this resets the bar to 0 and launches nothing.
         */
        override fun onRoundCancel() {
            progressRoot.visibility = GONE
            powerAnimator.stop()
            powerProgress.progress = 0
        }

        private inner class PowerProgressSubscriber : rx.functions.Action1<Int> {
            override fun call(p: Int) = updateProgress(p)

            private fun updateProgress(progress: Int) {
                powerProgress.progress = progress
            }
        }


    }

    /**
     * Listeners are removed before end() because end() would otherwise fire onAnimationEnd, which
     * calls showReward, and push a final update step.
     */
    private fun cancelAnimator() {
        activeAnimator?.run {
            removeAllListeners()
            removeAllUpdateListeners()
            end()
        }
    }

    private fun clearTiles() {
        tiles.clear()
        tileViews.forEach {
            it.clearTile()
        }
    }

    /**
     * Used on redeem failure and in stop(); the tile data and views are emptied, so setTiles must
     * run again before another round.
     */
    private fun resetState() {
        cancelAnimator()
        clearTiles()
        currentTile?.setBorderOverlay(false)
    }

}
