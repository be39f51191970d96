/*
 * Shows the details of one cashout, found by the id passed to start as a Long extra. onCreate
 * inflates the layout, injects the API and runner, and titles the toolbar with the id. It then
 * loads the cashout, binds a CashoutItemHandler to the layout and lists its extra entries. It also
 * waits for cashoutRunner to hand back a callback before turning on the help button. Voucher
 * entries copy their value to the clipboard, and the handler opens the destination URL when
 * clicked.
 */
package com.fendanix.android.common_cashout.ui.history

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.log.Log2
import app.ui.base.BaseActivity
import com.fendanix.core.ui.IntentExtraDelegate
import com.fendanix.core.util.time.TimeUtils
import com.fendanix.android.common_cashout.R
import com.fendanix.android.common_cashout.api.CashoutApi
import com.fendanix.android.common_cashout.api.CashoutApi.Cashout
import com.fendanix.android.common_cashout.api.CashoutApi.CashoutEntry
import com.fendanix.android.common_cashout.databinding.CashoutHistoryDetailBinding
import com.fendanix.android.common_cashout.databinding.CashoutHistoryListItemBinding
import com.fendanix.android.common_cashout.ui.CashoutRunner
import com.fendanix.android.common_cashout.ui.di.CashoutInjectorProvider
import app.helpers.ToolbarController
import com.fendanix.android.util.view.ViewUtils
import java.util.TimeZone
import javax.inject.Inject

internal class CashoutHistoryDetailActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, cashoutId: Long) {
            context.startActivity(Intent(context, CashoutHistoryDetailActivity::class.java).apply {
                putExtra("cashoutId", cashoutId)
            })
        }
    }

    private lateinit var binding: CashoutHistoryDetailBinding

    @Inject lateinit var cashoutApi: CashoutApi

    @Inject lateinit var cashoutRunner: CashoutRunner

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.cashout_history_detail_activity)
        val component = (application as CashoutInjectorProvider).cashoutComponent()
        // Injection must come before the subscriptions below, because they read the lateinit
        // cashoutApi and cashoutRunner fields, which throw if accessed before injection.
        component.inject(this)
        val toolbarController = ToolbarController(this)
        toolbarController.setupToolbar()
        // The !! throws if the theme gives no action bar; the title string is formatted with the
        // cashout id.
        supportActionBar!!.title = getString(R.string.cashout_history_detail_title, cashoutId)

        subscribe(withProgress(cashoutApi.cashout(cashoutId), toolbarController)) { cashout: Cashout ->
            bindCashout(cashout)
        }
        // The help button is only enabled once prepare emits a callback, and clicking it runs that
        // callback.
        subscribe(cashoutRunner.prepare(this, cashoutId)) { callback ->
            ViewUtils.setEnabled(binding.helpButton, true)
            ViewUtils.setOnClickListener(binding.helpButton) { callback() }
        }
    }

    /**
     * IdExtraReader is built with 0L, so a missing extra yields a cashout id of 0.
     */
    private val cashoutId by IntentExtraDelegate(IdExtraReader(0L), IntentExtraPutter.INSTANCE)

    private fun bindCashout(cashout: Cashout) {
        binding.handler = CashoutItemHandler(cashout)
        // The isNullOrEmpty check makes the !! non-null here; null or empty data leaves the extras
        // list without an adapter.
        if (!cashout.data.isNullOrEmpty()) bindExtras(cashout.data!!)
    }

    private fun bindExtras(data: List<CashoutEntry>) {
        val adapter = object : com.github.a.c_2<ExtraListItem, CashoutHistoryListItemBinding>(R.layout.cashout_history_detail_list_item) {
            override fun a(extra: ExtraListItem, binding: CashoutHistoryListItemBinding) {
                // Voucher rows copy their value to the clipboard when tapped
                if (extra.label.equals("voucher", true)) {
                    // The label check above ignores case, so rows labelled "Voucher" or "VOUCHER"
                    // are copyable too.
                    ViewUtils.setOnClickListener(binding.root) { copyToClipboard(extra) }
                } else {
                    binding.root.setOnClickListener(null)
                }
            }
        }
        adapter.b(data.map { ExtraListItem(this, it) }.toMutableList())
        binding.extra.adapter = adapter
    }

    private fun copyToClipboard(item: ExtraListItem) {
        val clipboard = this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip gets a null label and holds only the entry's value.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, item.value))
        Toast.makeText(this, R.string.cashout_history_copied, Toast.LENGTH_SHORT).show()
    }

    /**
     * The private constructor and the shared INSTANCE make this a single object; invoke discards
     * its arguments.
     */
    private class IntentExtraPutter private constructor() : Function3<Intent, String, Long, Unit> {
        override fun invoke(p1: Intent, p2: String, p3: Long) {}

        companion object {
            val INSTANCE = IntentExtraPutter()
        }
    }

    private class IdExtraReader(val default: Long) : Function2<Intent, String, Long> {
        /**
         * Returns the Long stored under key, or default when the intent has no such extra.
         */
        override fun invoke(intent: Intent, key: String): Long = intent.getLongExtra(key, default)
    }

    inner class CashoutItemHandler(val cashout: Cashout) : View.OnClickListener {

        val statusText: String
            get() {
                // Statuses other than PROCESSING and REJECTED yield an empty string, as does a
                // rejection with a null reason.
                var s1 = ""
                when (cashout.status) {
                    CashoutApi.CashoutStatus.PROCESSING -> {
                        s1 = getString(R.string.cashout_history_detail_processing_comment)
                    }
                    CashoutApi.CashoutStatus.REJECTED -> {
                        s1 = cashout.rejectReason ?: ""
                    }
                }
                return s1
            }

        val formattedDate: String
            get() = when (cashout.status) {
                CashoutApi.CashoutStatus.COMPLETED ->
                    cashout.completedDate.format(TimeUtils.SHORT_DATE, TimeZone.getDefault())
                else -> cashout.createdDate.format(TimeUtils.SHORT_DATE, TimeZone.getDefault())
            }

        fun hasAccountInfo(): Boolean {
            val destination = cashout.destination
            // All three checks must pass: an account exists, its detail value is non-empty, and
            // the URL is non-empty. For example, an account whose detail is "" returns false.
            return destination.account() != null
                    && !TextUtils.isEmpty(destination.account()!!.detail.value)
                    && !TextUtils.isEmpty(destination.url())
        }

        val statusLabel: String
            get() = getString(cashout.status.resId)

        override fun onClick(v: View) {
            val context = v.context
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(cashout.destination.url()))
            // When no installed app can handle the URL, the click only logs an error instead of
            // calling startActivity.
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            } else {
                Log2.error("No applications found to handle intent")
            }
        }
    }

}
