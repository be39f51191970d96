/*
 * Displays the upload status of one pending receipt and lets the user either send it again or
 * delete it. The receipt arrives as a Serializable argument set by newInstance and is read lazily
 * by the receipt property. onViewCreated binds the status layout and picks which controls to show
 * from the receipt's status. The resend button hands the receipt id to the immediate upload
 * service. The remove button asks for confirmation first, then starts the cancel service and
 * closes the hosting activity.
 */
package app.receipt.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import app.databinding.StatusItemBinding
import app.helpers.BlockedUserDialogs.dismissOnMatch
import app.receipts.Receipt
import app.receipts.ReceiptStatus
import app.receipts.labels.ReceiptLabels
import app.ui.base.RxFragment
import app.util.setOnSingleClickListener
import app.util.setVisible
import app.util.withArguments
import com.fendanix.android.R
import com.trello.rxlifecycle.android.FragmentEvent
import com.fendanix.android.service.ImmediateUploadService
import com.fendanix.android.service.ReceiptHelpService

class PendingReceiptFragment : RxFragment() {

    /**
     * Read lazily on first access, and it throws if the fragment has no arguments. Create the
     * fragment through newInstance so that the bundle holds the receipt.
     */
    private val receipt: Receipt by lazy { requireArguments().getSerializable(ARG_RECEIPT_ARG) as Receipt }

    private fun showDeleteDialog() {
        // The dialog is dismissed once the fragment's view is destroyed
        dismissOnMatch(
            this,
            AlertDialog.Builder(requireActivity())
                .setTitle(R.string.receipt_history_dialog_delete_title)
                .setMessage(R.string.receipt_history_dialog_delete_text)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.receipt_history_dialog_delete) { dialog, _ ->
                    ReceiptHelpService.LAUNCHER.startCancel(requireActivity(), receipt.id)
                    // Confirming a delete closes the whole hosting activity, not just the dialog,
                    // right after the cancel request is started.
                    requireActivity().finish()
                }
                .show(),
            FragmentEvent.DESTROY_VIEW
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.receipt_history_fragment_pending, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusItemBinding.bind(view).apply {
            // Only PROCESSING shows the progress bar, hides resend and disables remove. Every
            // other status, for example EXCEED_DAILY_LIMIT, shows resend with remove enabled.
            val isBeingProcessed = receipt.status == ReceiptStatus.PROCESSING
            progressBar.setVisible(isBeingProcessed)
            sendAgainButton.setVisible(!isBeingProcessed)
            removeButton.isEnabled = !isBeingProcessed
            statusView.setText1(getString(ReceiptLabels.statusLabel(receipt.status)))

            // The disclaimer text is set only for this status. For any other status the layout's
            // own text stays.
            if (receipt.status == ReceiptStatus.EXCEED_DAILY_LIMIT) {
                disclaimerView.setText(R.string.receipt_history_exceed_limits_disclaimer)
            }

            sendAgainButton.setOnSingleClickListener { uploadReceipt() }
            removeButton.setOnSingleClickListener { showDeleteDialog() }
        }
    }

    private fun uploadReceipt() {
        ImmediateUploadService.LAUNCHER.startReceipt(requireContext(), receipt.id)
    }

    companion object {

        private const val ARG_RECEIPT_ARG = "arg_receipt"

        @JvmStatic
        fun newInstance(receipt: Receipt): PendingReceiptFragment {
            return PendingReceiptFragment().withArguments {
                putSerializable(ARG_RECEIPT_ARG, receipt)
            }
        }
    }
}
