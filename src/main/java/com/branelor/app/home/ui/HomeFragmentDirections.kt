package com.branelor.app.home.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.branelor.palmsc.R
import domain.AthleticsFilterEvent as Section
import menu.MenuSection

public class HomeFragmentDirections private constructor() {

    /**
     * Opens a section's tab (the destinations MainActivity.navigateToTab uses), with the section id
     * as argument "sectionId".
     */
    private data class SectionSelection(
        public val sectionId: Long,
        override val actionId: Int
    ) : NavDirections {
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("sectionId", this.sectionId)
                return result
            }
    }

    public companion object {
        public fun sectionSelection(section: Section): NavDirections = SectionSelection(
            section.id,
            when (section.tab) {
                MenuSection.LiveFeed -> R.id.liveFeedFragment
                MenuSection.News -> R.id.news_nav_graph
                MenuSection.Feed -> R.id.valsaLinFragment
                MenuSection.Events -> R.id.events_nav_graph
                MenuSection.Athletics -> R.id.athletics_nav_graph
                MenuSection.Staff -> R.id.staff_nav_graph
                MenuSection.Dining -> R.id.dining_nav_graph
                MenuSection.Notifications -> R.id.notifications_nav_graph
                MenuSection.Documents -> R.id.documents_nav_graph
                MenuSection.Pages -> R.id.pages_nav_graph
                MenuSection.Forms -> R.id.forms_nav_graph
                MenuSection.SytaLix -> R.id.action_global_forms_v2_nav_graph
                else -> R.id.homeFragment
            }
        )

        public fun toDrawerFragment(): NavDirections = ActionOnlyNavDirections(R.id.toDrawerFragment)
    }
}
