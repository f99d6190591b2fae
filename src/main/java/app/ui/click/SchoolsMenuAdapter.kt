/*
 * Adapter for the bottom-sheet schools menu. Each row shows a school's avatar, its name, whether
 * it is the current school and, for favorites only, a favorite button. The binding gets the view
 * model when it is created and again on every bind. Each row's click goes to a ClickDispatcher
 * that holds this adapter and the school.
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
import app.databinding.SchoolsMenuItemBinding
import com.branelor.app.main.menu.schools.SchoolsMenuViewModel
import com.branelor.palmsc.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.launchdarkly.sdk.android.i0_2

class SchoolsMenuAdapter(
    val viewModel: SchoolsMenuViewModel,
    val dialog: BottomSheetDialogFragment
) : LifecycleAwareAdapter<School, LifecycleViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: LifecycleViewHolder, position: Int) {
        // Holders come only from createHolder, so this cast holds.
        holder as SchoolsMenuViewHolder
        val school = getItem(position) as School
        val model = viewModel
        holder.binding.let { binding ->
            binding.item = school
            binding.viewModel = model
            i0_2.p(binding.avatarView, school.avatar)
            binding.titleView.let {
                it.text = school.name
                it.contentDescription = school.name
                // The match is by id. When no current school is set, this passes false.
                i0_2.j(it, school.id == model.currentSchool.value?.id)
            }
            // GONE removes the button's space, so non-favorite rows lay out as if it were absent.
            binding.favoriteButton.visibility =
                if (!school.isFavorite) View.GONE else View.VISIBLE

            // A new dispatcher on each bind keeps the click tied to the school at this position.
            binding.root.setOnClickListener(ClickDispatcher(1, holder.adapter, school))
        }
    }

    override fun createHolder(parent: RecyclerView, viewType: Int): LifecycleViewHolder =
        SchoolsMenuViewHolder(
            this, (DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.schools_menu_item, parent, false
            ) as SchoolsMenuItemBinding).apply {
                viewModel = this@SchoolsMenuAdapter.viewModel
            }

        )

    companion object {

        private val DIFF_CALLBACK = ItemDiffCallback<School>(3)
    }
}
