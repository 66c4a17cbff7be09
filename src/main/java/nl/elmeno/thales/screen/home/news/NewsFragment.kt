/*
 * Hosts a ViewPager of news lists under tabs, where page 0 is the general list and any later page
 * is the favorites list. Each page selection updates the selected navigation item, sends a screen
 * view, and shows the tag button container beyond page 0. Child pages report through
 * registerEmptyLayout whether they show an empty layout. The two flags then decide the colors of
 * the toolbar icon, the tabs and the indicator, plus which tag button is visible. onResume
 * refreshes the tag count label.
 */
package nl.elmeno.thales.screen.home.news

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import ma.lib.analytics.AnalyticsDI
import ma.lib.androidcomponents.viewcontroller.AbstractFragment
import ma.lib.androidcomponents.viewcontroller.getSupportActionBar
import ma.lib.androidcomponents.viewcontroller.setToolbar

import nl.elmeno.thales.R
import nl.elmeno.thales.common.fragment.services
import nl.elmeno.thales.common.util.NavigationUtil
import nl.elmeno.thales.databinding.FragmentNewsBinding
import nl.elmeno.thales.screen.home.news.adapter.NewsListPagerAdapter

class NewsFragment : AbstractFragment<FragmentNewsBinding>() {

    /**
     * Set only through registerEmptyLayout; both start false, so the default colors assume content
     * until a page reports otherwise.
     */
    private var newsIsEmpty: Boolean = false
    private var myNewsIsEmpty: Boolean = false

    override fun getScreenName(): Int { return 0 }

    override fun getLayoutId(): Int {
        return R.layout.fragment_news
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setCorrespondingMenuItemSelected(R.id.nav_news)

        dataBind.pager.adapter = NewsListPagerAdapter(childFragmentManager)
        dataBind.tabs.setViewPagers(dataBind.pager, null)
        dataBind.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // position is the leftmost visible page, so while swiping between pages 0 and 1
                // the container stays hidden until page 1 settles.
                dataBind.containerTagButton.visibility = if (position > 0) { View.VISIBLE } else { View.GONE }
            }

            override fun onPageSelected(position: Int) {
                dataBind.containerTagButton.visibility = if (position > 0) { View.VISIBLE } else { View.GONE }

                if (position == 0) {
                    setCorrespondingMenuItemSelected(R.id.nav_news)
                    trackView(R.string.screen_news)
                } else {
                    setCorrespondingMenuItemSelected(R.id.nav_my_news)
                    trackView(R.string.screen_news_favorites)
                }

                when {
                    // When both flags match, elseActive comes out the same for pages 0 and 1, so
                    // the colors already applied still fit.
                    newsIsEmpty != myNewsIsEmpty -> setToolbarColors(position)
                }
            }
        })

        activity.setToolbar(dataBind.toolbar)
        activity.getSupportActionBar()?.setDisplayShowTitleEnabled(false)

        dataBind.tagButton.setOnClickListener {
            NavigationUtil.showMyTags(activity)
        }

        dataBind.largerTagButton.setOnClickListener {
            NavigationUtil.showMyTags(activity)
        }
    }

    private fun trackView(screenName: Int) {
        val analyticsService = AnalyticsDI.injector.analyticsService
        analyticsService.trackView(activity, getString(screenName))
    }

    override fun onResume() {
        super.onResume()

        dataBind.tagNumber = services!!.tagService.getTagCount().toString()
    }

    private fun setToolbarColors(position: Int) {
        // True when the current page shows its empty layout. Example: on position 1 with
        // myNewsIsEmpty true, the accent color is used, the small tag button shows, the larger one
        // hides and the gradient is removed.
        val elseActive = (position == 0 && newsIsEmpty) ||
                (position == 1 && myNewsIsEmpty)

        // The context is null when the fragment is detached, in which case only the visibility
        // changes below are applied.
        val ctx = context
        if (ctx != null) {
            val colorRes = if (elseActive) R.color.colorAccent else R.color.white
            val color = ContextCompat.getColor(ctx, colorRes)
            val colorTextTab = if (elseActive) ContextCompat.getColor(ctx, R.color.title_text_color) else color

            val icon = dataBind.toolbar.navigationIcon
            icon?.setColorFilter(color, PorterDuff.Mode.SRC_IN)

            dataBind.tabs.setSelectedIndicatorColors(color)

            dataBind.tabs.setTabColors(colorTextTab)
        }

        // The tag buttons are swapped only on page 1; on page 0 they keep their previous
        // visibility.
        if (position == 1) {
            dataBind.tagButton.visibility = if (elseActive) { View.VISIBLE } else { View.INVISIBLE }
            dataBind.largerTagButton.visibility = if (elseActive) { View.INVISIBLE } else { View.VISIBLE }
        }

        dataBind.toolbarGradient.visibility = if (elseActive) { View.GONE } else { View.VISIBLE }
    }

    fun registerEmptyLayout(isFavoritesPage: Boolean, isEmptyLayout: Boolean) {
        if (isFavoritesPage) {
            myNewsIsEmpty = isEmptyLayout
        } else {
            newsIsEmpty = isEmptyLayout
        }
        // The colors are reapplied right away for whichever page is current, not only for the page
        // that reported.
        setToolbarColors(dataBind.pager.currentItem)
    }
}
