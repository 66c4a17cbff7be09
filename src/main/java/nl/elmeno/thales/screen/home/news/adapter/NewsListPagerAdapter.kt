/*
 * Gives a ViewPager two pages, each a fresh NewsListFragment. The only difference between them is
 * the boolean argument. Only the page on screen is resumed.
 */
package nl.elmeno.thales.screen.home.news.adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import nl.elmeno.thales.screen.home.news.NewsListFragment

class NewsListPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        val page = NewsListFragment()
        val args = Bundle()

        // Position 0 stores false and position 1 stores true.
        args.putBoolean("KeyModeFavorites", position == 1)

        page.arguments = args

        return page
    }

    override fun getCount(): Int {
        return 2
    }
}
