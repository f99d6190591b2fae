/*
 * Plain ListAdapter for the subscribe list, where each school row has a checkbox. Each row's
 * binding gets the view model when it is created. On bind, the checkbox gets a
 * SchoolCheckedChangeListener of kind 0 and a ClickDispatcher of kind 2, both holding the holder
 * and the school.
 */
package app.ui.click

import android.view.LayoutInflater
import android.view.ViewGroup
import domain.School
import app.ui.diff.ItemDiffCallback
import androidx.recyclerview.widget.ListAdapter
import app.databinding.SchoolsMenuCheckItemBindingImpl
import com.branelor.palmsc.R
import com.branelor.app.main.menu.schools.SchoolsMenuViewModel
import com.launchdarkly.sdk.android.i0_2

class SchoolsSubscribeAdapter(
    private val viewModel: SchoolsMenuViewModel
) : ListAdapter<School, SubscribeViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ) = SubscribeViewHolder(
            SchoolsMenuCheckItemBindingImpl(
                LayoutInflater.from(parent.context).inflate(
                R.layout.schools_menu_subscribe_item, parent, false)
            ).also { it.viewModel = viewModel }
        )

    override fun onBindViewHolder(
        holder: SubscribeViewHolder, position: Int
    ) {
        val school: School = getItem(position)
        holder.binding.let {
            it.item = school
            i0_2.p(it.avatarView, school.avatar)
            // Both listeners are replaced on every bind, so a recycled row refers only to its
            // current school.
            it.checkBox.setOnCheckedChangeListener(
                SchoolCheckedChangeListener(
                    0, holder, school))
            it.checkBox.setOnClickListener(
                ClickDispatcher(
                    2, holder, school))
        }
    }

    companion object {

        private val DIFF_CALLBACK = ItemDiffCallback<School>(4)
    }
}
