/*
 * Shows rewards in a RecyclerView, one inflated row per RewardUI, and greys out the rewards that
 * cannot be redeemed. The base list adapter calls createHolder to inflate a row and
 * onBindViewHolder to fill it with the item at that position. DIFF_CALLBACK decides which rows
 * change when a new list is submitted.
 */
package app.behavior.ui

import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.branelor.palmsc.R
import com.bumptech.glide.Glide
import dd.RewardUI
import app.ui.adapter.BaseListAdapter
import app.ui.adapter.BaseViewHolder
import ed.RedeemableRewardListItemBinding

class RedeemableRewardsAdapter :
    BaseListAdapter<RewardUI, RedeemableRewardsAdapter.RedeemableRewardViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: RedeemableRewardViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun createHolder(parent: RecyclerView, viewType: Int): RedeemableRewardViewHolder {
        val binding = RedeemableRewardListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RedeemableRewardViewHolder(binding)
    }

    class RedeemableRewardViewHolder(val binding: RedeemableRewardListItemBinding) : BaseViewHolder(binding) {

        /**
         * Every color is picked from isRedeemable on each bind, so a recycled row never keeps the
         * previous item's tint. A non-redeemable reward uses grey40 for the image tint, the name
         * and the value alike.
         */
        fun bind(item: RewardUI) {
            with(binding) {
                ivRewardImage.setColorFilter(
                    ContextCompat.getColor(
                        ivRewardImage.context,
                        if (item.isRedeemable) R.color.colorPrimary else R.color.grey40
                    )
                )
                // Glide loads imageUrl into the view and crops it with centerCrop so that it fills
                // the view's bounds.
                Glide.with(ivRewardImage.context).load(item.imageUrl).centerCrop().into(ivRewardImage)
                tvRewardName.text = item.name
                tvRewardName.setTextColor(
                    ContextCompat.getColor(
                        tvRewardName.context,
                        if (item.isRedeemable) R.color.darkBlack else R.color.grey40
                    )
                )
                // The points are inserted into the reward_value_format string resource, so the
                // wording around the number comes from that resource.
                tvRewardValue.text =
                    String.format(tvRewardValue.context.getString(R.string.reward_value_format), item.points)
                tvRewardValue.setTextColor(
                    ContextCompat.getColor(
                        tvRewardValue.context,
                        if (item.isRedeemable) R.color.grey50 else R.color.grey40
                    )
                )
            }
        }
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RewardUI>() {
            // Both checks compare the whole item with ==. A reward with any changed field
            // therefore counts as a different item, and it is removed and reinserted rather than
            // rebound in place.
            override fun areItemsTheSame(oldItem: RewardUI, newItem: RewardUI): Boolean = oldItem == newItem

            override fun areContentsTheSame(oldItem: RewardUI, newItem: RewardUI): Boolean = oldItem == newItem
        }
    }
}
