/*
 * Shows sections as menu rows and uses ItemDiffCallback to work out list changes.
 * onCreateViewHolder inflates the row layout and packs its root, icon and name views into a
 * Holder. onBindViewHolder asks the view model's currentSectionUseCase for the selected section
 * and matches rows on id. The matching row gets a check icon and a highlighted background. Other
 * rows get an icon looked up by name, or a placeholder followed by a Glide load when the icon is a
 * valid URL. Each row's click goes to a ClickDispatcher that holds this adapter and the row's
 * item.
 */
package app.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.audio.DispatchersProvider
import app.core.Holder
import domain.AthleticsFilterEvent
import app.ui.click.ClickDispatcher
import app.ui.diff.ItemDiffCallback
import androidx.recyclerview.widget.ListAdapter as AssignmentListAdapter
import com.branelor.app.main.menu.sections.SectionsMenuViewModel
import com.branelor.palmsc.R
import com.bumptech.glide.Glide
import kotlinx.coroutines.runBlocking

class SectionsMenuAdapter(
    val viewModel: SectionsMenuViewModel
) : AssignmentListAdapter<AthleticsFilterEvent, RecyclerView.ViewHolder>(
    DIFF_CALLBACK,
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = layoutInflater.inflate(
            R.layout.item_sections_menu, parent, false
        ).run {
            // If the icon or name view is missing, binding fails at once with that view's resource
            // name, not later with a null view.
            val secondary = findViewById<AppCompatImageView>(R.id.iv_section_icon) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.iv_section_icon)}")
            val tertiary = findViewById<TextView>(R.id.tv_section_name) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.tv_section_name)}")
            Holder(this as ConstraintLayout, secondary, tertiary, 17)
        }
        return SectionViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SectionViewHolder
        val currentSection = getItem(position) as AthleticsFilterEvent
        val tag = currentSection.id
        val adapter = viewHolder.adapter
        // This waits synchronously, once per bound row, for the current section. A row counts as
        // selected only when its id equals that section's id.
        val isSelected = tag == (runBlocking { adapter.viewModel.currentSectionUseCase.awaitSchoolFeed() } as AthleticsFilterEvent).id
        val binding = viewHolder.binding

        if (isSelected) {
            (binding.secondary as AppCompatImageView).setImageResource(R.drawable.ic_rooms_menu_feature_checked)
        } else {
            val name = currentSection.iconUrl
            when {
                // For a URL icon, the local forms_v2 icon is set first so the row shows something
                // while Glide loads. ApiHolder receives the load result.
                URLUtil.isValidUrl(name) -> {
                    (binding.secondary as AppCompatImageView).setImageResource(DispatchersProvider.iconFor("forms_v2").resId)
                    Glide.with((binding.primary as ConstraintLayout).context)
                        .load(name)
                        .listener(ApiHolder(binding))
                        .into(binding.secondary as AppCompatImageView)
                }
                else -> {
                    (binding.secondary as AppCompatImageView).setImageResource(DispatchersProvider.iconFor(name).resId)
                }
            }
        }

        (binding.tertiary as TextView).apply {
            // The section name also serves as the accessibility description of the label.
            text = currentSection.name
            contentDescription = currentSection.name
        }

        (binding.primary as ConstraintLayout).apply {
            // Both branches set a background so that a recycled row never keeps the highlight of a
            // previously selected section.
            if (isSelected) {
                setBackgroundResource(R.drawable.bg_square_rounded_corners_8pd_color_white_alpha_20)
            } else {
                setBackgroundColor(ContextCompat.getColor(this.context, android.R.color.transparent))
            }
        }

        (binding.primary as ConstraintLayout).setOnClickListener(ClickDispatcher(3, adapter, currentSection))
    }

    companion object {
        /**
         * It lives in the companion object so the constructor can pass it to the ListAdapter
         * superclass.
         */
        val DIFF_CALLBACK = ItemDiffCallback<AthleticsFilterEvent>(5)
    }
}
