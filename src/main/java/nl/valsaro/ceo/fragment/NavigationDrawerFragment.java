/*
 * Drives the side menu. It fills the header from the current account and hides menu rows the
 * account has no access to. It builds extra rows from the nav items repository. Each click is
 * turned into a content fragment that goes to the MenuDelegate. Menu rows come from an external
 * injector that assigns the package-visible view fields. onResume calls update, which reloads the
 * account and rebuilds the dynamic rows. Opening the drawer restores the row highlight from the
 * delegate and refreshes the credit text. One selected row is tracked through a view tag and
 * shared by static and dynamic rows.
 */
package nl.valsaro.ceo.fragment;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.activity.LoginActivity;
import nl.valsaro.ceo.analytics.Analytics;
import nl.valsaro.ceo.fragment.application.question.QuestionFragment;
import nl.valsaro.ceo.fragment.fanapp.EventAvailableFragment;
import nl.valsaro.ceo.fragment.newslist.BlogListFragment;
import nl.valsaro.ceo.fragment.newslist.CampusNewsFragment;
import nl.valsaro.ceo.fragment.profile.CeoUserProfileFragment;
import nl.valsaro.ceo.fragment.profile.UserProfileFragment;
import nl.valsaro.ceo.fragment.safari.SafariAvailableFragment;
import nl.valsaro.ceo.fragment.stars.StarsReceivedListFragment;
import nl.valsaro.ceo.model.Account;
import nl.valsaro.ceo.model.MenuItem;
import nl.valsaro.ceo.model.NavItemsRepository;
import nl.valsaro.ceo.model.NavigationDrawerItem;
import nl.valsaro.ceo.ui.SubscriberAvatar;

/**
 * Registered as a DrawerListener so it reacts when the drawer opens, not only when the fragment
 * resumes.
 */
public class NavigationDrawerFragment extends BaseFragment implements DrawerLayout.DrawerListener {

    private static final String TAG = "NavigationDrawerFragmen";

    /**
     * Tag value set on the one highlighted row, so the previous selection can be found with
     * findViewWithTag without keeping a field.
     */
    private static final String TAG_SELECTED = "selected";

    /********************** FIELDS *************************/
    TextView nameView;
    /**
     * Package-visible so the view injector can assign them. They are null until injection and
     * after reset.
     */
    TextView creditView;
    LinearLayout dynamicContainer;
    LinearLayout findColleagueItem;
    LinearLayout benefitsItem;
    LinearLayout eventsItem;
    LinearLayout ceoExperienceItem;
    LinearLayout newsSection;
    LinearLayout youngTmobileItem;
    LinearLayout receivedComplimentsItem;
    LinearLayout youngTmobileContainer;

    /**
     * Cached account that setCredits and the access checks read; update replaces it with a fresh
     * copy on every resume.
     */
    private Account account;
    /**
     * Must be set before the user taps a row or opens the drawer, because every click path and
     * onDrawerOpened call it without a null check.
     */
    private MenuDelegate menuDelegate = null;
    /**
     * Turns true only when setCreditViewVisibility sees product access, and nothing in this class
     * turns it back to false.
     */
    private boolean hasCreditView = false;



    /********************** BASE METHODS ********************/

    @Override
    public int getLayout() {
        // Layout that the view injector expects to hold every bound id.
        return R.layout.fragment_nav_drawer;
    }

    @Override
    public String getTrackedName() {
        return getString(R.string.analytics_screen_menu_tracking_name);
    }

    @Override
    public String getTitle() {
        // Null so the menu supplies no title of its own.
        return null;
    }


    /********************** PUBLIC METHODS *******************/
    public MenuDelegate getMenuDelegate() {
        return menuDelegate;
    }

    public void setMenuDelegate(MenuDelegate menuDelegate) {
        this.menuDelegate = menuDelegate;
    }



    /**
     * Only runs when both the account and the root view exist. Before the view is created, or with
     * no logged-in account, the header and rows keep their previous state.
     */
    private void updateUser(LayoutInflater inflater, ViewGroup container, View view) {
        boolean error = account == null;
        error |= view == null;
        if (!error) {
            ((SubscriberAvatar) view.findViewById(R.id.subscriber_avatar)).setAccount(account);
            nameView.setText(account.getFirstName());
            // Runs before hideForbiddenViews, so benefits visibility is decided twice: once here
            // by the row id and again by the benefitsItem field.
            setCreditViewVisibility(view);

            // Rebuilt on every update, which is why createDynamicNavItems clears its container
            // first.
            createDynamicNavItems(inflater, container);

            hideForbiddenViews();
        }
    }

    /**
     * Each flag maps to one row or section, and the VISIBLE branches matter: access granted on a
     * later resume brings back a row hidden earlier.
     */
    private void hideForbiddenViews() {
        if (!account.hasProductAccess()) {
            benefitsItem.setVisibility(View.GONE);
        } else {
            benefitsItem.setVisibility(View.VISIBLE);
        }
        if (!account.hasEventAccess()) {
            eventsItem.setVisibility(View.GONE);
        } else {
            eventsItem.setVisibility(View.VISIBLE);
        }
        if (!account.hasSearchAccess()) {
            findColleagueItem.setVisibility(View.GONE);
        } else {
            findColleagueItem.setVisibility(View.VISIBLE);
        }
        if (!account.hasSafariAccess()) {
            ceoExperienceItem.setVisibility(View.GONE);
        } else {
            ceoExperienceItem.setVisibility(View.VISIBLE);
        }
        if (!account.hasNewsAccess()) {
            newsSection.setVisibility(View.GONE);
        } else {
            newsSection.setVisibility(View.VISIBLE);
        }
        // Two separate flags. isTMobile controls the Young T-Mobile row, while isYT controls the
        // nav_yt_news row held in youngTmobileContainer.
        if (!account.isTMobile()) {
            youngTmobileItem.setVisibility(View.GONE);
        } else {
            youngTmobileItem.setVisibility(View.VISIBLE);
        }
        if (!account.isYT()) {
            youngTmobileContainer.setVisibility(View.GONE);
        } else {
            youngTmobileContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only passes the change on; visibility changes do not refresh the menu here.
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the menu each time the fragment returns, so account changes made elsewhere
        // show up without recreating the view.
        update();
    }

    /**
     * Does nothing until hasCreditView is true. For example, 3 credits gives the unit string
     * formatted with 3, while 0 or a negative count gives the empty-benefits string.
     */
    private void setCredits() {

        if (hasCreditView) {
            if (account == null) {
                // Lazy load for when the drawer opens before update has cached an account.
                account = getModel().getAccountManager().getAccount();
            }
            int credits = account.getCredits();
            if (credits > 0) {
                creditView.setText(getString(R.string.home_block_benefits_form_unit, credits));
            } else {
                creditView.setText(getString(R.string.home_block_benefits_form_empty));
            }
        }

    }

    /**
     * Keeps at most one highlighted row. It restores the menu background on the tagged row, clears
     * its tag, then colors and tags the new one. Passing null only clears the old highlight.
     */
    private void setSelectedNavView(View view) {
        // Searches only inside this fragment's root view, so it needs getView to be non-null,
        // meaning after onCreateView.
        View previousSelectedView = getView().findViewWithTag(TAG_SELECTED);
        if (previousSelectedView != null) {
            previousSelectedView.setBackgroundColor(getResources().getColor(R.color.menu_background));
            previousSelectedView.setTag(null);
        }
        if (view != null) {
            view.setBackgroundColor(getResources().getColor(R.color.menu_selected_background));
            view.setTag(TAG_SELECTED);
        }
    }

    /**
     * An id with no matching row gives null, which clears the highlight without selecting
     * anything.
     */
    private void setSelectedNavView(int viewId) {
        setSelectedNavView(getView().findViewById(viewId));
    }

    /**
     * Without product access the benefits row is hidden. With access, the credit subtitle is shown
     * and setCredits starts filling it.
     */
    private void setCreditViewVisibility(View view) {
        if (account == null || !account.hasProductAccess()) {
            view.findViewById(R.id.nav_benefits).setVisibility(View.GONE);
        } else {
            hasCreditView = true;
            creditView.setVisibility(View.VISIBLE);
        }
    }


    private void hideAndChangeFieldsForFanApp(View view) {
        view.findViewById(R.id.nav_young_tmobile).setVisibility(View.GONE);
        view.findViewById(R.id.nav_find_colleague).setVisibility(View.GONE);
        view.findViewById(R.id.nav_ceo_experience).setVisibility(View.GONE);
        view.findViewById(R.id.nav_work_info).setVisibility(View.GONE);

        TextView ceoText = (TextView) view.findViewById(R.id.nav_ceo_news_text);
        ceoText.setText(getString(R.string.nav_drawer_fan_news));

        TextView historyText = (TextView) view.findViewById(R.id.nav_history_text);
        historyText.setText(getString(R.string.nav_drawer_history_fan));
    }

    /**
     * Adds one row per repository item below the static rows, and nothing when the repository is
     * null. Rows are inflated with attachToRoot false and then added explicitly, so each row
     * appears exactly once.
     */
    private void createDynamicNavItems(LayoutInflater inflater, ViewGroup container) {
        NavItemsRepository navItemsRepository = getModel().getNavItemsRepository();
        // Cleared before the null check, so a missing repository also removes rows left from an
        // earlier update.
        dynamicContainer.removeAllViews();
        if (navItemsRepository != null) {
            for (final NavigationDrawerItem navItem : navItemsRepository.getValues()) {
                final LinearLayout navLayout = (LinearLayout) inflater.inflate(R.layout.item_nav_drawer_item,
                                                                               container,
                                                                               false);
                TextView textView = (TextView) navLayout.findViewById(R.id.nav_dynamic_text);
                textView.setText(navItem.getName());
                // Each row keeps its own navItem and layout, so a tap highlights that row and
                // opens a new ApplicationFragment for that item on the back stack.
                navLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setSelectedNavView(navLayout);
                        ApplicationFragment applicationFragment = new ApplicationFragment();
                        applicationFragment.setContent(navItem);
                        menuDelegate.onMenuSwitchFragment(applicationFragment, true);
                    }
                });
                dynamicContainer.addView(navLayout);
            }
        }

    }


    /**
     * Highlights the tapped row first, then maps its id to a new fragment and passes it to the
     * delegate with back-stack entry. An id with no case leaves fragment null, so nothing is
     * opened but the highlight still moves.
     */
    public void goToFragment(View view) {
        setSelectedNavView(view.getId());
        BaseContentFragment fragment = null;
        switch (view.getId()) {
            case R.id.nav_overview:{
                fragment = new HomeFragment();
                break;
            }
            case R.id.nav_ceo_news:{
                fragment = new CmsNewsListFragment();
                break;
            }
            case R.id.nav_blog:{
                fragment = new BlogListFragment();
                break;
            }
            case R.id.nav_campus:{
                fragment = new CampusNewsFragment();
                break;
            }
            case R.id.nav_young_tmobile:{
                fragment = new YoungTMobileFragment();
                break;
            }
            case R.id.nav_question:{
                fragment = new QuestionFragment();
                break;
            }
            // Four rows open the same profile screen and differ only in the section it scrolls to.
            case R.id.nav_profile_overview:
            case R.id.nav_contact_info:
            case R.id.nav_work_info:
            case R.id.nav_history:{
                fragment = new CeoUserProfileFragment();
                setStartPositionForProfileFragment(view, (UserProfileFragment) fragment);
                break;
            }
            case R.id.nav_find_colleague:{
                fragment = new SearchColleagueV2Fragment();
                break;
            }
            // The shops row opens a URL instead of a fragment. fragment stays null, so the
            // delegate is not called.
            case R.id.nav_shops:
                getModel().getAnalytics().trackView(getString(R.string.analytics_screen_shops));
                openUrl(getString(R.string.url_tmobile_shops));
                break;
            case R.id.nav_benefits:{
                fragment = new BenefitsFormFragment();
                break;
            }
            case R.id.nav_events:{
                fragment = new EventAvailableFragment();
                break;
            }
            case R.id.nav_ceo_experience:{
                fragment = new SafariAvailableFragment();
                break;
            }
            case R.id.nav_yt_news:{
                fragment = new YTNewsListFragment();
                break;
            }
            case R.id.nav_received_compliments:{
                fragment = new StarsReceivedListFragment();
                break;
            }
            case R.id.nav_feedback:{
                fragment = new AppFeedbackFragment();
                break;
            }
            case R.id.nav_about:{
                fragment = new AboutFragment();
                break;
            }
        }
        if (fragment != null) {
            menuDelegate.onMenuSwitchFragment(fragment, true);
        }
    }

    /**
     * Only the work, contact and history rows choose a block. nav_profile_overview falls through
     * with null, so the profile opens without a scroll target.
     */
    private void setStartPositionForProfileFragment(View view, UserProfileFragment fragment) {
        UserProfileFragment.ProfileInfoBlock profileInfoBlock = null;
        switch (view.getId()) {
            case R.id.nav_work_info:
                profileInfoBlock = UserProfileFragment.ProfileInfoBlock.WORK_INFO;
                break;
            case R.id.nav_contact_info:
                profileInfoBlock = UserProfileFragment.ProfileInfoBlock.CONTACT_INFO;
                break;
            case R.id.nav_history:
                profileInfoBlock = UserProfileFragment.ProfileInfoBlock.HISTORY;
                break;
        }
        fragment.setScrollTo(profileInfoBlock);
    }

    /**
     * Opens the profile with no scroll target and leaves the highlighted row unchanged.
     */
    public void toProfile(View view) {
        CeoUserProfileFragment fragment = new CeoUserProfileFragment();
        menuDelegate.onMenuSwitchFragment(fragment, true);
    }

    /**
     * Clears the stored pin before starting LoginActivity, so the login screen will ask for a new
     * one. Request code 0 is not handled in this class.
     */
    public void changePin(View view) {
        trackScreen(getString(R.string.analytics_edit_pincode));
        getModel().getAccountManager().updatePin(null);
        Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
        startActivityForResult(loginIntent, 0);
    }

    /**
     * Skips tracking when the model has no analytics object.
     */
    private void trackScreen(String screen) {
        Analytics analyticsControl = getModel().getAnalytics();
        if (analyticsControl != null) {
            analyticsControl.trackView(screen);
        }
    }

    /**
     * Logout only happens from the dialog's confirm button. Cancelling leaves the session as it
     * is, though the screen view is tracked either way.
     */
    public void goToLogout(View view) {
        trackScreen(getString(R.string.analytics_uitloggen));
        String title = getString(R.string.profile_logout_button);
        String message = getString(R.string.profile_logout_button_warning);
        String okButton = getString(R.string.dialog_button_ok);
        String noButton = getString(R.string.dialog_button_cancel);
        showAlertDialog(title, message, okButton, noButton, (dialog, which) -> logoutAccount());
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        //Only interested in onDrawerOpened
    }

    /**
     * Restores the highlight from the delegate's current menu item. Content opened outside the
     * menu therefore still shows the right row. It also refreshes credits each time the drawer
     * opens.
     */
    @Override
    public void onDrawerOpened(View drawerView) {
        getModel().getAnalytics().trackView(getString(R.string.analytics_screen_menu_tracking_name));
        MenuItem menuItem = menuDelegate.getMenuItem();
        if (menuItem != null) {
            setSelectedNavView(menuItem.getView());
        }
        setCredits();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        //Only interested in onDrawerOpened
    }

    @Override
    public void onDrawerStateChanged(int newState) {
        //Only interested in onDrawerOpened
    }


    /********************** PUBLIC METHODS *********************/
    public void reloadNavigationAvatar() {
        ((SubscriberAvatar) getView().findViewById(R.id.subscriber_avatar)).setAccount(
    getModel().getAccountManager().getAccount());
    }

    /**
     * setCredits runs before the account reload, so it shows the previous account's credits. On
     * the first resume hasCreditView is still false, so the credit text stays empty until the
     * drawer opens or the next resume. updateUser gets a null container, so dynamic rows are
     * inflated without a parent.
     */
    public void update() {
        setCredits();
        account = getModel().getAccountManager().getAccount();
        updateUser(getLayoutInflater(null), null, getView());
    }
}
