/*
 * Runs a game screen. onCreate injects the presenter and reads the currency, and onViewCreated
 * binds the view and subscribes to fee updates. Every emission of resumeSubject re-queries the
 * balance and fees for display. onGameStart asks the presenter for a result, prefetches reward
 * images, shows the reduced balance and passes the result to the game view to spin. The view then
 * calls onGameEnd, which requests redemptions, resets the view and, after 1500 ms, shows a win
 * dialog or a reward list. Pending delayed work is removed in onDestroyView.
 */
package com.fendanix.android.common.nortetro.ui.game

import app.util.RxExtensionsKt
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import app.model.Currency
import app.model.Position
import app.resources2.R
import app.nortetro.api.Fee
import com.fendanix.android.common.nortetro.ui.game.base.NortetroInjectorProvider
import app.eltatix.NortetroPresenter
import app.ui.base.RxFragment
import app.ui.binding.GameOverBinding
import app.ui.binding.GameScreenBinding
import app.ui.binding.ListScreenBinding
import app.util.setOnSingleClickListener
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.squareup.picasso.Picasso
import javax.inject.Inject
import com.jakewharton.rxrelay.BehaviorRelay
import com.trello.rxlifecycle.android.FragmentEvent as LifecycleEvent
import rewards.RewardListAdapter
import rewards.RewardModel
import rx.Observable
import ui.pricetext.PriceTextFormatter.setPriceWithDefaults

class GameFragment : RxFragment(R.layout.fragment_game), NortetroGameView.Listener {

    /**
     * This is read from the presenter on every access and is never cached.
     */
    private val balance: Double get() = gameRunner.nortetroBalance()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Each value pushed here triggers a fresh balance and fee query in bindFeeUpdates. A
     * BehaviorRelay also replays its latest value to a new subscriber.
     */
    private val resumeSubject = BehaviorRelay.create<Boolean>()
    private lateinit var binding: GameScreenBinding
    private lateinit var currency: Currency
    @Inject
    lateinit var gameRunner: NortetroPresenter

    /**
     * showTen carries the game view's multiple-games flag as it was when the state was built.
     */
    class FeeState(val feeOneGame: Fee, val feeTenGames: Fee, val showTen: Boolean)

    /**
     * Zips the first value of each fee stream, and take(1) completes after that single pair. A
     * later fee change therefore shows only after the next resume emission.
     */
    private fun observeFeeState(): Observable<FeeState> {
        val showFee = binding.gameView.isMultipleGames()
        val feeOneGame = gameRunner.observeOffers()
        val feeTenGames = gameRunner.observeGames()
        return Observable.zip(feeOneGame, feeTenGames) { oneGameFee, tenGamesFee ->
            FeeState(oneGameFee, tenGamesFee, showFee)
        }.take(1)
    }

    /**
     * The stream depends on the view's mode: a list of entries for multiple games, or a single
     * summary otherwise.
     */
    private fun observeGameResults(): Observable<NortetroGameView.StartParam> {
        return if (binding.gameView.isMultipleGames()) {
            gameRunner.observeEntries().map {
                // The first entry's secret picks the starting tile. An empty list makes this index
                // throw, and that error reaches the doOnError handler in onGameStart.
                val entry = it[0]
                val userTiles = entry.userTiles
                // position of the tile that matches the first entry
                val initialIndex = userTiles.indexOfFirst { tile -> tile.secret == entry.secret }
                NortetroGameView.StartParam.RewardListStart(
                    userTiles,
                    initialIndex,
                    it.map { RewardModel(it.reward, it.image) })


            }
        } else {
            gameRunner.observeSummary().map {
                val userTiles = it.userTiles
                val initialIndex = userTiles.indexOfFirst { tile -> tile.secret == it.secret }
                NortetroGameView.StartParam.SingleRewardStart(userTiles, initialIndex, it.reward)
            }
        }
    }

    private fun updateBalanceAndFees(amount: Double, feeState: FeeState) {
        showBalance(amount)
        val balance =
            NortetroGameView.Balance(currency, feeState.feeOneGame.fee, feeState.feeTenGames.fee, feeState.showTen)
        // The view takes the insufficient state when the value reported by Balance exceeds the
        // amount. For example, 12.0 against an amount of 10.0 chooses that branch, while 10.0
        // against 10.0 shows the initial balance.
        if (balance.value() > amount) {
            binding.gameView.setInsufficientBalanceState(balance)
        } else {
            binding.gameView.showInitialBalance(balance)
        }
    }

    private fun resetGame() {
        binding.gameView.reset()
        // Emitting true drives bindFeeUpdates to refresh the balance and fees after the reset.
        resumeSubject.call(true)
    }

    private fun bindFeeUpdates() {
        // switchMap drops a query still in flight when a new resume arrives, so only the latest
        // result updates the view. Each inner error is shown and then replaced with an empty
        // stream, which keeps the outer subscription alive for later resumes.
        resumeSubject.switchMap {
            Observable.zip(gameRunner.observeBalance(), observeFeeState(), { amount, feeState ->
                amount to feeState
            })
                .let { RxExtensionsKt.applyIoScheduling(it) }
                .doOnError { binding.gameView.showError() }
                .onErrorResumeNext(Observable.empty())
        }
            .let { bindLifecycleCompose(it, LifecycleEvent.DESTROY_VIEW) }
            .let { o -> subscribeWithLifecycle(o) { updateBalanceAndFees(it.first, it.second) } }


    }

    private fun showBalance(amount: Double) {
        setPriceWithDefaults(binding.gameCard.valueText, amount, currency, 40, true)
    }

    /**
     * The title comes from the reward currency's name and the subtitle from its formatted value.
     */
    private fun showWinDialog(reward: Position) {
        val overBinding = GameOverBinding.inflate(layoutInflater)
        setPriceWithDefaults(overBinding.subtitleText, reward.value, reward.currency, 30, true)
        overBinding.titleText.text = reward.currency.name
        AlertDialog.Builder(requireContext())
            .setView(overBinding.scrollRoot)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    private fun showWinList(rewards: List<RewardModel>) {
        val listBinding = ListScreenBinding.inflate(layoutInflater)
        val recyclerView = listBinding.recyclerView
        val adapter = RewardListAdapter()
        adapter.setItems(rewards)
        recyclerView.adapter = adapter
        val dialog = AlertDialog.Builder(requireContext())
            .setView(listBinding.root)
            .show()
        // This button is the only control that closes the list dialog, since no dialog buttons are
        // set.
        listBinding.actionButton.setOnSingleClickListener { dialog.dismiss() }
    }

    private fun showGameResult(result: NortetroGameView.StartParam) {
        // Asks the presenter to refresh before the view starts spinning with the result.
        gameRunner.refresh()
        binding.gameView.startSpin(result)
    }

    private fun prefetchWinImages(result: NortetroGameView.StartParam) {
        if (result is NortetroGameView.StartParam.RewardListStart) {
            // Picasso's fetch downloads each image into its cache without a target, so the list
            // can show them later without waiting. Rewards with no image are skipped.
            result.rewardModels.mapNotNull { it.image }.toList().forEach {
                Picasso.get()
                    .load(it)
                    .fetch()
            }
        }
    }

    /**
     * Sends one redemption request per reward, with the same power for each.
     */
    override fun onGameEnd(gameEndModel: NortetroGameView.Listener.SpinResult) {
        val positions = when (gameEndModel) {
            is NortetroGameView.Listener.SpinResult.SingleRewardResult -> listOf(gameEndModel.reward)
            is NortetroGameView.Listener.SpinResult.RewardListResult -> gameEndModel.rewardModels.map { it.reward }
        }
        positions.forEach {
            gameRunner.requestRedemption(it, gameEndModel.power)
        }

        // Resets at once; the delayed block resets again through resetGame, which also triggers a
        // fee refresh before the rewards are shown.
        binding.gameView.reset()

        //reset the view and show the rewards after a short delay
        handler.postDelayed({
            resetGame()
            when (gameEndModel) {
                is NortetroGameView.Listener.SpinResult.SingleRewardResult -> {
                    showWinDialog(gameEndModel.reward)
                }
                is NortetroGameView.Listener.SpinResult.RewardListResult -> {
                    showWinList(gameEndModel.rewardModels)
                }
            }

        }, 1500)
    }

    /**
     * The balance shown is the current balance minus the play amount. For example, 50.0 and 5.0
     * give 45.0 until the next fee refresh shows the presenter's value.
     */
    override fun onGameStart(amount: Double) {
        gameRunner.onStart()
        observeGameResults()
            .doOnNext {
                prefetchWinImages(it)
            }
            .let { RxExtensionsKt.applyIoScheduling(it) }
            .doOnNext { showBalance(balance - amount) }
            .let { RxExtensionsKt.applyIoScheduling(it) }
            .doOnError { binding.gameView.showError() }
            .let { bindLifecycleCompose(it, LifecycleEvent.DESTROY_VIEW) }
            .let { o -> subscribeWithLifecycle(o) { result ->
                showGameResult(result)
            } }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity().application as NortetroInjectorProvider)
            .component()
            .inject(this)
        // Must be set here, because onViewCreated passes currency to the view and to showBalance.
        currency = gameRunner.getFlowState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the pending 1500 ms callback so that it cannot run against a destroyed view.
        handler.removeCallbacksAndMessages(null)
        binding.gameView.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned before bindFeeUpdates and resetGame, because both read
        // binding.gameView.
        binding = GameScreenBinding.bind(view)

        binding.gameCard.cardView.setOnSingleClickListener {
            gameRunner.showGame(requireActivity())
        }

        binding.gameView.setup(currency, this)
        showBalance(balance)
        bindFeeUpdates()
        // Runs after the subscription in bindFeeUpdates, so this emission triggers the first
        // balance and fee fetch.
        resetGame()
    }

    /**
     * Resets the view and re-queries the balance and fees.
     */
    override fun onPlayAgain() {
        resetGame()
    }

    /**
     * Uses the same reset and refresh path as onPlayAgain.
     */
    override fun onNewGame() {
        resetGame()
    }

    override fun onShowRules() {
        gameRunner.showDialog(requireActivity() as AppCompatActivity)
    }

    companion object
}
