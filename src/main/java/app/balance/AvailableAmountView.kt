/*
 * Renders a cashout amount header into a grid binding and, when the amount carries any limit,
 * makes the header open a dialog that breaks the amount down. bind must run before render, because
 * the binding is lateinit and render reads it straight away. Each render call sets the texts again
 * and replaces the header's click handler, so the dialog shows the values from the latest call.
 * The dialog's negative button passes its context to the navigator given to the constructor.
 */
package app.balance

import resources.LayoutIds
import res.StringIds
import app.binding.DetailGridBinding
import app.binding.SummaryBinding
import app.json.CashoutAmount
import app.model.Currency
import app.util.setOnSingleClickListener
import app.util.setVisible
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.fendanix.android.common.cashout.ui.CashoutNavigator
import ui.pricetext.PriceTextFormatter.setPriceWithDefaults

class AvailableAmountView(private val runner: CashoutNavigator) {

    /**
     * Set only by bind; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DetailGridBinding

    /**
     * Shows the amount and currency title unconditionally, then shows the subtitle price, title
     * and icon only when a limit exists.
     */
    fun render(
        available: CashoutAmount,
        currency: Currency
    ) {
        // The parent of gridLayout is assumed to be a View and is made visible along with the
        // header.
        val rootView = binding.gridLayout.parent as View
        rootView.setVisible(true)

        val context = binding.gridLayout.context

        binding.gridLayout.setVisible(true)
        setPriceWithDefaults(
            binding.noteText,
            available.amount,
            currency,
            PRICE_SIZE,
            true
        )
        binding.valueText.text = context.getString(
            StringIds.cashout_amount_title_format,
            currency.name
        )
        // The available amount goes in the subtitle, which stays hidden further down when neither
        // limit is set.
        setPriceWithDefaults(
            binding.subtitleText,
            available.availableAmount,
            currency,
            PRICE_SIZE,
            true
        )

        // The breakdown is only offered when at least one limit applies
        val shouldShowBreakdown =
            available.firstLimit != null || available.secondLimit != null

        // With no limit the header's click listener is cleared here, so the breakdown dialog cannot be
        // opened from this call.
        if (shouldShowBreakdown) {
            // The lambda captures this call's available and currency, so a later render replaces
            // it with fresh values.
            binding.gridLayout.setOnSingleClickListener { showBreakdownDialog(context, available, currency) }
        } else {
            binding.gridLayout.setOnClickListener(null)
        }

        // These three views follow the same flag, so a header without limits shows only the amount
        // and its currency title.
        binding.titleText.setVisible(shouldShowBreakdown)
        binding.subtitleText.setVisible(shouldShowBreakdown)
        binding.icon.setVisible(shouldShowBreakdown)
    }

    /**
     * Inflates a fresh view each time, so repeated clicks build independent dialogs.
     */
    private fun showBreakdownDialog(context: Context, amount: CashoutAmount, currency: Currency) {
        // A null root means the layout is attached by the dialog through setView, not by the
        // inflater.
        val view = LayoutInflater.from(context).inflate(LayoutIds.layout_cashout_breakdown_amount, null)
        val alertDialog = AlertDialog
            .Builder(context)
            .setView(view)
            .setTitle(StringIds.cashout_amount_breakdown_title)
            .setPositiveButton(android.R.string.ok, null)
            .setNegativeButton(StringIds.cashout_amount_breakdown_dismiss) { _, _ -> runner.checkContext(context) }
            .create()

        val summaryBinding = SummaryBinding.bind(view)
        summaryBinding.feeText.text = context.getString(StringIds.cashout_amount_breakdown_fee_title_format, currency.name)

        // Fills the rows in order: amount, second offset, first offset, available amount, then
        // second limited amount, without the header's fixed size.
        setPriceWithDefaults(
            summaryBinding.netText,
            amount.amount,
            currency,
            null,
            false
        )
        setPriceWithDefaults(
            summaryBinding.statusText,
            amount.secondOffset,
            currency,
            null,
            false
        )
        setPriceWithDefaults(
            summaryBinding.noteText,
            amount.firstOffset,
            currency,
            null,
            false
        )
        setPriceWithDefaults(
            summaryBinding.countText,
            amount.availableAmount,
            currency,
            null,
            false
        )
        setPriceWithDefaults(
            summaryBinding.totalText,
            amount.secondLimitedAmount,
            currency,
            null,
            false
        )

        // The rows are filled before show, so the dialog appears with every value already set.
        alertDialog.show()
    }

    fun bind(binding: DetailGridBinding) {
        this.binding = binding
    }

    companion object {
        /**
         * Text size for the header prices; the dialog rows pass null instead.
         */
        private const val PRICE_SIZE = 24
    }
}
