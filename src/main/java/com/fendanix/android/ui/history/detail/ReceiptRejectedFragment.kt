/*
 * Shows the details of a rejected receipt. newInstance stores a ReceiptApi.ReceiptDetail in the
 * fragment arguments under "arg_receipt", and receiptModel reads it back on first use. onCreate
 * injects mapper and userPrefs, which onViewCreated then needs to build the tag label and format
 * the total. The reject reason and type are always written, while tag, purchase time and total are
 * written, with setVisible(true) called, only when the value is non-null.
 */
package com.fendanix.android.ui.history.detail

import app.util.UiExtensionsKt
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.fendanix.android.cashback.data.prefs.UserPrefs
import app.receipt.CategoryLabelProvider
import app.databinding.PurchaseDetailsBinding
import app.receipt.ReceiptApi
import app.receipts.labels.ReceiptLabels
import app.util.setVisible
import app.util.withArguments
import com.fendanix.android.R
import com.fendanix.android.app.App
import javax.inject.Inject

class ReceiptRejectedFragment : Fragment() {

    companion object Factory {
        fun newInstance(receipt: ReceiptApi.ReceiptDetail): ReceiptRejectedFragment {
            return ReceiptRejectedFragment()
                .withArguments {
                    putSerializable("arg_receipt", receipt)
                }
        }
    }

    @Inject
    lateinit var mapper: CategoryLabelProvider

    @Inject
    lateinit var userPrefs: UserPrefs

    /**
     * Deserialized once on first access and then cached. requireArguments throws if the fragment
     * was built without arguments, so it must come from newInstance.
     */
    private val receiptModel = lazy {
        requireArguments().getSerializable("arg_receipt") as ReceiptApi.ReceiptDetail
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onViewCreated, because mapper and userPrefs are lateinit and
        // reading them before injection throws UninitializedPropertyAccessException.
        App.from(requireActivity()).appComponent.injectRejectedFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.receipt_history_fragment_rejected, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = PurchaseDetailsBinding.bind(view)
        binding.reasonView.setText1(getReceipt().rejectReason)
        binding.typeView.setText1(ReceiptLabels.typeLabel(getReceipt().type))

        // When purchaseTag is null, the tag row is left as the layout inflated it. The same holds
        // for purchase time and total below.
        getReceipt().purchaseTag?.let { tag ->
            binding.tagView.setVisible(true)
            binding.tagView.setText1(mapper.getCategoryLabel(tag))
        }
        getReceipt().purchaseTime?.let { purchaseTime ->
            binding.purchaseTimeView.setVisible(true)
            binding.purchaseTimeView.setText1(purchaseTime.toDateString())
        }

        getReceipt().totalValue?.let { total ->
            binding.totalValueView.setVisible(true)
            // The currency comes from the user's configs, not from the receipt.
            binding.totalValueView.setText1(UiExtensionsKt.formatCurrency(userPrefs.configs().currency, total))
        }
    }

    private fun getReceipt(): ReceiptApi.ReceiptDetail = receiptModel.value
}
