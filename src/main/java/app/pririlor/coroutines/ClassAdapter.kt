/*
 * Shows class rows through a RecyclerView list adapter. Each row gets the class name, a
 * notification badge shown only for a positive count, and a check mark visible only for the class
 * the view model holds as selected. View holders are built by looking up three child views by ID
 * in the inflated row. A row click goes to a ClickDispatcher given the adapter and that row's
 * item, and submitted lists are diffed by the shared DIFF_CALLBACK.
 */
package app.pririlor.coroutines

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.ClickDispatcher
import com.branelor.pririlor.RoomsMenuViewModel
import com.branelor.palmsc.R
import androidx.recyclerview.widget.ListAdapter as AssignmentListAdapter
import com.branelor.pririlor.databinding.ItemRoomsMenuClassBinding as ClassItemBinding
import app.ui.diff.ItemDiffCallback
import app.menu.ClassMenuItem
import app.prefs.isPositive

class ClassAdapter(val viewModel: RoomsMenuViewModel) : AssignmentListAdapter<ClassMenuItem, ClassViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClassViewHolder {
        // Inflated with attachToRoot false, because the RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_rooms_menu_class, parent, false)
        // Tracks the child view that is looked up, so a missing one can be reported
        var missingId = R.id.selected_class_check
        val checkView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.selected_class_check) as ImageView?
        if (checkView != null) {
            missingId = R.id.tv_rooms_menu_class_name_item
            val nameText = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.tv_rooms_menu_class_name_item) as TextView?
            if (nameText != null) {
                missingId = R.id.tv_rooms_menu_class_notifications_badge
                val badge = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.tv_rooms_menu_class_notifications_badge)
                if (badge != null) {
                    val layout = view as ConstraintLayout
                    return ClassViewHolder(this, ClassItemBinding(layout, checkView, nameText, badge))
                }
            }
        }
        // Reached when any lookup returns null, and missingId then names the first absent view.
        // For example, a row without the badge reports the badge ID, since the check and name were
        // already found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: ClassViewHolder, position: Int) {
        // The !! throws if the list holds a null item at this position.
        val item = getItem(position)!!
        with(holder.binding) {
            (tvName as TextView).apply {
                text = item.className
            }
            (tvBadge as View).apply {
                kotlin.with(item.badgeCount.isPositive()) {
                    visibility = if (this) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }
            (checkView as ImageView).apply {
                (item.classId != holder.adapter.viewModel.selectedClassId.value).let {
                    // An unselected class hides the check as INVISIBLE rather than GONE, so the
                    // check keeps its space in the row. The check shows only when the item's
                    // classId equals the current value of the selected class ID.
                    visibility = if (it) {
                        View.INVISIBLE
                    } else {
                        View.VISIBLE
                    }
                }
            }
            (root as ConstraintLayout).apply {
                setOnClickListener(ClickDispatcher(11, holder.adapter, item))
            }
        }
    }

    companion object {
        val DIFF_CALLBACK = ItemDiffCallback<ClassMenuItem>(19)
    }

}
