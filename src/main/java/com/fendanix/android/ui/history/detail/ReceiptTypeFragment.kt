/*
 * Shows only the label of a receipt type. newInstance stores the ReceiptType under
 * "arg_receipt_type", the lazy receiptTypeModel reads it back on first use, and onViewCreated
 * writes its ReceiptLabels label into the TwoLineTextView with id type. Unlike the other detail
 * fragments, it needs no injection.
 */
package com.fendanix.android.ui.history.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.receipts.ReceiptType
import app.receipts.labels.ReceiptLabels
import app.util.withArguments
import com.fendanix.android.R
import com.fendanix.android.ui.widget.TwoLineTextView

class ReceiptTypeFragment : Fragment() {

    companion object Factory {
        @JvmStatic
        fun newInstance(receiptType: ReceiptType): ReceiptTypeFragment {
            return ReceiptTypeFragment()
                .withArguments {
                    putSerializable("arg_receipt_type", receiptType)
                }

        }
    }

    /**
     * Cached after the first read. requireArguments throws when the fragment was not created
     * through newInstance.
     */
    private val receiptTypeModel = lazy {
        requireArguments().getSerializable("arg_receipt_type") as ReceiptType
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.receipt_history_fragment_sent, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TwoLineTextView>(R.id.type)
            .setText1(ReceiptLabels.typeLabel(getReceiptType()))
    }

    private fun getReceiptType(): ReceiptType = receiptTypeModel.value
}
