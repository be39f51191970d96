/*
 * Lets the user pick one decision maker and one purchase tag from two centred, wrapping grids,
 * then sends both keys to the host activity. Each grid's click handler stores its choice in a
 * field, refreshes the submit button's enabled state and rebinds the whole grid, so the chosen row
 * is highlighted and the other rows turn grey. onCreateView inflates the binding, onViewCreated
 * fills both grids and wires the submit button, and onStart stretches the sheet to full height and
 * expands it. Dismissal is passed on to the activity when it implements
 * DialogInterface.OnDismissListener.
 */
package app.scan

import app.util.ContextExtensionsKt
import android.content.DialogInterface
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import common.ItemAdapter
import app.databinding.AdContainerBaseBinding
import app.databinding.DetailBaseBinding
import app.databinding.ScanSubmitDialogBinding
import app.util.setOnSingleClickListener
import app.util.setVisible
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fendanix.android.R

class ScanSubmitDialog : BottomSheetDialogFragment() {

    private lateinit var binding: ScanSubmitDialogBinding

    /**
     * Stays null until a decision maker row is tapped. bind compares rows to it by identity, so
     * only the same TagItem instance counts as selected.
     */
    private var selectedDecisionMaker: TagItem? = null
    private var selectedPurchaseTag: ExpenseTag? = null

    private fun setupDecisionMakerList() {
        // Row ids come from the key's hash, so two keys with the same hash would share an id.
        val itemAdapter = object : ItemAdapter<TagItem, DetailBaseBinding>(R.layout.scan_submit_dialog_listitem_decision_maker, null, false, true) {
            override fun getItemId(position: Int) = items[position].key.hashCode().toLong()
            override fun bind(item: TagItem, binding: DetailBaseBinding) {
                binding.root.setOnClickListener {
                    selectedDecisionMaker = item
                    updateSubmitButton()
                    // Every row is rebound, not just the tapped one, because a new selection
                    // changes the grey state of all the other rows.
                    notifyDataSetChanged()
                }

                val isSelected = item === selectedDecisionMaker
                // Rows turn grey only once something is selected and this row is not it. With
                // three rows and the second tapped, the second shows its background and the first
                // and third turn grey. Before any tap, all three keep their colour.
                val transformImageToGreyscale = isSelected.not() && selectedDecisionMaker != null
                // The filter is set on the Drawable object held by the item, so it stays until the
                // next bind sets or clears it.
                val activeDrawable = applyGrayscale(item.image, transformImageToGreyscale)

                binding.detailBackground.setVisible(isSelected)
                binding.detailTitle.setCompoundDrawablesWithIntrinsicBounds(null, activeDrawable, null, null)

                val lp = binding.root.layoutParams
                if (lp is FlexboxLayoutManager.LayoutParams) {
                    // A basis of 0.33 lets three rows fit on each flex line.
                    lp.flexBasisPercent = 0.33f
                    binding.root.layoutParams = lp
                }
            }
        }

        // The three arrays are read in parallel by index over idArray's size, so captions and
        // images need at least that many entries.
        val captionArray = resources.getStringArray(R.array.scan_submit_values)
        val idArray = resources.getStringArray(R.array.scan_submit_keys)
        val imageArray = resources.obtainTypedArray(R.array.scan_submit_images)

        val items = ArrayList<TagItem>(idArray.size)

        for (i in idArray.indices) {
            val id = idArray[i]
            val value = captionArray[i]
            val drawable = ContextExtensionsKt.requireDrawable(requireActivity(), imageArray.getResourceId(i, -1))
            items += TagItem(id, value, drawable)
        }

        // The TypedArray is recycled only after the loop has read every resource id.
        imageArray.recycle()

        itemAdapter.setItems(items)
        binding.decisionMakerList.apply {
            adapter = itemAdapter
            layoutManager = FlexboxLayoutManager(requireContext()).apply {
                justifyContent = JustifyContent.CENTER
            }
        }
    }

    /**
     * Saturation 0 removes all colour. Passing null clears a filter left by an earlier bind, which
     * is how a reused drawable gets its colour back.
     */
    private fun applyGrayscale(activeDrawable: Drawable, transformImageToGreyscale: Boolean): Drawable {
        val cm = if (transformImageToGreyscale) {
            val c = ColorMatrix()
            c.setSaturation(0f)
            ColorMatrixColorFilter(c)
        } else {
            null
        }
        activeDrawable.colorFilter = cm
        return activeDrawable
    }

    private fun setupPurchaseTagList() {
        val itemAdapter = object : ItemAdapter<ExpenseTag, AdContainerBaseBinding>(R.layout.scan_submit_dialog_listitem_purchase_tag, null, false, true) {
            override fun getItemId(position: Int) = items[position].tag.slug.hashCode().toLong()
            override fun bind(item: ExpenseTag, binding: AdContainerBaseBinding) {
                binding.root.setOnClickListener {
                    selectedPurchaseTag = item
                    updateSubmitButton()
                    notifyDataSetChanged()
                }

                // Items are ExpenseTag constants, so == matches only the same tag.
                val isSelected = item == selectedPurchaseTag
                val transformImageToGreyscale = isSelected.not() && selectedPurchaseTag != null

                // The drawable is looked up from the item's resource id on every bind.
                val activeDrawable = applyGrayscale(ContextExtensionsKt.requireDrawable(requireActivity(), item.image), transformImageToGreyscale)
                binding.textView.setCompoundDrawablesWithIntrinsicBounds(null, activeDrawable, null, null)
                binding.textView.setText(item.title)
                // This grid marks the selection through selectorView's enabled state, while the
                // decision maker grid toggles a background's visibility.
                binding.selectorView.isEnabled = isSelected

                val lp = binding.root.layoutParams
                if (lp is FlexboxLayoutManager.LayoutParams) {
                    lp.flexBasisPercent = 0.33f
                    binding.root.layoutParams = lp
                }
            }
        }

        // All ExpenseTag constants are listed in declaration order.
        itemAdapter.setItems(ExpenseTag.values().asList())
        binding.purchaseTagList.apply {
            adapter = itemAdapter
            layoutManager = FlexboxLayoutManager(requireContext()).apply {
                justifyContent = JustifyContent.CENTER
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ScanSubmitDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val activity = activity
        if (activity is DialogInterface.OnDismissListener) {
            activity.onDismiss(dialog)
        }
    }

    override fun onStart() {
        super.onStart()
        // The fragment view's parent is the sheet container. Setting it to MATCH_PARENT and
        // forcing STATE_EXPANDED opens the sheet at full height.
        val parent = requireView().parent as View
        val params = parent.layoutParams
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        parent.layoutParams = params
        BottomSheetBehavior.from(parent).state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupDecisionMakerList()
        setupPurchaseTagList()

        // The host activity must implement KeyValueListener. Both !! assertions throw if a
        // selection is missing, and updateSubmitButton enables submit only once both are set.
        binding.submit.setOnSingleClickListener {
            (requireActivity() as KeyValueListener).accept(selectedDecisionMaker!!.key, selectedPurchaseTag!!.tag.slug)
        }
    }

    /**
     * Called from both grids' click handlers. Submit turns on only when both selections are
     * non-null, which the !! in the submit listener relies on.
     */
    private fun updateSubmitButton() {
        binding.submit.isEnabled = selectedDecisionMaker != null && selectedPurchaseTag != null
    }
}
