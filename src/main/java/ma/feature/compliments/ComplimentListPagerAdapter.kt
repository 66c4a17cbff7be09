/*
 * Backs the compliment pager with one ComplimentListFragment per Filter constant in declaration
 * order, so position 0 is Received and position 1 is Sent.
 */
package ma.feature.compliments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

internal class ComplimentListPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment =
            ComplimentListFragment.create(ComplimentListFragment.Filter.values()[position])

    override fun getCount(): Int = ComplimentListFragment.Filter.values().size

}
