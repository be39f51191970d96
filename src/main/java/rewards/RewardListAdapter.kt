package rewards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources2.R
import app.ui.binding.ItemCardBinding
import com.squareup.picasso.Picasso
import ui.pricetext.PriceTextFormatter

/**
 * The rewards of a multi-game round, one card each: the image, the amount and the currency name.
 */
class RewardListAdapter : RecyclerView.Adapter<RewardListAdapter.Holder>() {

    private val items = mutableListOf<RewardModel>()

    fun setItems(rewards: List<RewardModel>) {
        items.clear()
        items.addAll(rewards)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_card, parent, false)
        return Holder(view, ItemCardBinding.bind(view))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val reward = item.reward
        PriceTextFormatter.setPriceWithDefaults(holder.binding.titleText, reward.value, reward.currency, null, true)
        holder.binding.subtitleText.text = reward.currency.name
        if (item.image != null) {
            Picasso.get().load(item.image).into(holder.binding.iconView)
        } else {
            Picasso.get().cancelRequest(holder.binding.iconView)
            holder.binding.iconView.setImageDrawable(null)
        }
    }

    class Holder(view: View, val binding: ItemCardBinding) : RecyclerView.ViewHolder(view)
}
