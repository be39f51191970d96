/*
 * Shows a bottom sheet listing sort options and reports the one the user taps. Options are turned
 * into display models once, in the constructor, so each call to showSortingDialog reuses them.
 * Each call inflates a new row per option, marks the row equal to the current sort and gives each
 * row a click handler that passes its option to the callback and closes the sheet.
 */
package app.coupon.root

import app.util.UiExtensionsKt
import android.content.Context
import app.coupon.root.SortingOptionsKt.toSortingOptionModel
import android.graphics.Typeface
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.fendanix.android.R
import app.coupon.CouponSort
import app.util.inflate
import app.util.setOnSingleClickListener
import app.util.setTextColorRes

class SortingDialog(options: List<CouponSort>) {
  private val items: List<SortingOptionModel> = options.map { option ->
    toSortingOptionModel(option)
  }

  fun showSortingDialog(
    context: Context,
    current: CouponSort,
    callback: (CouponSort) -> Unit
  ) {
    val dialog = BottomSheetDialog(context)
    dialog.setContentView(R.layout.coupon_sorting_option_dialog)
    dialog.show()

    val list = UiExtensionsKt.findViewOrThrow<LinearLayout>(dialog, R.id.list)
    items.forEach { item ->
      val selected = item.option == current
      val view = list.inflate<TextView>(R.layout.coupon_sorting_option_list_item, false)
      // A resource id of zero means no drawable, so only the selected row shows a check on its
      // right.
      view.setCompoundDrawablesWithIntrinsicBounds(
          /* left = */ 0,
          /* top = */ 0,
          /* right = */ if (selected) R.drawable.ic_check else 0,
          /* bottom = */ 0
      )
      if (selected) view.setTextColorRes(R.color.coupons_sort_option_checked)
      // The model is kept on the view so the click handler reads the option back from the tapped
      // view.
      view.tag = item
      view.setText(item.name)
      view.typeface = if (selected) {
        Typeface.create("sans-serif-medium", Typeface.BOLD)
      } else {
        Typeface.create("sans-serif", Typeface.NORMAL)
      }
      view.setOnSingleClickListener {
        val model = it.tag as SortingOptionModel
        callback.invoke(model.option)
        // Dismissed after the callback, so the callback runs while the sheet is still open.
        dialog.dismiss()
      }
      list.addView(view)
    }
  }
}
