/*
 * Adapter for the list of the user's organizations (schools), marking the one currently selected
 * in the sections menu. createHolder inflates each row and wraps it in a MyOrganizationsViewHolder
 * that keeps a link back to this adapter. onBindViewHolder then reads the selection through that
 * link and gives each row a ClickDispatcher carrying the adapter and the school.
 */
package app.ui.click

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import domain.School
import app.ui.adapter.LifecycleAwareAdapter
import app.ui.adapter.LifecycleViewHolder
import app.ui.diff.ItemDiffCallback
import app.databinding.OrgItemBinding as MyOrganizationsMenuItemBinding
import com.branelor.app.main.menu.schools.SchoolsMenuViewModel
import com.branelor.app.main.menu.sections.SectionsMenuViewModel
import com.branelor.palmsc.R

class MyOrganizationsAdapter(
    val viewModel: SectionsMenuViewModel,
    val organizationViewModel: SchoolsMenuViewModel
) : LifecycleAwareAdapter<School, LifecycleViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: LifecycleViewHolder, position: Int) {
        // Holders come only from createHolder, so this cast holds; any other holder type would
        // throw ClassCastException.
        holder as MyOrganizationsViewHolder
        val school = getItem(position) as School
        holder.binding.let {
            // The match is by name, not id. With no current school the compared value is null.
            // INVISIBLE keeps the icon's space, so titles stay aligned.
            it.titleView.let { titleView ->
                titleView.contentDescription = school.name
                titleView.text = school.name
                // Marks the school currently selected in the sections menu
                it.iconView.visibility =
                    if (school.name == holder.adapter.viewModel.currentSchool.value?.name) View.VISIBLE else View.INVISIBLE
            }

            // Rebinding replaces the listener, so a recycled row always dispatches the school now
            // shown.
            it.root.setOnClickListener(ClickDispatcher(0, holder.adapter, school))
        }
    }

    /**
     * The binding is inflated with attachToRoot false because RecyclerView attaches rows itself.
     */
    override fun createHolder(parent: RecyclerView, viewType: Int): LifecycleViewHolder =
        MyOrganizationsViewHolder(
            this, DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context), R.layout.my_organizations_menu_item,
                parent, false
            ) as MyOrganizationsMenuItemBinding
        )

    companion object {

        private val DIFF_CALLBACK = ItemDiffCallback<School>(2)
    }
}
