/*
 * Shows a valid receipt together with its redeemed coupons and reward lines. newInstance stores a
 * ReceiptDetailModel under "arg_receipt", onCreate injects userPrefs and mapper, and onViewCreated
 * then unpacks the model into the receipt and its coupons. Date and type are always written, while
 * chain, tag, purchase time and total are written only when non-null. Coupon names and
 * per-currency coupon totals fill two summary rows, and every reward line is listed through
 * ItemAdapter, whose header and divider follow whether any rewards exist.
 */
package com.fendanix.android.ui.history.detail

import app.util.UiExtensionsKt
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fendanix.android.cashback.data.prefs.UserPrefs
import app.receipt.CategoryLabelProvider
import app.databinding.ReceiptDetailRewardListItemBinding
import app.databinding.ReceiptItemBinding2
import app.helpers.NumberFormatter
import app.receipt.ReceiptApi
import app.receipts.labels.ReceiptLabels
import app.ui.base.RxFragment
import app.util.setVisible
import app.util.withArguments
import com.fendanix.android.R
import com.fendanix.android.app.App
import com.fendanix.android.ui.history.detail.ReceiptHistoryDetailActivity.ReceiptDetailModel
import common.BaseListAdapter
import common.BaseViewHolder
import javax.inject.Inject

open class ReceiptValidFragment : RxFragment() {

    companion object Factory {
        fun newInstance(model: ReceiptDetailModel): ReceiptValidFragment {
            return ReceiptValidFragment()
                .withArguments {
                    putSerializable("arg_receipt", model)
                }
        }
    }

    @Inject
    lateinit var userPrefs: UserPrefs

    @Inject
    lateinit var mapper: CategoryLabelProvider

    private val receiptModel = lazy {
        requireArguments().getSerializable("arg_receipt") as ReceiptDetailModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This has to precede onViewCreated, which reads both lateinit fields.
        App.from(requireActivity()).appComponent.injectValidFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.receipt_history_fragment_valid, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ReceiptItemBinding2.bind(view)
        // Destructuring takes component1 as the receipt and component2 as the coupons, so the
        // order of those components in ReceiptDetailModel matters.
        val (receipt, coupons) = getReceiptModel()
        binding.date.setText1(receipt.sentAt.toDateString())
        binding.type.setText1(ReceiptLabels.typeLabel(receipt.type))
        // Both branch and its name may be null, and either being null skips the chain row.
        receipt.branch?.name?.let { chain ->
            binding.chain.setVisible(true)
            binding.chain.setText1(chain)
        }
        receipt.purchaseTag?.let { tag ->
            binding.tag.setVisible(true)
            binding.tag.setText1(mapper.getCategoryLabel(tag))
        }
        receipt.purchaseTime?.let { purchaseTime ->
            binding.purchaseTime.setVisible(true)
            binding.purchaseTime.setText1(purchaseTime.toDateString())
        }

        receipt.totalValue?.let { total ->
            binding.totalValue.setVisible(true)
            binding.totalValue.setText1(UiExtensionsKt.formatCurrency(userPrefs.configs().currency, total))
        }

        // Names are joined with ", ". No coupons yields an empty string, which shows as "-", and
        // two coupons A and B show as "A, B".
        val couponName = coupons.getItems()
            .map { it.getName() }
            .joinWithCommas()
            .ifEmpty { "-" }

        binding.redeemedCouponsName.setText1(couponName)

        val totalRewards = receipt.totalRewards

        binding.redeemedCouponsValue.setText1(totalRewards.formatCouponTotals().ifEmpty { "-" })

        // The list gets all reward lines, while the summary above counts only coupon-sourced ones.
        val itemAdapter = ItemAdapter().apply {
            setItems(totalRewards)
        }
        binding.rewards.apply {
            isNestedScrollingEnabled = false
            adapter = itemAdapter
        }
        val hasTotalRewards = totalRewards.isNotEmpty()
        // Header and divider take their visibility from the reward list in both cases, so they are
        // hidden when it is empty.
        binding.rewardsHeader.setVisible(hasTotalRewards)
        binding.divider1.root.setVisible(hasTotalRewards)
    }

    private fun getReceiptModel(): ReceiptDetailModel = receiptModel.value

    /**
     * Keeps only coupon-sourced lines, sums total per currency and prints each group as the
     * currency name followed by the formatted sum. Coupon lines EUR 2, EUR 3 and USD 1 plus a
     * non-coupon EUR 5 give two groups, EUR 5 then USD 1, in first-seen order because groupBy
     * keeps insertion order.
     */
    private fun List<ReceiptApi.RewardLine>.formatCouponTotals(): String {
        return filter {
            it.sourceType == ReceiptApi.RewardSourceType.TYPE_COUPON
        }
            .groupBy { it.currency }
            .mapValues { entry -> entry.value.sumOf { it.total } }
            .toList()
            .map { (currency, total) ->
                "${currency.name} ${UiExtensionsKt.formatCurrency(currency, total)}"
            }
            .joinWithCommas()
    }

    /**
     * Appends ", " after every item but the last, so ["a", "b", "c"] gives "a, b, c" and an empty
     * list gives an empty string.
     */
    private fun List<String>.joinWithCommas(): String {
        val builder = StringBuilder()
        forEachIndexed { index, item ->
            builder.append(item)
            if (index < size - 1) {
                builder.append(", ")
            }
        }
        return builder.toString()
    }

    private class ItemAdapter : BaseListAdapter<ReceiptApi.RewardLine, ItemAdapter.ItemViewHolder>() {

        override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
            return ItemViewHolder(
                ReceiptDetailRewardListItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        private class ItemViewHolder(
            private val binding: ReceiptDetailRewardListItemBinding
        ) : BaseViewHolder<ReceiptApi.RewardLine>(binding.root) {
            override fun bind(item: ReceiptApi.RewardLine, position: Int) {
                binding.text1.text = NumberFormatter.format(item.currency, item.total)
                binding.text2.text = item.currency.name
                binding.tag.text = item.tag
                // Visibility is set on both branches because a recycled holder may still carry the
                // state of the line it showed before.
                binding.tag.visibility = if (item.tag != null) View.VISIBLE else View.GONE
            }
        }
    }
}
