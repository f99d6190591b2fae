/*
 * Pages through the given behavior tabs. The page count is the tab count, and each page shows the
 * fragment already held by its tab.
 */
package app.behavior.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.behavior.models.BehaviorTabUI

class BehaviorPagerAdapter(
    fragment: Fragment,
    tabs: ArrayList<BehaviorTabUI>
) : FragmentStateAdapter(fragment) {

    private val tabs: List<BehaviorTabUI> = tabs

    override fun getItemCount(): Int = tabs.size

    override fun createFragment(position: Int): Fragment = tabs[position].fragment
}
