/*
 * Shows a person's profile from an Account and wires the actions it offers. onCreateView attaches
 * fixed click handlers, a header-separator scroll listener and the logout button. onResume then
 * fills every field from the account, starts network calls that overwrite some counters, and ends
 * with finishViewSetup, which hides empty fields with their labels and empty sections. The account
 * comes from saved state, from setAccount, or from the logged-in account when isUser is true.
 * isUser returns false here, so every own-profile path depends on a subclass: the edit button,
 * date of birth, address, and the event and benefit counts.
 */
package nl.valsaro.ceo.fragment.profile;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.fragment.BaseContentFragment;
import nl.valsaro.ceo.fragment.CreditListFragment;
import nl.valsaro.ceo.fragment.ProfileEditFragment;
import nl.valsaro.ceo.fragment.application.question.QuestionListFragment;
import nl.valsaro.ceo.fragment.fanapp.EventHistoryFragment;
import nl.valsaro.ceo.fragment.safari.SafariHistoryFragment;
import nl.valsaro.ceo.fragment.safari.SafariReviewListFragment;
import nl.valsaro.ceo.model.Account;
import nl.valsaro.ceo.model.ActionList;
import nl.valsaro.ceo.model.Expertise;
import nl.valsaro.ceo.model.ExpertiseRepository;
import nl.valsaro.ceo.model.Interest;
import nl.valsaro.ceo.model.InterestRepository;
import nl.valsaro.ceo.model.fanapp.Event;
import nl.valsaro.ceo.model.json.SafariReview;
import nl.valsaro.ceo.model.json.SafariReviewResponse;
import nl.valsaro.ceo.ui.SubscriberAvatar;
import nl.valsaro.ceo.view.PanelButton;
import nl.valsaro.ceo.view.SafariReviewView;

public abstract class ProfileFragment extends BaseContentFragment {
  /**
   * Passed as the count argument to getSafariReviewsForAccount when filling the recent-reviews
   * panel.
   */
  private static final int RECENT_REVIEW_COUNT = 3;
  /**
   * The header separator shows once scrollY exceeds this value. At 0 or 1 it stays hidden; from 2
   * on it shows.
   */
  public static final int MIN_HEIGHT_SEPERATOR = 1;

  // Views are injected by ProfileFragment$$ViewInjector
  LinearLayout remainingPanelContainer;
  LinearLayout reviewPanelContainer;
  LinearLayout reviewContainer;
  LinearLayout logoutContainer;
  LinearLayout deleteContainer;
  LinearLayout connectContainer;
  LinearLayout addressContainer;
  LinearLayout socialContainer;
  LinearLayout tmobileDataContainer;
  ScrollView scrollViewContainer;
  View reviewButton;
  PanelButton logoutButton;
  PanelButton deleteFanButton;
  PanelButton connectButton;
  LinearLayout personalContainer;

  View eventsSeparator;
  View eventsButton;
  View questionsButton;
  View benefitsSeparator;
  View benefitsButton;
  View safarisSeparator;
  View safarisButton;

  TextView questionsView;
  TextView benefitsView;
  TextView safarisView;
  TextView reviewsView;
  TextView eventsView;
  RelativeLayout header;

  TextView name;
  TextView bio;
  TextView gender;

  TextView dateOfBirth;

  TextView phone;

  TextView email;

  TextView expertise;

  TextView interest;

  TextView street;
  TextView zipcode;
  TextView city;
  TextView address;

  TextView costcenter;

  TextView tmobileId;

  TextView building;

  TextView floor;

  TextView department;

  TextView function;

  TextView functionTitle;

  TextView functionDescription;

  TextView profilePublic;

  TextView facebook;

  TextView twitter;

  TextView linkedin;

  TextView homepage;

  /**
   * The profile being shown. While it is null, onResume fills nothing and skips finishViewSetup.
   */
  protected Account account;
  /**
   * Set in onCreateView and again from getView() in onResume. hideViewsToHide, setAddToAddressBook
   * and finishViewSetup search under it, so they need a view to exist.
   */
  protected View rootView;
  /**
   * Formats birth dates in Dutch: day without a leading zero, full month name, then the year. The
   * three y letters still print the full year, because SimpleDateFormat truncates only with
   * exactly two.
   */
  protected SimpleDateFormat format = new SimpleDateFormat("d MMMM yyy",
      new Locale("nl", "NL"));
  /**
   * Both repositories are fetched in onCreate. They map the integer ids stored on the account to
   * item names.
   */
  private ExpertiseRepository expertiseRepository;
  private InterestRepository interestRepository;

  /**
   * Kept so onDestroyView can remove the same listener instance that was added.
   */
  private ViewTreeObserver.OnScrollChangedListener scrollListener;
  /**
   * For someone else's profile this must be called before onResume. For an own profile, onResume
   * replaces it with the logged-in account.
   */
  public void setAccount(Account account) {
    this.account = account;
  }

  public Account getProfileAccount() {
    return account;
  }

  /**
   * The base answer is false, so every isUser branch in this class takes the other-person path
   * unless a subclass overrides this.
   */
  public boolean isUser() {
    return false;
  }

  @Override
  public int getLayout() {
    return R.layout.fragment_profile_show;
  }

  @Override
  public String getTitle() {
    return "Profiel";
  }

  @Override
  public String getTrackedName() {
    // Uses the own-profile screen name when either account is missing or both ids are equal.
    // Otherwise it uses the colleague screen name, formatted with the shown person's full name.
    Account currentAccount = getModel().getAccountManager().getAccount();
    if (account == null || currentAccount == null || currentAccount.getId().equals(account.getId())) {
      // Own profile, or no account to compare with
      return getString(R.string.analytics_screen_profile_tracking_name);
    }

    return getString(R.string.analytics_screen_colleague_tracking_name, account.getFullName());
  }

  @Override
  public String getRightButtonText() {
    // Returns empty text for someone else's profile, which matches onRightButtonClicked doing
    // nothing in that case.
    return isUser() ? getString(R.string.profile_button_edit) : "";
  }

  @Override
  public void onRightButtonClicked() {
    if (isUser()) {
      switchContentFragment(new ProfileEditFragment(), true);
    }
  }

  /**
   * Requires a non-null account, which onResume guarantees before calling this. Date of birth is
   * filled only for an own profile with a known date; otherwise that view keeps its layout text.
   */
  protected void setPersonalInfoViewsAndContent() {
    gender.setText(account.getGender());
    if (isUser() && account.getDateOfBirth() != null) {
      dateOfBirth.setText(format.format(account.getDateOfBirth()));
    }
    setPhoneViewAndInfo();
    setEmailViewAndInfo();

    expertise.setText(getExpertiseInfoString());

    interest.setText(getInterestsInfoString());

    setAddressViewAndInfo();
  }

  protected void setTMobileEmployeeInfoViewsAndContent() {
    costcenter.setText(account.getCostCenter());

    tmobileId.setText(account.getTmobileId());

    building.setText(account.getBuilding());

    floor.setText(account.getFloor());

    department.setText(account.getDepartment());

    function.setText(account.getJobTitle());

    // The function title and description are shown only when a viewer is logged in and their group
    // id equals this account's. Otherwise the title is hidden together with its label, and the
    // description is hidden on its own.
    if (getModel().getAccountManager().getAccount() == null ||
        account.getGroupId() != getModel().getAccountManager().getAccount().getGroupId()) {
      hideViewAndLabel(functionTitle);
      functionDescription.setVisibility(View.GONE);
    } else {
      functionTitle.setText(account.getFunctionTitle());
      functionDescription.setText(account.getFunctionDescription());
    }

    profilePublic.setText(account.isProfilePublic() ? getString(R.string.profile_value_public_profile_on)
        : getString(R.string.profile_value_public_profile_off));
  }

  protected void setSocialMediaInfoViewsAndContent() {
    setSocialMediaViewsAndInfo();
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // A saved account wins over the logged-in one, so a recreated fragment shows the same person.
    // Without saved state, only an own profile gets its account here; other profiles rely on
    // setAccount.
    if (savedInstanceState != null && savedInstanceState.containsKey("account")) {
      account = (Account) savedInstanceState.getParcelable("account");
    } else if (isUser()) {
      // Showing the own profile, so load the logged in account
      account = getModel().getAccountManager().getAccount();
    }

    expertiseRepository = getModel().getExpertiseRepository();
    interestRepository = getModel().getInterestRepository();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Stores the account even when it is null. onCreate then finds the key and restores null; for
    // an own profile, onResume reloads the account anyway.
    outState.putParcelable("account", account);
    super.onSaveInstanceState(outState);
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The bound view fields are used right after this call, so they must already be set when
    // super.onCreateView returns. A null view skips all of the wiring.
    View view = super.onCreateView(inflater, container, savedInstanceState);

    if (view != null) {
      // Walks the whole tree once, so every EditText under the root becomes non-focusable before
      // any values are filled.
      changeAllEditTextViews(view);
      reviewButton.setOnClickListener((v) -> handleClickAllSafariReviews());
      questionsButton.setOnClickListener((v) -> showQuestionsFragment());
      benefitsButton.setOnClickListener((v) -> showBenefitsFragment());
      safarisButton.setOnClickListener((v) -> showSafariHistoryFragment());

      setupScrollViewListener();

      logoutButton.setButton(getString(R.string.profile_logout_button));
      logoutButton.setOnClickListener((v) -> handleLogoutButtonClicked());

      rootView = view;
    }
    return view;
  }

  private void setupScrollViewListener() {
    final View headerSeparator = header.findViewById(R.id.header_seperator);
    headerSeparator.setVisibility(View.GONE);

    // The listener reads scrollY on each scroll change and toggles the separator. The null check
    // covers calls made after the field has been cleared.
    scrollListener = () -> {
      if (scrollViewContainer != null) {
        if (scrollViewContainer.getScrollY() > MIN_HEIGHT_SEPERATOR) {
          headerSeparator.setVisibility(View.VISIBLE);
          headerSeparator.animate();
        } else {
          headerSeparator.setVisibility(View.GONE);
          headerSeparator.animate();
        }
      }
    };
    scrollViewContainer.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
  }

  private void showSafariHistoryFragment() {
    switchContentFragment(new SafariHistoryFragment(), true);
  }

  private void showBenefitsFragment() {
    switchContentFragment(new CreditListFragment(), true);
  }

  private void showQuestionsFragment() {
    switchContentFragment(new QuestionListFragment(), true);
  }

  private void showEventsHistoryFragment() {
    switchContentFragment(new EventHistoryFragment(), true);
  }

  @Override
  public void onDestroyView() {
    // Must run before super.onDestroyView, while scrollViewContainer is still set. It removes the
    // exact instance stored in scrollListener.
    scrollViewContainer.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
    super.onDestroyView();
  }

  @Override
  public void onResume() {
    super.onResume();
    // The own account is reloaded on every resume, so changes to the logged-in account made since
    // the last resume are shown.
    if (isUser()) {
      // Reload account
      this.account = getModel().getAccountManager().getAccount();
    }
    // Set up the view..
    if (account != null) {
      rootView = getView();
      name.setText(account.getFullName());
      bio.setText(account.getBio());

      setPersonalInfoViewsAndContent();
      setSocialMediaInfoViewsAndContent();
      setTMobileEmployeeInfoViewsAndContent();

      // The events row appears only for an own profile with event access. If the request fails,
      // the "_" placeholder stays, because setNumEvents ignores errors.
      if (isUser() && account.hasEventAccess()) {
        eventsSeparator.setVisibility(View.VISIBLE);
        eventsButton.setVisibility(View.VISIBLE);
        eventsButton.setOnClickListener((view) -> showEventsHistoryFragment());

        eventsView.setText("_");
        setNumEvents();
      }

      if (isUser() && account.hasProductAccess()) {
        benefitsSeparator.setVisibility(View.VISIBLE);
        benefitsButton.setVisibility(View.VISIBLE);
        // Shows the sold-products count at once. The action overview response below overwrites
        // this text with its credits count.
        benefitsView.setText("" + getModel().getAccountManager().getNumSoldProducts());
      }

      // The layout must contain a SubscriberAvatar with this id; it receives the whole account.
      SubscriberAvatar imageView = (SubscriberAvatar) rootView.findViewById(R.id.subscriber_avatar);
      imageView.setAccount(account);

      // questionsView likewise shows the complaints count first, then the other count from the
      // action overview.
      questionsView.setText("" + getModel().getAccountManager().getNumComplaints());
      safarisView.setText("" + account.getNumSafaris());
      reviewsView.setText("" + account.getNumReviews());

      // Bound to the fragment lifecycle through bindLifecycle. On error, handleRetrofitError runs
      // and the first values stay in place.
      getModel().getApiClient().executeActionOverviewCall()
              .compose(bindLifecycle())
              .subscribe((actionResponse) -> {
                ActionList modelList = new ActionList(actionResponse);

                benefitsView.setText("" + modelList.getCreditsCount());
                questionsView.setText("" + modelList.getOtherCount());
              }, this::handleRetrofitError);

      // Runs before the network responses arrive, so it judges fields by the values set
      // synchronously above.
      finishViewSetup();
    }
  }

  /**
   * Hides a value view together with its label, taken to be the sibling just before it. When the
   * view's parent has id phone_info_container, that container and its preceding sibling are hidden
   * instead. If the target is its parent's first child, getChildAt(-1) returns null and nothing is
   * hidden, not even the view itself.
   */
  public static void hideViewAndLabel(View view) {
    View target;
    ViewGroup parent = (ViewGroup) view.getParent();

    if (parent.getId() == R.id.phone_info_container) {
      target = parent;
      parent = (ViewGroup) parent.getParent();
    } else {
      target = view;
    }

    View deleteLabel = parent.getChildAt(parent.indexOfChild(target) - 1);

    if (deleteLabel != null) {
      deleteLabel.setVisibility(View.GONE);
      target.setVisibility(View.GONE);
    }
  }

  /**
   * The length is read now, and setSelection is posted so it runs after the EditText's pending
   * updates on the UI thread.
   */
  protected void placeCursorToEnd(final EditText editText) {
    final int length = editText.getText().length();
    editText.post(()-> editText.setSelection(length));
  }
  private void changeAllEditTextViews(View view) {
    if (view instanceof ViewGroup) {
      ViewGroup groupView = (ViewGroup) view;
      for (int i = 0; i < groupView.getChildCount(); i++) {
        changeAllEditTextViews(groupView.getChildAt(i));
      }
    } else if (view instanceof EditText) {
      ((EditText) view).setFocusable(false);

      // setBackground exists from API 16 onward, hence the check for an SDK version above 15.
      // Older devices keep the default background.
      if (Build.VERSION.SDK_INT > 15) {
        ((EditText) view).setBackground(null);
      }
    }
  }

  /**
   * Returns a new listener on each call, which dispatches on the clicked view's id. Each case acts
   * only when the matching account field is non-null, and ids without a case are ignored.
   */
  protected View.OnClickListener getOnClickListener() {
    return view -> {
        switch (view.getId()) {
          case R.id.show_phone : if (account.getPhone() != null) {
            phone(account.getPhone());
          } break;
          case R.id.text_icon : if (account.getPhone() != null) {
              text(account.getPhone());
          } break;
          case R.id.show_email : if (account.getEmail() != null) {
            email(account.getEmail());
          } break;
          case R.id.show_linkedin : if (account.getLinkedInUrl() != null) {
            openUrl(account.getLinkedInUrl());
          } break;
          case R.id.show_facebook : if (account.getFacebookUrl() != null) {
            openUrl(account.getFacebookUrl());
          } break;
          case R.id.show_twitter : if (account.getTwitterUrl() != null) {
            openUrl(account.getTwitterUrl());
          } break;
          case R.id.show_homepage : {
            String url = account.getHomePageUrl();
            if (url != null) {
              if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "http://" + url;
              }

              openUrl(url);
            }
            break;
          }
        }
    };
  }

  /**
   * The progress dialog is hidden on both the success path and the error path before anything else
   * is done.
   */
  protected void updateRecentSafariReviews() {
    showProgressDialog(R.layout.dialog_spinner);
    // account.getId() is parsed with Integer.valueOf, which throws NumberFormatException if the id
    // is not numeric.
    getModel().getApiClient().getSafariReviewsForAccount(Integer.valueOf(account.getId()), RECENT_REVIEW_COUNT, 0)
        .compose(bindLifecycle())
        .subscribe((SafariReviewResponse response) -> {
          hideProgressDialog();
          addRecentSafariReviews(response.getReviews());
        }, (Throwable t) -> {
          hideProgressDialog();
          handleRetrofitError(t);
        });
  }

  private void addRecentSafariReviews(List<SafariReview> safariReviews) {
    // The container is cleared first, so repeated calls replace the reviews instead of adding
    // duplicates.
    reviewContainer.removeAllViews();

    for (SafariReview safariReview : safariReviews) {
      SafariReviewView safariReviewView =
          (SafariReviewView) getActivity().getLayoutInflater().inflate(R.layout.view_safari_review, reviewContainer, false);
      safariReviewView.setReview(safariReview.getSafari().getTitle(), safariReview.getCreated(),
          safariReview.getRating(), null);

      // An image is loaded only for reviews that carry an image url. Picasso fills the review's
      // image view asynchronously.
      if (safariReview.getImageUrl() != null) {
        Picasso.with(getActivity())
            .load(Uri.parse(safariReview.getImageUrl()))
            .into(safariReviewView.getImageView(), null);
      }

      reviewContainer.addView(safariReviewView);
    }

    // The whole panel is hidden when the response holds no reviews.
    reviewPanelContainer.setVisibility(safariReviews.size() > 0 ? View.VISIBLE : View.GONE);
  }

  private void handleClickAllSafariReviews() {
    TAG();
    SafariReviewListFragment frag = new SafariReviewListFragment();
    frag.setAccount(Integer.valueOf(account.getId()));
    switchContentFragment(frag);
  }

  /**
   * Builds an insert-or-edit contact intent. Each field is added only when non-null, and email and
   * phone are stored with the work type.
   */
  protected void addToPhoneBook() {
    Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
    intent.setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);

    if (account.getEmail() != null) {
      intent
          .putExtra(ContactsContract.Intents.Insert.EMAIL, account.getEmail())
          .putExtra(ContactsContract.Intents.Insert.EMAIL_TYPE, ContactsContract.CommonDataKinds.Email.TYPE_WORK);
    }

    if (account.getPhone() != null) {
      intent
          .putExtra(ContactsContract.Intents.Insert.PHONE, account.getPhone())
          .putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK);
    }

    if (account.getCompany() != null) {
      intent.putExtra(ContactsContract.Intents.Insert.COMPANY, account.getCompany());
    }
    if (account.getJobTitle() != null) {
      intent.putExtra(ContactsContract.Intents.Insert.JOB_TITLE, account.getJobTitle());
    }
    if (account.getFullName() != null) {
      intent.putExtra(ContactsContract.Intents.Insert.NAME, account.getFullName());
    }

    startActivity(intent);

  }

  /**
   * The tutorial shows only on an own profile whose account is set and has all four social urls
   * null or empty. Any filled url hides it, and so does a null account.
   */
  private void showTutorialIfNeeded() {
    final View tutorial = findViewById(R.id.tutorial);
    if (!isUser()) {
      tutorial.setVisibility(View.GONE);
    } else {
      if (account != null &&
          (account.getLinkedInUrl() == null || account.getLinkedInUrl().isEmpty()) &&
          (account.getFacebookUrl() == null || account.getFacebookUrl().isEmpty()) &&
          (account.getTwitterUrl() == null || account.getTwitterUrl().isEmpty()) &&
          (account.getHomePageUrl() == null || account.getHomePageUrl().isEmpty())) {
        tutorial.setVisibility(View.VISIBLE);
      } else {
        tutorial.setVisibility(View.GONE);
      }
    }
  }

  /**
   * logoutAccount runs only from the dialog's confirm button. Cancel just closes the dialog.
   */
  private void handleLogoutButtonClicked() {
    showAlertDialog(getString(R.string.profile_logout_button), getString(R.string.profile_logout_button_warning),
        getString(R.string.dialog_button_ok), getString(R.string.dialog_button_cancel),
        (dialogInterface, i) -> logoutAccount());
  }

  /**
   * Counts events whose status equals the ordinal of JOINED, TO_REVIEW or REVIEWED. For example,
   * statuses JOINED, REVIEWED and one other give 2. Errors are swallowed, which leaves the "_"
   * placeholder.
   */
  protected void setNumEvents() {
    getModel().getApiClient().getAccountEvents()
        .compose(bindLifecycle())
        .subscribe(eventsResponse -> {
          int numEvents = 0;
          for (Event event: eventsResponse.getEvents()) {
            if (event.getStatus() == Event.Status.JOINED.ordinal() ||
                event.getStatus() == Event.Status.TO_REVIEW.ordinal() ||
                event.getStatus() == Event.Status.REVIEWED.ordinal()) {
              numEvents ++;
            }
          }
          eventsView.setText(String.valueOf(numEvents));
        }, (throwable) -> {});
  }

  /**
   * For an own profile, a two-line address goes into the address view and makes its container
   * visible; otherwise street, zipcode and city are filled separately. For someone else's profile,
   * all four views are hidden with their labels.
   */
  protected void setAddressViewAndInfo() {
    if (isUser()) {
      if (account.hasTwoLineAddress()) {
        addressContainer.setVisibility(View.VISIBLE);
        address.setText(account.getTwoLineAddress());
      } else {
        street.setText(account.getOneLineAddress());
        zipcode.setText(account.getZipCode());
        city.setText(account.getCity());
      }
    } else {
      hideViewAndLabel(street);
      hideViewAndLabel(zipcode);
      hideViewAndLabel(city);
      hideViewAndLabel(address);
    }
  }

  /**
   * Tap-to-call and the text icon are wired only for someone else's profile. In that case the
   * layout must contain text_icon, or findViewById returns null here.
   */
  protected void setPhoneViewAndInfo() {
    phone.setText(account.getPhone());
    if (!isUser()) {
      phone.setOnClickListener(getOnClickListener());
      findViewById(R.id.text_icon).setOnClickListener(getOnClickListener());
    }
  }

  protected void setEmailViewAndInfo() {
    email.setText(account.getEmail());
    if (!isUser()) {
      email.setOnClickListener(getOnClickListener());
    }
  }

  /**
   * With safari access, this loads the recent reviews and shows the separator. Without it, only
   * the safaris button is hidden; the separator is left as it is.
   */
  protected void setSafariAccessAndButton() {
    if (account.hasSafariAccess()) {
      updateRecentSafariReviews();
      safarisSeparator.setVisibility(View.VISIBLE);
    } else {
      safarisButton.setVisibility(View.GONE);
    }
  }

  /**
   * Each id must resolve to a view under rootView, because hideViewAndLabel reads that view's
   * parent.
   */
  protected void hideViewsToHide(int[] ids) {
    for (int id : ids) {
      hideViewAndLabel(rootView.findViewById(id));
    }
  }

  /**
   * The button is set up only when both email and phone are non-empty. Otherwise the whole submit
   * panel is hidden.
   */
  protected void setAddToAddressBook() {
    if (account.getEmail() != null && !account.getEmail().isEmpty() &&
        account.getPhone() != null && !account.getPhone().isEmpty()) {
      PanelButton addToAddressBookButton = (PanelButton) rootView.findViewById(R.id.profile_button_submit);
      addToAddressBookButton.setButton(getString(R.string.profile_submit_button));
      addToAddressBookButton.setOnClickListener((v) -> addToPhoneBook());
    } else {
      ((LinearLayout)rootView.findViewById(R.id.profile_submit_panel)).setVisibility(View.GONE);
    }
  }

  /**
   * Joins the names of known expertise ids with ", " and skips ids the repository returns null
   * for. For example, ids 3, 7 and 9 with 7 unknown give the names of 3 and 9 joined by ", ". A
   * null or empty array gives "".
   */
  protected String getExpertiseInfoString() {
    String value = "";
    if (account.getExpertise() != null && account.getExpertise().length > 0) {
      StringBuilder sb = new StringBuilder();

      for (int id: account.getExpertise()) {
        Expertise item = expertiseRepository.getItem(id);
        if (item != null) {
          if (sb.length() > 0) {
            sb.append(", ");
          }
          sb.append(item.getName());
        }
      }

      value = sb.toString();
    }
    return value;
  }

  /**
   * Same joining as getExpertiseInfoString, using interests and the interest repository.
   */
  protected String getInterestsInfoString() {
    String value = "";
    if (account.getInterests() != null && account.getInterests().length > 0) {
      StringBuilder sb = new StringBuilder();
      for (int id: account.getInterests()) {
        Interest item = interestRepository.getItem(id);
        if (item != null) {
          if (sb.length() > 0) {
            sb.append(", ");
          }
          sb.append(item.getName());
        }
      }
      value = sb.toString();
    }
    return value;
  }

  /**
   * Display texts come from the account's display getters, except homepage, which shows the raw
   * url. All four fields share the listener from getOnClickListener, which keys on their ids.
   */
  protected void setSocialMediaViewsAndInfo() {
    linkedin.setText(account.getLinkedInDisplay());

    facebook.setText(account.getFacebookDisplay());

    twitter.setText(account.getTwitterDisplay());

    homepage.setText(account.getHomePageUrl());

    linkedin.setOnClickListener(getOnClickListener());

    facebook.setOnClickListener(getOnClickListener());

    twitter.setOnClickListener(getOnClickListener());

    homepage.setOnClickListener(getOnClickListener());
  }

  /**
   * The order matters. Empty fields tagged input_field are hidden first, so the social container
   * check below sees their final visibility; then bio is handled, then the tutorial.
   */
  protected void finishViewSetup() {
    for (View view : getViewsByTag((ViewGroup) rootView, "input_field")) {
      // EditText extends TextView, so this accepts any TextView. Other tagged views are left
      // visible whatever their content.
      if (view instanceof EditText || view instanceof TextView) {
        if (((TextView) view).getText().toString().isEmpty()) {
          hideViewAndLabel(view);
        }
      }
    }

    if (bio != null && bio.getText().toString().isEmpty()) {
      bio.setVisibility(View.GONE);
    }

    boolean hideSocialContainer = true;
    // Only direct children are checked, and a single visible child keeps the whole container
    // shown.
    for (int i = 0; i < socialContainer.getChildCount(); i++) {
      if (socialContainer.getChildAt(i).getVisibility() == View.VISIBLE) {
        hideSocialContainer = false;
        break;
      }
    }

    if (hideSocialContainer) {
      socialContainer.setVisibility(View.GONE);
    }

    showTutorialIfNeeded();
  }
}
