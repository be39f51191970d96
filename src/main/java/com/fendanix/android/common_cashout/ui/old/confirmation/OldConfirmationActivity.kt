/*
 * Shows a cashout confirmation screen built from a serialized ConfirmationBehavior passed in the
 * launching intent, then submits the cashout and opens a result screen. start packs the behavior
 * into the intent extras, and onCreate reads it back to set the title, the disclaimer and one
 * title/value row per item. The confirmation button calls submitCashout, which sends
 * behavior.submit with the last known location and passes the response to handleResponse.
 * Injection in onCreate fills the lateinit services before any click can use them.
 */
package com.fendanix.android.common_cashout.ui.old.confirmation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import errors.DefaultErrorHandler
import com.fendanix.android.common_cashout.R
import com.fendanix.android.common_cashout.api.CashbackProvider
import com.fendanix.android.common_cashout.api.CashoutApi
import com.fendanix.android.common_cashout.ui.CashoutRunner
import com.fendanix.android.common_cashout.ui.di.CashoutInjectorProvider
import com.fendanix.android.text.HtmlFormatter
import com.fendanix.android.ui.ValidActivity
import com.fendanix.android.util.CashoutFormatter
import app.helpers.ToolbarController
import com.fendanix.android.util.views.bindView
import app.util.inflate
import app.util.onClick
import core.currency.model.CashoutQuote
import location.LocationStore
import core.ui.BaseActivity
import retrofit2.HttpException
import retrofit2.Response

class OldConfirmationActivity : BaseActivity() {

    /**
     * Set by the injector in onCreate, as are the next two fields; reading any of them before
     * inject throws UninitializedPropertyAccessException.
     */
    lateinit var cashoutApi: CashoutApi
    lateinit var locationStore: LocationStore
    lateinit var cashoutRunner: CashoutRunner
    private lateinit var behavior: ConfirmationBehavior

    private val container: ViewGroup by bindView(R.id.container)

    private val confirmation: Button by bindView(R.id.confirmation_button)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.old_cashout_confirmation_activity)
        val app: CashoutInjectorProvider = application as CashoutInjectorProvider
        app.injector().inject(this)
        ToolbarController.attachToolbar(this)
        // The key must match the one written by start; a missing extra or a value of another type
        // throws here and the screen fails to open.
        behavior = intent!!.extras!!.getSerializable("behavior") as ConfirmationBehavior
        supportActionBar!!.title = behavior.title
        findViewById<TextView>(R.id.disclaimer).text = HtmlFormatter.format(behavior.disclaimer)
        val container = container

        with(container) {
            // Clears whatever the layout placed in the container, so only the behavior's rows
            // show.
            removeAllViews()
            behavior.let { behavior ->
                behavior.items(context).forEach {
                    (inflate(this, R.layout.help_center_report_cashout_list_item, attachToRoot = false) as ViewGroup)
                            .apply {
                                // Each row is inflated with attachToRoot false so the row itself
                                // is returned, filled, and then added once.
                                findViewById<TextView>(R.id.title).text = it.title
                                findViewById<TextView>(R.id.value).text = it.value
                            }.also {
                                addView(it)
                            }
                }
            }

        }

        confirmation.onClick {
            submitCashout()
        }

    }

    private fun submitCashout() {
        val location = locationStore.lastKnownLocation
        // The subscription is dropped at DESTROY and results are delivered on the main thread,
        // where views and startActivity are used.
        behavior.submit(cashoutApi, location)
                .bindUntilDestroy(com.trello.rxlifecycle.android.ActivityEvent.DESTROY)
                .observeOnMain()
                .subscribe({
                    // The selected cashout amount wins over the behavior's fallback amount
                    val amount = behavior.cashoutAmount?.amount ?: behavior.fallbackAmount!!
                    handleResponse(it, behavior.cashbackProvider, behavior.quote, amount)
                }, { DefaultErrorHandler.forContext(this).call(it) })
    }

    private fun handleResponse(response: Response<CashoutApi.Cashout>, cashbackProvider: CashbackProvider, quote: CashoutQuote, amount: Double) {
        if (response.isSuccessful) {
            // A successful response is assumed to carry a body; a null body throws.
            val status = response.body()!!.status
            val activity = when (status) {
                CashoutApi.CashoutStatus.COMPLETED -> {
                    // COMPLETED and PROCESSING both run cashoutRunner with the provider's items
                    // and the amount, while REJECTED and FAILED skip it.
                    cashoutRunner.runFor(cashbackProvider.items!!, amount)
                    // The message gets the amount formatted against the quote, then the currency
                    // code and a trailing space, as "<formatted amount> <currency> ".
                    ValidActivity.create(this, getString(R.string.cashout_valid_title), getString(R.string.cashout_valid_message, "${CashoutFormatter.format(
                            quote, amount)} ${quote.currency} "))
                }
                CashoutApi.CashoutStatus.PROCESSING -> {
                    cashoutRunner.runFor(cashbackProvider.items!!, amount)
                    ValidActivity.create(this, getString(R.string.cashout_success_pending_title), getString(R.string.cashout_success_pending_message), R.drawable.cashout_success_pending)
                }
                CashoutApi.CashoutStatus.REJECTED,
                CashoutApi.CashoutStatus.FAILED -> {
                    ValidActivity.create(this, getString(R.string.cashout_failed_title), getString(R.string.cashout_failed_message), isCancelled = true)
                }
                else -> {
                    // Any other status is reported as an IllegalStateException, and the early
                    // return skips release and startActivity, so the screen stays open.
                    DefaultErrorHandler.forContext(this).call(IllegalStateException())
                    return
                }
            }

            // Runs for every handled status, including the failure states that never called
            // runFor.
            cashoutRunner.release(this)
            startActivity(activity)
        } else {
            // A non-2xx response closes this screen and then reports an HttpException wrapping the
            // response.
            finish()
            DefaultErrorHandler.forContext(this).call(HttpException(response))
        }

    }

    companion object {

        /**
         * Lets Java callers use OldConfirmationActivity.start without going through Companion.
         */
        @JvmStatic
        fun start(context: Context, behavior: ConfirmationBehavior) {
            context.startActivity(Intent(context, OldConfirmationActivity::class.java)
                    .apply {
                        // The behavior travels as a Serializable under the same key that onCreate
                        // reads back.
                        putExtras(Bundle().apply { putSerializable("behavior", behavior) })
                    })
        }

    }
}
