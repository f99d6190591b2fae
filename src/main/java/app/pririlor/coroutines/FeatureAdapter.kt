/*
 * Shows the class menu's feature tabs through a RecyclerView list adapter. Each row's checkbox
 * takes the feature icon as its background and its checked state from the item's selected flag. A
 * selected item also gets a bold name and a rounded translucent row background, while an
 * unselected row gets a transparent one. The badge gets the item's count, with zero or negative
 * counts passed as zero. View holders are built by looking up three child views by ID, and row
 * clicks go to a ClickDispatcher given the adapter and the item.
 */
package app.pririlor.coroutines

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.ClickDispatcher
import androidx.core.content.ContextCompat as ColorResolver
import com.branelor.pririlor.RoomsMenuViewModel
import com.branelor.core.ui.customviews.BadgeView
import com.branelor.palmsc.R
import androidx.recyclerview.widget.ListAdapter as AssignmentListAdapter
import common.FeatureItemBinding
import app.ui.diff.ItemDiffCallback
import app.menu.FeatureMenuItem
import app.prefs.isPositive
import app.prefs.orZero

class FeatureAdapter(val viewModel: RoomsMenuViewModel) : AssignmentListAdapter<FeatureMenuItem, BindingViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_rooms_menu_class_feature, parent, false)
        // Tracks the child view that is looked up, so a missing one can be reported
        var missingId = R.id.badge_rooms_menu_feature_item_notifications
        val badge = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.badge_rooms_menu_feature_item_notifications) as BadgeView?
        if (badge != null) {
            val layout = view as ConstraintLayout
            missingId = R.id.iv_rooms_menu_feature_item_icon
            val checkBox = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.iv_rooms_menu_feature_item_icon) as AppCompatCheckBox?
            if (checkBox != null) {
                missingId = R.id.tv_rooms_menu_feature_item_name
                val nameText = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.tv_rooms_menu_feature_item_name) as TextView?
                if (nameText != null) {
                    return BindingViewHolder(this, FeatureItemBinding(layout, badge, layout, checkBox, nameText, 5))
                }
            }
        }
        // Reached when a lookup returns null, and missingId then names the first absent view. For
        // example, a row with a badge but no checkbox reports the icon ID.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            (checkBox as AppCompatCheckBox).apply {
                setBackgroundResource(item.iconRes)
                item.selected.let {
                    isChecked = it
                }
            }
            (nameText as TextView).apply {
                setText(item.nameRes)
                if (item.selected) {
                    // Both branches keep the current typeface and change only its style. This way
                    // a recycled row rebound from selected to unselected returns to normal weight.
                    setTypeface(typeface, Typeface.BOLD)
                } else {
                    setTypeface(typeface, Typeface.NORMAL)
                }
            }
            (badge as BadgeView).apply {
                // The !! throws on a null count. A positive count passes through unchanged, while
                // a count of 0 or -3 becomes null and then zero through orZero.
                setBadgeCount(item.badgeCount!!.let { if (!it.isPositive()) null else it }.orZero())
            }
            root.apply {
                if (item.selected) {
                    setBackgroundResource(R.drawable.bg_square_rounded_corners_8pd_color_white_alpha_20)
                } else {
                    run {
                        // Recycled rows need their background reset explicitly, or a row that was
                        // selected before would keep its highlight.
                        setBackgroundColor(ColorResolver.getColor(context, android.R.color.transparent))
                    }
                }
                setOnClickListener(ClickDispatcher(10, holder.adapter, item))
            }
        }
    }

    companion object {
        val DIFF_CALLBACK = ItemDiffCallback<FeatureMenuItem>(18)
    }

}
