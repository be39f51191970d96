/*
 * Shows the details of a single cashout, identified by a long extra set through start. onCreate
 * binds the layout, injects dependencies, titles the toolbar with the id and subscribes to the
 * cashout. Each cashout it receives is wrapped in a CashoutItem, which becomes the binding's
 * handler. That handler supplies the status, date and provider texts and opens the provider code
 * as a URI. A separate fetchBalance call yields a callback, which the action button runs. The
 * cashout's userData entries are listed, and voucher rows copy their value to the clipboard.
 */
package com.fendanix.android.common.cashout.ui.history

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
import app.binding.BaseItemBinding
import app.binding.HistoryDetailBinding
import app.cashout.di.AppScopeAware
import app.helpers.ToolbarController
import app.json.CashoutApi
import app.json.CashoutApi.Cashout
import app.json.CashoutApi.CashoutStatus
import app.json.CashoutApi.KeyValue
import app.log.Log2
import app.ui.base.ExtraProperty
import app.ui.base.BaseActivity
import app.util.setOnSingleClickListener
import app.util.setVisible
import com.fendanix.android.common.cashout.ui.CashoutNavigator
import common.ItemAdapter
import dates.DateHelper
import extras.ExtraItem
import res.DataBindingIds
import res.StringIds
import java.util.TimeZone
import javax.inject.Inject

class CashoutHistoryDetailActivity : BaseActivity() {

    companion object {

        @JvmStatic
        fun start(context: Context, cashoutId: Long) {
            val intent =
                Intent(context, CashoutHistoryDetailActivity::class.java).putExtra(
                    "cashoutId",
                    cashoutId
                )

            context.startActivity(intent)
        }
    }

    @Inject lateinit var cashoutRunner: CashoutNavigator
    @Inject lateinit var cashoutApi: CashoutApi

    private lateinit var binding: HistoryDetailBinding

    /**
     * Reads the extra with getLongExtra and a default of 0L, so a missing id becomes 0.
     */
    private val cashoutId: Long by ExtraProperty({ intent, name -> intent.getLongExtra(name, 0L) },
        { intent, name, value -> intent.putExtra(name, value); Unit }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, DataBindingIds.historyDetail)
        (application as AppScopeAware).component.inject(this)

        val toolbarController = ToolbarController(this)
        toolbarController.setupToolbar()

        // The title is formatted from the id alone, so it shows before the cashout itself loads.
        supportActionBarOrThrow.setTitle(getString(StringIds.cashoutTitle, cashoutId))

        subscribeWithLifecycle(bindToolbar(cashoutApi.getCashout(cashoutId), toolbarController)) {
            showCashout(it)
        }

        // The action button is made visible and given its click action only once fetchBalance
        // delivers a callback; each click runs that callback.
        subscribeSingleWithLifecycle(cashoutRunner.fetchBalance(this, cashoutId)) { callback ->
            binding.actionButton.setVisible(true)
            binding.actionButton.setOnSingleClickListener {
                callback()
            }
        }
    }

    /**
     * Wraps one cashout for the layout. It supplies the text the layout displays and handles
     * clicks through onClick.
     */
    inner class CashoutItem(val cashout: Cashout) : View.OnClickListener {

        fun getStatusText(): String {
            // PROCESSING shows a fixed string, REJECTED shows the rejection reason or "" when it
            // is null, and every other status shows "".
            return when (cashout.status) {
                CashoutStatus.PROCESSING -> getString(StringIds.processingInfo)
                CashoutStatus.REJECTED -> cashout.rejectedReason.orEmpty()
                else -> ""
            }
        }

        fun getDateText(): String {
            // A COMPLETED cashout shows completedAt and every other status shows createdAt, both
            // formatted as SHORT_DATE in the device's default time zone.
            val date = if (cashout.status == CashoutStatus.COMPLETED) {
                cashout.completedAt
            } else {
                cashout.createdAt
            }

            return date.format(
                DateHelper.SHORT_DATE,
                TimeZone.getDefault()
            )
        }

        /**
         * All three are required: an image, a non-empty original image URL on it, and a non-empty
         * provider code.
         */
        val hasSupportContact: Boolean
            get() {
                return cashout.provider.image != null
                        && !TextUtils.isEmpty(cashout.provider.image!!.original.url)
                        && !TextUtils.isEmpty(cashout.provider.code)
            }

        val reference: String
            get() = cashout.provider.name

        /**
         * The label is the string resource that belongs to the status.
         */
        val statusLabel: String
            get() = getString(cashout.status.resId)

        override fun onClick(view: View) {

            // The listener parses the code as a URI and starts ACTION_VIEW only if some activity
            // resolves it; otherwise it just logs.
            fun runIntent(context: Context, code: String?): View.OnClickListener {
                return View.OnClickListener {
                    val intent =
                        Intent(Intent.ACTION_VIEW, Uri.parse(code))
                    if (intent.resolveActivity(context.packageManager) != null) {
                        context.startActivity(intent)
                    } else {
                        Log2.infoFormat("No applications found to handle intent")
                    }
                }
            }

            // The listener is built and then invoked immediately on the same view that was
            // clicked.
            runIntent(view.context, cashout.provider.code).onClick(view)
        }
    }

    private fun copyToClipboard(extra: ExtraItem) {

        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copies the value as plain text with a null label, and a toast confirms the copy.
        val clip = ClipData.newPlainText(null, extra.value)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this, StringIds.copiedToClipboard, Toast.LENGTH_SHORT).show()
    }

    private fun showExtras(list: List<KeyValue>) {

        val adapter = object : ItemAdapter<ExtraItem, BaseItemBinding>(DataBindingIds.extraItem) {
            override fun bind(data: ExtraItem, binding: BaseItemBinding) {
                // Only rows whose key equals "voucher", ignoring case, copy on click; every other
                // row has its click listener cleared explicitly.
                if (data.key.equals("voucher", ignoreCase = true)) {
                    binding.root.setOnSingleClickListener { copyToClipboard(data) }
                } else {
                    binding.root.setOnClickListener(null)
                }
            }
        }
        // Each call builds a new adapter, wraps every entry in an ExtraItem and replaces the
        // list's adapter.
        adapter.setItems(list.map { ExtraItem(this, it) }.toMutableList())
        binding.list.adapter = adapter
    }

    private fun showCashout(cashout: Cashout) {
        binding.setHandler(CashoutItem(cashout))

        // Extras are shown only when userData is non-null and non-empty; otherwise the list is
        // left as it was.
        if (cashout.userData != null && cashout.userData.isNotEmpty()) {
            showExtras(cashout.userData)
        }
    }
}
