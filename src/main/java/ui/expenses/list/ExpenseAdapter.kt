package ui.expenses.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.receipt.TagReward
import com.fendanix.android.R
import ui.pricetext.PriceTextFormatter

/**
 * One row per purchase tag with its total; a tap hands the tag to onItemClick.
 */
class ExpenseAdapter(
    private val onItemClick: (TagReward) -> Unit
) : ListAdapter<TagReward, ExpenseAdapter.TagViewHolder>(DIFF) {

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<TagReward>() {
            override fun areItemsTheSame(oldItem: TagReward, newItem: TagReward) = oldItem.tag == newItem.tag

            override fun areContentsTheSame(oldItem: TagReward, newItem: TagReward) =
                oldItem.name == newItem.name && oldItem.amount == newItem.amount && oldItem.currency == newItem.currency
        }
    }

    class TagViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView = view.findViewById(R.id.branch)
        val valueView: TextView = view.findViewById(R.id.value)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        return TagViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.expense_list_item, parent, false))
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        val item = getItem(position)
        holder.nameView.text = item.name
        PriceTextFormatter.setPriceWithDefaults(holder.valueView, item.amount, item.currency, 16, true)
        holder.itemView.setOnClickListener { onItemClick(item) }
    }
}
