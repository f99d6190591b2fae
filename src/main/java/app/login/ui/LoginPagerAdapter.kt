/*
 * Supplies the two login pages to a ViewPager2: position 1 is the phone login, and the other
 * position, 0, is the username and password login.
 */
package app.login.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.branelor.auth.login.ui.adapters.LoginPhoneFragment
import com.branelor.auth.login.ui.adapters.LoginUserPasswordFragment

class LoginPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment =
        if (position == 1) LoginPhoneFragment() else LoginUserPasswordFragment()
}
