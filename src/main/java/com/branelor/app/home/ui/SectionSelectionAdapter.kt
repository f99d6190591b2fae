package com.branelor.app.home.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.branelor.palmsc.R
import com.bumptech.glide.Glide
import domain.AthleticsFilterEvent as Section

/**
 * The home screen's sections, two to a column ([HomeViewModel.mappedSections]); a tap on a section
 * calls [onSectionSelected]. [showIcons] shows each section's icon beside its name.
 */
class SectionSelectionAdapter(
    private val sections: List<Pair<Section?, Section?>>,
    private val onSectionSelected: (Section) -> Unit,
    private val showIcons: Boolean,
) : RecyclerView.Adapter<SectionSelectionAdapter.SectionPairViewHolder>() {

    override fun getItemCount() = sections.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SectionPairViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.home_section_pair_item, parent, false)
    )

    override fun onBindViewHolder(holder: SectionPairViewHolder, position: Int) {
        val (first, second) = sections[position]
        holder.bindSection(first, holder.firstSection, holder.firstIcon, holder.firstName)
        // An odd last section leaves the lower half of the column empty.
        holder.bindSection(second, holder.secondSection, holder.secondIcon, holder.secondName)
    }

    inner class SectionPairViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val firstSection: View = view.findViewById(R.id.first_section)
        val firstIcon: ImageView = view.findViewById(R.id.first_section_icon)
        val firstName: TextView = view.findViewById(R.id.first_section_name)
        val secondSection: View = view.findViewById(R.id.second_section)
        val secondIcon: ImageView = view.findViewById(R.id.second_section_icon)
        val secondName: TextView = view.findViewById(R.id.second_section_name)

        fun bindSection(section: Section?, container: View, icon: ImageView, name: TextView) {
            if (section == null) {
                container.visibility = View.INVISIBLE
                container.setOnClickListener(null)
                return
            }
            container.visibility = View.VISIBLE
            name.text = section.name
            icon.visibility = if (showIcons) View.VISIBLE else View.GONE
            if (showIcons) {
                Glide.with(icon).load(section.iconUrl).into(icon)
            }
            container.setOnClickListener { onSectionSelected(section) }
        }
    }
}
