/*
 * Base activity for screens that have a navigation drawer and an optional bottom radio-group bar.
 * It turns clicks on drawer items, or bare views built from fixed ids, into Destination values.
 * showDestination then either swaps a fragment into fragment_container or starts another activity
 * or intent. A bottom-bar change is mapped back to a drawer item id and replayed through onClick,
 * so both kinds of input follow the same path. onCreate must run before any other method, because
 * it assigns the lateinit drawer and attaches the listeners.
 */
package nl.elmeno.thales.common.activity

import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup

import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import ma.feature.giveaways.list.GiveawayListFragment
import ma.lib.androidcomponents.navigation.Compliment
import ma.lib.androidcomponents.navigation.Compliments
import ma.lib.androidcomponents.navigation.Destination
import ma.lib.androidcomponents.navigation.Email
import ma.lib.androidcomponents.navigation.Event
import ma.lib.androidcomponents.navigation.Events
import ma.lib.androidcomponents.navigation.Facebook
import ma.lib.androidcomponents.navigation.GiveCompliment
import ma.lib.androidcomponents.navigation.Giveaway
import ma.lib.androidcomponents.navigation.Giveaways
import ma.lib.androidcomponents.navigation.Instagram
import ma.lib.androidcomponents.navigation.Intents
import ma.lib.androidcomponents.navigation.LinkedIn
import ma.lib.androidcomponents.navigation.Login
import ma.lib.androidcomponents.navigation.MyProfile
import ma.lib.androidcomponents.navigation.News
import ma.lib.androidcomponents.navigation.NewsDetail
import ma.lib.androidcomponents.navigation.Profile
import ma.lib.androidcomponents.navigation.Search
import ma.lib.androidcomponents.navigation.Settings
import ma.lib.androidcomponents.navigation.Survey
import ma.lib.androidcomponents.navigation.Surveys
import ma.lib.androidcomponents.navigation.Twitter
import ma.lib.androidcomponents.navigation.Vacancies
import ma.lib.androidcomponents.navigation.Vacancy
import ma.lib.androidcomponents.navigation.Website
import ma.lib.androidcomponents.viewcontroller.AbstractActivity
import ma.lib.androidcomponents.viewcontroller.Navigable
import ma.lib.androidcomponents.viewcontroller.ToolbarFragment
import ma.lib.androidcomponents.viewcontroller.setToolbar
import ma.lib.core.SocialMedia

import nl.elmeno.thales.Injection
import nl.elmeno.thales.R
import nl.elmeno.thales.common.util.IntentUtil
import nl.elmeno.thales.common.util.NavigationUtil
import nl.elmeno.thales.common.util.hideKeyboard
import nl.elmeno.thales.common.view.NavigationSelectableItem
import nl.elmeno.thales.common.view.Selectable
import nl.elmeno.thales.screen.event.EventListWithFilterFragment
import nl.elmeno.thales.screen.home.news.NewsFragment
import nl.elmeno.thales.screen.login.LoginFragment
import nl.elmeno.thales.screen.profile.MyProfileFragment
import nl.elmeno.thales.screen.search.SearchColleagueFragment
import nl.elmeno.thales.screen.settings.SettingsFragment
import nl.elmeno.thales.screen.survey.SurveyListWithHeaderFragment
import nl.elmeno.thales.screen.vacancy.VacancyListFragment

abstract class AbstractNavigableActivity<T : ViewDataBinding> : AbstractActivity<T>(),
        View.OnClickListener, Navigable {

    // View Variables
    protected lateinit var drawer: DrawerLayout
    /**
     * Kept in a field so that onDestroy removes the same listener instance that onCreate added.
     */
    private var drawerListener: DrawerLayout.DrawerListener? = null
    private var socialMediaContainer: View? = null

    /**
     * Looked up on every access and null when the layout has no bottom_nav_bar, so every use goes
     * through a null-safe call.
     */
    private val bottomNavBar: RadioGroup?
        get() = findViewById(R.id.bottom_nav_bar)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        drawer = findViewById<View>(R.id.drawer_layout) as DrawerLayout
        drawerListener = object : DrawerLayout.DrawerListener {
            override fun onDrawerOpened(drawerView: View) {
                // The qualified this calls the activity's abstract hook rather than the listener's
                // own onDrawerOpened.
                this@AbstractNavigableActivity.onDrawerOpened()
            }

            override fun onDrawerClosed(drawerView: View) {
                hideSocialMediaContainer()
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
            override fun onDrawerStateChanged(newState: Int) {}
        }

        // The safe cast passes null to setToolbar when the layout has no toolbar or that view is
        // not a Toolbar.
        setToolbar(findViewById<View>(R.id.toolbar) as? Toolbar)

        drawer.addDrawerListener(drawerListener!!)
        bottomNavBar?.setOnCheckedChangeListener(onCheckedChangeListener)
    }

    override fun onDestroy() {
        drawer.removeDrawerListener(drawerListener!!)
        super.onDestroy()
    }

    /**
     * Back first closes an open start drawer, and only a closed drawer lets the normal back
     * handling run.
     */
    override fun onBackPressed() = if (drawer.isDrawerOpen(Gravity.START)) drawer.closeDrawer(Gravity.START)
    else super.onBackPressed()

    protected fun navigateToFragment(navId: Int) {
        // An id with no matching view in the layout is silently ignored, with no navigation and no
        // drawer change.
        findViewById<View?>(navId)?.let { onClick(it) }
    }

    override fun onClick(view: View) {
        // Clicking a Selectable item that is already selected only closes the drawer and does not
        // navigate again. Any other view, such as a social icon or a bare id view, clears the
        // current selection in nav_view instead.
        if (view is Selectable) {
            if (view.isSelected) {
                closeDrawer()
                return
            }
            view.select()
        } else {
            NavigationSelectableItem.getSelectedView(findViewById<View>(R.id.nav_view) as ViewGroup)?.unselect()
        }

        // Set the correct navigation icon at the bottom
        bottomNavBar?.let { bottomNav ->
            val bottomNavId = Injection.mapNavigationToBottomNav(view.id)
            // The listener is detached while checking, so this programmatic check does not call
            // navigateToFragment and re-enter onClick.
            if (bottomNav.checkedRadioButtonId != bottomNavId) {
                bottomNav.setOnCheckedChangeListener(null)
                bottomNav.check(bottomNavId)
                bottomNav.setOnCheckedChangeListener(onCheckedChangeListener)
            }
        }

        // Besides resource ids, the fixed ids 0, -1, -3 and -4 are used for navigation targets
        val destination: Destination? = when (view.id) {
            // Both news items lead to News, with showFavorites true only for nav_my_news.
            R.id.nav_news, R.id.nav_my_news -> News(view.id == R.id.nav_my_news)
            R.id.nav_search -> Search
            R.id.nav_event -> Events
            R.id.nav_giveaways -> Giveaways
            R.id.nav_compliments -> Compliments()
            R.id.nav_survey -> Surveys
            R.id.nav_setting -> Settings
            R.id.nav_twitter_icon_button -> Twitter(getString(R.string.twitter_thales_handle))
            R.id.nav_facebook_icon_button -> Facebook(getString(R.string.facebook_thales_username))
            // Returns before closeDrawer, so the drawer stays open after this item is clicked.
            R.id.nav_social_media -> return toggleSocialMediaIconVisibility()
            R.id.nav_mail_redaction -> Email(getString(R.string.email_thales), getString(R.string.email_editors))
            R.id.profile_header -> MyProfile
            R.id.nav_linkedin_icon_button -> Website(getString(R.string.url_thales_linkedin))
            0 -> Website(getString(R.string.instagram_link))
            -4 -> Website(getString(R.string.url_thales_homepage))
            -3 -> Vacancies
            -1 -> Login
            else -> null
        }

        // Ids without a mapping give null, so nothing is shown, but the drawer still closes below.
        if (destination != null) {
            showDestination(destination)
        }

        closeDrawer()
    }

    private fun setSocialMediaContainer() {
        if (socialMediaContainer == null) {
            socialMediaContainer = dataBind.root.findViewById(R.id.nav_social_icon_container)
        }
    }

    protected fun showSocialMediaContainer() {
    }

    private fun hideSocialMediaContainer() {
    }

    private fun toggleSocialMediaIconVisibility() {
    }

    /**
     * Does nothing when the drawer is already closed, so the keyboard is only hidden together with
     * a real close.
     */
    fun closeDrawer() {
        if (drawer.isDrawerOpen(Gravity.START)) {
            hideSocialMediaContainer()
            drawer.closeDrawer(Gravity.START)
            hideKeyboard()
        }
    }

    /**
     * The fixed ids (0, -1, -3, -4) have no view, so onClick gets a bare view with the id;
     * navigateToFragment skips missing ids instead.
     */
    fun navigate(page: Int) = onClick(findViewById(page) ?: View(this).apply { id = page })

    /**
     * Replaces the container content and records the transaction under the same tag. Back then
     * restores the previous fragment; for example, Settings is stored under
     * R.id.nav_setting.toString().
     */
    fun replaceFragment(fragment: Fragment, tag: String?) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.fragment_container, fragment, tag).addToBackStack(tag)
        fragmentTransaction.commit()
    }

    fun onClickEmptyNews(view: View) {
        // Id -4 maps to a Website destination for the homepage URL in onClick.
        navigate(-4)
    }

    fun onClickEmptyFavorites(view: View) {
        NavigationUtil.showMyTags(this)
    }

    override fun selectMenuItem(menuItem: Int) {
        // A missing or non-Selectable view is skipped, but the bottom bar is still moved, with its
        // listener detached so no navigation is triggered.
        findViewById<View?>(menuItem)?.let { it as? Selectable}?.select()

        bottomNavBar?.run {
            setOnCheckedChangeListener(null)
            check(Injection.mapNavigationToBottomNav(menuItem))
            setOnCheckedChangeListener(onCheckedChangeListener)
        }
    }

    /**
     * Shows the favorites page or the general page of the news pager
     */
    private fun setCorrectPagerItem(showFavorites: Boolean) {
        // Only the first fragment in the manager is checked. Pager index 1 shows favorites and
        // index 0 shows the general news.
        val fragmentList = supportFragmentManager.fragments
        if (fragmentList[0] is NewsFragment) {
            (fragmentList[0] as NewsFragment).dataBind.pager.currentItem = if (showFavorites) 1 else 0
        }
    }

    /**
     * The non-null assertion throws if the layout has no nav_news view.
     */
    override fun showHomeScreen() = onClick(findViewById<View>(R.id.nav_news)!!)

    override fun showDestination(destination: Destination) {
        when (destination) {
            is News -> {
                // Pops the whole back stack so that the base content is visible again, then picks
                // the pager page.
                supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                setCorrectPagerItem(destination.showFavorites)
            }
            is NewsDetail -> throw NotImplementedError()
            // Screens reached through fixed ids use the number as their tag, so Login is stored as
            // "-1" and Vacancies as "-3".
            Login -> replaceFragment(ToolbarFragment().setFragment(LoginFragment()), (-1).toString())
            is Twitter -> destination.account?.let { startActivity(SocialMedia.Twitter.getIntent(this, it)) }
            is Facebook -> destination.account?.let { startActivity(SocialMedia.Facebook.getIntent(this, it)) }
            is LinkedIn -> destination.account?.let { startActivity(SocialMedia.LinkedIn.getIntent(this, it)) }
            is Instagram -> throw NotImplementedError()
            is Website -> IntentUtil.startIntentForURL(this, destination.url)
            is Email -> IntentUtil.startIntentForEmail(this, destination.recipient, destination.subjectLine)
            Settings -> replaceFragment(ToolbarFragment().setFragment(SettingsFragment()), R.id.nav_setting.toString())
            MyProfile -> replaceFragment(ToolbarFragment().setFragment(MyProfileFragment()), R.id.profile_header.toString())
            is Profile -> startActivity(Intents.profile(this, destination.id))
            Search -> replaceFragment(ToolbarFragment().setFragment(SearchColleagueFragment()), R.id.nav_search.toString())
            // Unlike most screens here, events and surveys are added without a ToolbarFragment
            // wrapper.
            Events -> replaceFragment(EventListWithFilterFragment(), R.id.nav_event.toString())
            is Event -> throw NotImplementedError()
            Surveys -> replaceFragment(SurveyListWithHeaderFragment(), R.id.nav_survey.toString())
            is Survey -> throw NotImplementedError()
            Giveaways -> replaceFragment(ToolbarFragment().setFragment(GiveawayListFragment()), R.id.nav_giveaways.toString())
            is Giveaway -> throw NotImplementedError()
            Vacancies -> replaceFragment(ToolbarFragment().setFragment(VacancyListFragment()), (-3).toString())
            is Vacancy -> throw NotImplementedError()
            is GiveCompliment -> startActivity(Intents.compliment(this, destination as Parcelable))
            is Compliment -> startActivity(Intents.compliment(this, destination as Parcelable))
            is Compliments -> startActivity(Intents.compliment(this, destination as Parcelable))
        }
    }

    /**
     * Called each time the drawer finishes opening.
     */
    protected abstract fun onDrawerOpened()

    /**
     * A bottom-bar id that maps to null leads nowhere. Otherwise the mapped drawer id is clicked
     * through navigateToFragment.
     */
    private val onCheckedChangeListener = RadioGroup.OnCheckedChangeListener { _, checkedId ->
        Injection.mapBottomBarToNavigation(checkedId)?.let { navigateToFragment(it) }
    }

}
