package app.ui.click

import android.view.LayoutInflater
import android.view.ViewGroup
import app.model.School
import app.ui.diff.ItemDiffCallback
import app.ui.list.AssignmentListAdapter
import com.branelor.app.databinding.SchoolsMenuSubscribeItemBinding
import com.branelor.app.main.menu.schools.SchoolsMenuViewModel
import com.launchdarkly.sdk.android.i0_2

class SchoolsSubscribeAdapter(
    private val viewModel: SchoolsMenuViewModel
) : AssignmentListAdapter<School, SubscribeViewHolder>(DIFF_CALLBACK, 1) {

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ) = SubscribeViewHolder(
            SchoolsMenuSubscribeItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            ).also { it.viewModel = viewModel }
        )

    override fun onBindViewHolder(
        holder: SubscribeViewHolder, position: Int
    ) {
        val school: School = getItem(position)
        holder.binding.let {
            it.item = school
            i0_2.p(it.ivSchoolAvatar, school.avatar)
            // Listeners are replaced on each bind so a recycled row never acts on its previous
            // school.
            it.checkBox.setOnCheckedChangeListener(
                SchoolCheckedChangeListener(
                    0, holder, school))
            // The click listener is branch 2 of SchoolClickListener and runs alongside the
            // checked-change listener.
            it.checkBox.setOnClickListener(
                SchoolClickListener(
                    2, holder, school))
        }
    }

    companion object {

        private val DIFF_CALLBACK = ItemDiffCallback(4)
    }
}
