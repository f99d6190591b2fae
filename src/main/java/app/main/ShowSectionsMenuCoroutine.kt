/*
 * Shows the sections menu unless a fragment tagged SectionsMenuFragment already exists. One
 * transaction hides the fragment tagged by searchQuery and adds the menu, and the menu's tag then
 * becomes searchQuery.
 */
package app.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.prefs.orFalse
import com.branelor.app.main.activity.MainActivity
import com.branelor.app.main.menu.sections.SectionsMenuFragment
import com.branelor.palmsc.R

suspend fun MainActivity.showSectionsMenuCoroutine() {
    val fragment = SectionsMenuFragment()

    if (supportFragmentManager.findFragmentByTag("SectionsMenuFragment") == null) {
        val fragmentTransaction: FragmentTransaction =
            supportFragmentManager.beginTransaction()
        // searchQuery is used as a fragment tag, so a null or empty value, or no fragment under
        // that tag, skips the hide.
        if (mainViewModel.searchQuery.value?.isNotEmpty().orFalse()) {
            val currentFragment: Fragment? = supportFragmentManager
                .findFragmentByTag(mainViewModel.searchQuery.value)
            if (currentFragment != null) {
                fragmentTransaction.hide(currentFragment)
            }
        }

        fragmentTransaction.add(R.id.fl_main_activity_fragments_container, fragment, "SectionsMenuFragment")
        fragmentTransaction.commit()
        mainViewModel.mutableSearchQuery.value = "SectionsMenuFragment"
    }
}
