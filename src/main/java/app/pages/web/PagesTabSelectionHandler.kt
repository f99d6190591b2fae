package app.pages.web

import com.branelor.media.pages.ui.PagesFragment
import com.google.android.material.tabs.TabLayout

/**
 * The pages tabs' listener: kind 2 of app.classwork.list.TabSelectionHandler, which stays out of
 * the build until the classwork and behaviour screens join it. The selected tab's page becomes the
 * shown one.
 */
class PagesTabSelectionHandler(private val kind: Int, private val target: PagesFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        val model = target.pagesViewModel
        val tabPos = tab!!.position
        val pages = model.mutableState.value as List<*>?
        // The selection is skipped while pages are null or the tab index is past the end of the list.
        if (pages != null && tabPos < pages.size) {
            model.selectedPage.value = pages[tabPos]
        }
    }
}
