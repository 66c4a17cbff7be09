/*
 * Connects the layouts listed in R.layout to their binding classes for the androidx data binding
 * runtime. A static table turns each R.layout id into a dense local number from 1 to 98.
 * getDataBinder uses that number to pick one of two switch helpers, checks the root view's tag
 * against the layout's expected string and builds the matching binding. getLayoutId runs the
 * reverse path, from a tag string back to an R.layout id, and convertBrIdToString turns a binding
 * variable id into its name. The two nested lookup classes fill their tables only on first use,
 * while collectDependencies hands further mappers to the runtime.
 */
package nl.elmeno.thales;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import nl.elmeno.thales.databinding.ActivityEventDetailBindingImpl;
import nl.elmeno.thales.databinding.ActivityEventPaymentStatusBindingImpl;
import nl.elmeno.thales.databinding.ActivityGalleryBindingImpl;
import nl.elmeno.thales.databinding.ActivityHomeBindingImpl;
import nl.elmeno.thales.databinding.ActivityLoginBindingImpl;
import nl.elmeno.thales.databinding.ActivityNewsByTagBindingImpl;
import nl.elmeno.thales.databinding.ActivityNewsDetailBindingImpl;
import nl.elmeno.thales.databinding.ActivityProfileEditBindingImpl;
import nl.elmeno.thales.databinding.ActivitySurveyDetailBindingImpl;
import nl.elmeno.thales.databinding.ActivityTagBindingImpl;
import nl.elmeno.thales.databinding.ActivityToolbarBindingImpl;
import nl.elmeno.thales.databinding.ActivityVacancyDetailBindingImpl;
import nl.elmeno.thales.databinding.ActivityVacancyFilterBindingImpl;
import nl.elmeno.thales.databinding.ActivityWebviewBindingImpl;
import nl.elmeno.thales.databinding.CollapsingToolbarWithNewsBindingImpl;
import nl.elmeno.thales.databinding.DividerTextBindingImpl;
import nl.elmeno.thales.databinding.DividerTextGrayBindingImpl;
import nl.elmeno.thales.databinding.EmptyMyNewsBindingImpl;
import nl.elmeno.thales.databinding.EmptyNewsBindingImpl;
import nl.elmeno.thales.databinding.EmptySearchColleaguesBindingImpl;
import nl.elmeno.thales.databinding.EmptySearchTagsBindingImpl;
import nl.elmeno.thales.databinding.EmptySurveysBindingImpl;
import nl.elmeno.thales.databinding.EventHeaderBindingImpl;
import nl.elmeno.thales.databinding.EventHeaderExtendedTextOverImageBindingImpl;
import nl.elmeno.thales.databinding.EventItemTextLeftOfImageBindingImpl;
import nl.elmeno.thales.databinding.EventListSectionHeaderBindingImpl;
import nl.elmeno.thales.databinding.EventSharedBodyBindingImpl;
import nl.elmeno.thales.databinding.FragmentEventInfoBindingImpl;
import nl.elmeno.thales.databinding.FragmentEventListBindingImpl;
import nl.elmeno.thales.databinding.FragmentEventListWithFilterBindingImpl;
import nl.elmeno.thales.databinding.FragmentEventRegistrationQuestionBindingImpl;
import nl.elmeno.thales.databinding.FragmentLockedBindingImpl;
import nl.elmeno.thales.databinding.FragmentLoginBindingImpl;
import nl.elmeno.thales.databinding.FragmentLoginEmailBindingImpl;
import nl.elmeno.thales.databinding.FragmentLoginPrivacyBindingImpl;
import nl.elmeno.thales.databinding.FragmentNewsBindingImpl;
import nl.elmeno.thales.databinding.FragmentPagerBindingImpl;
import nl.elmeno.thales.databinding.FragmentProfileBindingImpl;
import nl.elmeno.thales.databinding.FragmentSearchBindingImpl;
import nl.elmeno.thales.databinding.FragmentSurveyListBindingImpl;
import nl.elmeno.thales.databinding.FragmentSurveyListWithHeaderBindingImpl;
import nl.elmeno.thales.databinding.FragmentVacancyListBindingImpl;
import nl.elmeno.thales.databinding.IncludeNavigationviewDefaultBindingImpl;
import nl.elmeno.thales.databinding.ItemCheckTagBindingImpl;
import nl.elmeno.thales.databinding.ItemColleagueBindingImpl;
import nl.elmeno.thales.databinding.ItemEventBindingImpl;
import nl.elmeno.thales.databinding.ItemHeaderTabBindingImpl;
import nl.elmeno.thales.databinding.ItemNewsListBindingImpl;
import nl.elmeno.thales.databinding.ItemProfileBindingImpl;
import nl.elmeno.thales.databinding.ItemProfileMenuBindingImpl;
import nl.elmeno.thales.databinding.ItemProfileThumbBindingImpl;
import nl.elmeno.thales.databinding.ItemSpaceBindingImpl;
import nl.elmeno.thales.databinding.ItemSurveyListBindingImpl;
import nl.elmeno.thales.databinding.ItemToolbarRightTextviewButtonBindingImpl;
import nl.elmeno.thales.databinding.ItemVacancyListBindingImpl;
import nl.elmeno.thales.databinding.NewsBottomTextBindingImpl;
import nl.elmeno.thales.databinding.NewsContentCustomVideoBindingImpl;
import nl.elmeno.thales.databinding.NewsContentImageBindingImpl;
import nl.elmeno.thales.databinding.NewsContentImageSliderBindingImpl;
import nl.elmeno.thales.databinding.NewsContentLifeImageBindingImpl;
import nl.elmeno.thales.databinding.NewsContentLifeImageContainerBindingImpl;
import nl.elmeno.thales.databinding.NewsContentNumberedTitleBindingImpl;
import nl.elmeno.thales.databinding.NewsContentPollBindingImpl;
import nl.elmeno.thales.databinding.NewsContentPollItemBindingImpl;
import nl.elmeno.thales.databinding.NewsContentQuoteBindingImpl;
import nl.elmeno.thales.databinding.NewsContentSocialTextLeftBindingImpl;
import nl.elmeno.thales.databinding.NewsContentSocialTextRightBindingImpl;
import nl.elmeno.thales.databinding.NewsContentTagBindingImpl;
import nl.elmeno.thales.databinding.NewsContentTextBindingImpl;
import nl.elmeno.thales.databinding.NewsContentThreeItemsBindingImpl;
import nl.elmeno.thales.databinding.NewsContentThreeItemsItemBindingImpl;
import nl.elmeno.thales.databinding.NewsContentTitleBindingImpl;
import nl.elmeno.thales.databinding.NewsContentTweetContainerBindingImpl;
import nl.elmeno.thales.databinding.NewsContentYoutubeBindingImpl;
import nl.elmeno.thales.databinding.NewsHeaderExtendedTextOverImageBindingImpl;
import nl.elmeno.thales.databinding.NewsHeaderTextUnderImageBindingImpl;
import nl.elmeno.thales.databinding.NewsItemHeaderBindingImpl;
import nl.elmeno.thales.databinding.NewsItemTextLeftOfImageBindingImpl;
import nl.elmeno.thales.databinding.NewsItemTextOverImageBindingImpl;
import nl.elmeno.thales.databinding.SurveyAnonymousBindingImpl;
import nl.elmeno.thales.databinding.SurveyCounterBindingImpl;
import nl.elmeno.thales.databinding.SurveyDescriptionTextBindingImpl;
import nl.elmeno.thales.databinding.SurveyDetailExpandedHeaderBindingImpl;
import nl.elmeno.thales.databinding.SurveyDetailParallaxImageBindingImpl;
import nl.elmeno.thales.databinding.SurveyMultipleChoiceContainerBindingImpl;
import nl.elmeno.thales.databinding.SurveyMultipleChoiceItemBindingImpl;
import nl.elmeno.thales.databinding.SurveyOpenQuestionBindingImpl;
import nl.elmeno.thales.databinding.SurveyOutroTextBindingImpl;
import nl.elmeno.thales.databinding.SurveyRatingBindingImpl;
import nl.elmeno.thales.databinding.SurveySendButtonBindingImpl;
import nl.elmeno.thales.databinding.SurveySeparatorBindingImpl;
import nl.elmeno.thales.databinding.ViewAddToContactsBindingImpl;
import nl.elmeno.thales.databinding.ViewNewsListFooterBindingImpl;
import nl.elmeno.thales.databinding.ViewNewsListHeaderExtensionBindingImpl;
import nl.elmeno.thales.databinding.ViewParallaxHelperBindingImpl;
import nl.elmeno.thales.databinding.ViewSelectedCategoriesButtonBindingImpl;
import nl.elmeno.thales.databinding.ViewShareAndLikeBindingImpl;
import nl.elmeno.thales.databinding.ViewSurveyListHeaderBindingImpl;

/**
 * Keeps no instance state: every table is a static field filled once during class initialization
 * and only read afterwards. Any instance therefore behaves the same as any other, and the mapping
 * methods can be called on whichever instance the runtime holds.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing
   * key, and getDataBinder treats a result of 0 as a layout this mapper does not own. The numbers
   * follow the alphabetical order of the layout names and must stay contiguous, because
   * getDataBinder divides them into blocks of fifty to choose a helper.
   */
  private static final int LAYOUT_ACTIVITYEVENTDETAIL = 1;

  /**
   * Each following constant is one greater than the one before it, so a constant's value is also
   * the layout's position in the alphabetical list. For example, activity_event_payment_status is
   * second and gets 2.
   */
  private static final int LAYOUT_ACTIVITYEVENTPAYMENTSTATUS = 2;

  private static final int LAYOUT_ACTIVITYGALLERY = 3;

  private static final int LAYOUT_ACTIVITYHOME = 4;

  private static final int LAYOUT_ACTIVITYLOGIN = 5;

  private static final int LAYOUT_ACTIVITYNEWSBYTAG = 6;

  private static final int LAYOUT_ACTIVITYNEWSDETAIL = 7;

  private static final int LAYOUT_ACTIVITYPROFILEEDIT = 8;

  private static final int LAYOUT_ACTIVITYSURVEYDETAIL = 9;

  private static final int LAYOUT_ACTIVITYTAG = 10;

  private static final int LAYOUT_ACTIVITYTOOLBAR = 11;

  private static final int LAYOUT_ACTIVITYVACANCYDETAIL = 12;

  private static final int LAYOUT_ACTIVITYVACANCYFILTER = 13;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 14;

  private static final int LAYOUT_COLLAPSINGTOOLBARWITHNEWS = 15;

  private static final int LAYOUT_DIVIDERTEXT = 16;

  private static final int LAYOUT_DIVIDERTEXTGRAY = 17;

  private static final int LAYOUT_EMPTYMYNEWS = 18;

  private static final int LAYOUT_EMPTYNEWS = 19;

  private static final int LAYOUT_EMPTYSEARCHCOLLEAGUES = 20;

  private static final int LAYOUT_EMPTYSEARCHTAGS = 21;

  private static final int LAYOUT_EMPTYSURVEYS = 22;

  private static final int LAYOUT_EVENTHEADER = 23;

  private static final int LAYOUT_EVENTHEADEREXTENDEDTEXTOVERIMAGE = 24;

  private static final int LAYOUT_EVENTITEMTEXTLEFTOFIMAGE = 25;

  private static final int LAYOUT_EVENTLISTSECTIONHEADER = 26;

  /**
   * event_shared_body is the only layout the View[] overload of getDataBinder also handles; there
   * its binding is built over several root views instead of one.
   */
  private static final int LAYOUT_EVENTSHAREDBODY = 27;

  private static final int LAYOUT_FRAGMENTEVENTINFO = 28;

  private static final int LAYOUT_FRAGMENTEVENTLIST = 29;

  private static final int LAYOUT_FRAGMENTEVENTLISTWITHFILTER = 30;

  private static final int LAYOUT_FRAGMENTEVENTREGISTRATIONQUESTION = 31;

  private static final int LAYOUT_FRAGMENTLOCKED = 32;

  private static final int LAYOUT_FRAGMENTLOGIN = 33;

  private static final int LAYOUT_FRAGMENTLOGINEMAIL = 34;

  private static final int LAYOUT_FRAGMENTLOGINPRIVACY = 35;

  private static final int LAYOUT_FRAGMENTNEWS = 36;

  private static final int LAYOUT_FRAGMENTPAGER = 37;

  private static final int LAYOUT_FRAGMENTPROFILE = 38;

  private static final int LAYOUT_FRAGMENTSEARCH = 39;

  private static final int LAYOUT_FRAGMENTSURVEYLIST = 40;

  private static final int LAYOUT_FRAGMENTSURVEYLISTWITHHEADER = 41;

  private static final int LAYOUT_FRAGMENTVACANCYLIST = 42;

  private static final int LAYOUT_INCLUDENAVIGATIONVIEWDEFAULT = 43;

  private static final int LAYOUT_ITEMCHECKTAG = 44;

  private static final int LAYOUT_ITEMCOLLEAGUE = 45;

  private static final int LAYOUT_ITEMEVENT = 46;

  private static final int LAYOUT_ITEMHEADERTAB = 47;

  private static final int LAYOUT_ITEMNEWSLIST = 48;

  private static final int LAYOUT_ITEMPROFILE = 49;

  /**
   * Number 50 is the last in the first block: (50 - 1) / 50 = 0, so internalGetViewDataBinding0
   * handles this layout.
   */
  private static final int LAYOUT_ITEMPROFILEMENU = 50;

  /**
   * Number 51 opens the second block: (51 - 1) / 50 = 1 sends it to internalGetViewDataBinding1.
   * If layouts are renumbered around this boundary, their cases must move between the two helpers;
   * otherwise the lookup falls through to the helper's trailing return null.
   */
  private static final int LAYOUT_ITEMPROFILETHUMB = 51;

  private static final int LAYOUT_ITEMSPACE = 52;

  private static final int LAYOUT_ITEMSURVEYLIST = 53;

  private static final int LAYOUT_ITEMTOOLBARRIGHTTEXTVIEWBUTTON = 54;

  private static final int LAYOUT_ITEMVACANCYLIST = 55;

  private static final int LAYOUT_NEWSBOTTOMTEXT = 56;

  private static final int LAYOUT_NEWSCONTENTCUSTOMVIDEO = 57;

  private static final int LAYOUT_NEWSCONTENTIMAGE = 58;

  private static final int LAYOUT_NEWSCONTENTIMAGESLIDER = 59;

  private static final int LAYOUT_NEWSCONTENTLIFEIMAGE = 60;

  private static final int LAYOUT_NEWSCONTENTLIFEIMAGECONTAINER = 61;

  private static final int LAYOUT_NEWSCONTENTNUMBEREDTITLE = 62;

  private static final int LAYOUT_NEWSCONTENTPOLL = 63;

  private static final int LAYOUT_NEWSCONTENTPOLLITEM = 64;

  private static final int LAYOUT_NEWSCONTENTQUOTE = 65;

  private static final int LAYOUT_NEWSCONTENTSOCIALTEXTLEFT = 66;

  private static final int LAYOUT_NEWSCONTENTSOCIALTEXTRIGHT = 67;

  private static final int LAYOUT_NEWSCONTENTTAG = 68;

  private static final int LAYOUT_NEWSCONTENTTEXT = 69;

  private static final int LAYOUT_NEWSCONTENTTHREEITEMS = 70;

  private static final int LAYOUT_NEWSCONTENTTHREEITEMSITEM = 71;

  private static final int LAYOUT_NEWSCONTENTTITLE = 72;

  private static final int LAYOUT_NEWSCONTENTTWEETCONTAINER = 73;

  private static final int LAYOUT_NEWSCONTENTYOUTUBE = 74;

  private static final int LAYOUT_NEWSHEADEREXTENDEDTEXTOVERIMAGE = 75;

  private static final int LAYOUT_NEWSHEADERTEXTUNDERIMAGE = 76;

  private static final int LAYOUT_NEWSITEMHEADER = 77;

  private static final int LAYOUT_NEWSITEMTEXTLEFTOFIMAGE = 78;

  private static final int LAYOUT_NEWSITEMTEXTOVERIMAGE = 79;

  private static final int LAYOUT_SURVEYANONYMOUS = 80;

  private static final int LAYOUT_SURVEYCOUNTER = 81;

  private static final int LAYOUT_SURVEYDESCRIPTIONTEXT = 82;

  private static final int LAYOUT_SURVEYDETAILEXPANDEDHEADER = 83;

  private static final int LAYOUT_SURVEYDETAILPARALLAXIMAGE = 84;

  private static final int LAYOUT_SURVEYMULTIPLECHOICECONTAINER = 85;

  private static final int LAYOUT_SURVEYMULTIPLECHOICEITEM = 86;

  private static final int LAYOUT_SURVEYOPENQUESTION = 87;

  private static final int LAYOUT_SURVEYOUTROTEXT = 88;

  private static final int LAYOUT_SURVEYRATING = 89;

  private static final int LAYOUT_SURVEYSENDBUTTON = 90;

  private static final int LAYOUT_SURVEYSEPARATOR = 91;

  private static final int LAYOUT_VIEWADDTOCONTACTS = 92;

  private static final int LAYOUT_VIEWNEWSLISTFOOTER = 93;

  private static final int LAYOUT_VIEWNEWSLISTHEADEREXTENSION = 94;

  private static final int LAYOUT_VIEWPARALLAXHELPER = 95;

  private static final int LAYOUT_VIEWSELECTEDCATEGORIESBUTTON = 96;

  private static final int LAYOUT_VIEWSHAREANDLIKE = 97;

  /**
   * 98 is the highest local number. It matches the sizes of the lookup tables below and keeps (n -
   * 1) / 50 at 1 or less, so the two helpers cover the whole range.
   */
  private static final int LAYOUT_VIEWSURVEYLISTHEADER = 98;

  /**
   * Keyed by R.layout resource id, valued by the local number above. The initial capacity of 98
   * equals the number of entries put in the static block, so the array holds them all without
   * growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(98);

  static {
    // Each put pairs a resource id with its local number, and the pairs must stay one-to-one with
    // the LAYOUT_ constants. A layout left out here maps to 0, and getDataBinder returns null for
    // it even if a helper has a case for its number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event_detail, LAYOUT_ACTIVITYEVENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event_payment_status, LAYOUT_ACTIVITYEVENTPAYMENTSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gallery, LAYOUT_ACTIVITYGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_by_tag, LAYOUT_ACTIVITYNEWSBYTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_detail, LAYOUT_ACTIVITYNEWSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_edit, LAYOUT_ACTIVITYPROFILEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_survey_detail, LAYOUT_ACTIVITYSURVEYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tag, LAYOUT_ACTIVITYTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_toolbar, LAYOUT_ACTIVITYTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vacancy_detail, LAYOUT_ACTIVITYVACANCYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vacancy_filter, LAYOUT_ACTIVITYVACANCYFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.collapsing_toolbar_with_news, LAYOUT_COLLAPSINGTOOLBARWITHNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.divider_text, LAYOUT_DIVIDERTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.divider_text_gray, LAYOUT_DIVIDERTEXTGRAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_my_news, LAYOUT_EMPTYMYNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_news, LAYOUT_EMPTYNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_search_colleagues, LAYOUT_EMPTYSEARCHCOLLEAGUES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_search_tags, LAYOUT_EMPTYSEARCHTAGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_surveys, LAYOUT_EMPTYSURVEYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_header, LAYOUT_EVENTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_header_extended_text_over_image, LAYOUT_EVENTHEADEREXTENDEDTEXTOVERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_item_text_left_of_image, LAYOUT_EVENTITEMTEXTLEFTOFIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_list_section_header, LAYOUT_EVENTLISTSECTIONHEADER);
    // event_shared_body gets number 27 here; both getDataBinder overloads switch on this same
    // number for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_shared_body, LAYOUT_EVENTSHAREDBODY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_info, LAYOUT_FRAGMENTEVENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_list, LAYOUT_FRAGMENTEVENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_list_with_filter, LAYOUT_FRAGMENTEVENTLISTWITHFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_registration_question, LAYOUT_FRAGMENTEVENTREGISTRATIONQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_locked, LAYOUT_FRAGMENTLOCKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_email, LAYOUT_FRAGMENTLOGINEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_privacy, LAYOUT_FRAGMENTLOGINPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pager, LAYOUT_FRAGMENTPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_survey_list, LAYOUT_FRAGMENTSURVEYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_survey_list_with_header, LAYOUT_FRAGMENTSURVEYLISTWITHHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vacancy_list, LAYOUT_FRAGMENTVACANCYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_navigationview_default, LAYOUT_INCLUDENAVIGATIONVIEWDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_check_tag, LAYOUT_ITEMCHECKTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_colleague, LAYOUT_ITEMCOLLEAGUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_event, LAYOUT_ITEMEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header_tab, LAYOUT_ITEMHEADERTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_list, LAYOUT_ITEMNEWSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile, LAYOUT_ITEMPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_menu, LAYOUT_ITEMPROFILEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_thumb, LAYOUT_ITEMPROFILETHUMB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_space, LAYOUT_ITEMSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_survey_list, LAYOUT_ITEMSURVEYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_toolbar_right_textview_button, LAYOUT_ITEMTOOLBARRIGHTTEXTVIEWBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vacancy_list, LAYOUT_ITEMVACANCYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_bottom_text, LAYOUT_NEWSBOTTOMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_content_custom_video, LAYOUT_NEWSCONTENTCUSTOMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_content_image, LAYOUT_NEWSCONTENTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_content_image_slider, LAYOUT_NEWSCONTENTIMAGESLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_content_life_image, LAYOUT_NEWSCONTENTLIFEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_content_life_image_container, LAYOUT_NEWSCONTENTLIFEIMAGECONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_content_numbered_title, LAYOUT_NEWSCONTENTNUMBEREDTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_content_poll, LAYOUT_NEWSCONTENTPOLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_content_poll_item, LAYOUT_NEWSCONTENTPOLLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_content_quote, LAYOUT_NEWSCONTENTQUOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_content_social_text_left, LAYOUT_NEWSCONTENTSOCIALTEXTLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_content_social_text_right, LAYOUT_NEWSCONTENTSOCIALTEXTRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_content_tag, LAYOUT_NEWSCONTENTTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_content_text, LAYOUT_NEWSCONTENTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_content_three_items, LAYOUT_NEWSCONTENTTHREEITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_content_three_items_item, LAYOUT_NEWSCONTENTTHREEITEMSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_content_title, LAYOUT_NEWSCONTENTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_content_tweet_container, LAYOUT_NEWSCONTENTTWEETCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_content_youtube, LAYOUT_NEWSCONTENTYOUTUBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_header_extended_text_over_image, LAYOUT_NEWSHEADEREXTENDEDTEXTOVERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_header_text_under_image, LAYOUT_NEWSHEADERTEXTUNDERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_item_header, LAYOUT_NEWSITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_item_text_left_of_image, LAYOUT_NEWSITEMTEXTLEFTOFIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_item_text_over_image, LAYOUT_NEWSITEMTEXTOVERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.survey_anonymous, LAYOUT_SURVEYANONYMOUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.survey_counter, LAYOUT_SURVEYCOUNTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.survey_description_text, LAYOUT_SURVEYDESCRIPTIONTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.survey_detail_expanded_header, LAYOUT_SURVEYDETAILEXPANDEDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.survey_detail_parallax_image, LAYOUT_SURVEYDETAILPARALLAXIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.survey_multiple_choice_container, LAYOUT_SURVEYMULTIPLECHOICECONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.survey_multiple_choice_item, LAYOUT_SURVEYMULTIPLECHOICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.survey_open_question, LAYOUT_SURVEYOPENQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.survey_outro_text, LAYOUT_SURVEYOUTROTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.survey_rating, LAYOUT_SURVEYRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.survey_send_button, LAYOUT_SURVEYSENDBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.survey_separator, LAYOUT_SURVEYSEPARATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_add_to_contacts, LAYOUT_VIEWADDTOCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_news_list_footer, LAYOUT_VIEWNEWSLISTFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_news_list_header_extension, LAYOUT_VIEWNEWSLISTHEADEREXTENSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_parallax_helper, LAYOUT_VIEWPARALLAXHELPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_selected_categories_button, LAYOUT_VIEWSELECTEDCATEGORIESBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_share_and_like, LAYOUT_VIEWSHAREANDLIKE);
    // Last entry, number 98. After this block the table holds 98 pairs, matching its initial
    // capacity.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_survey_list_header, LAYOUT_VIEWSURVEYLISTHEADER);
  }

  /**
   * Builds the binding for a single inflated root view. INTERNAL_LAYOUT_ID_LOOKUP first turns the
   * R.layout id into a local number; 0 means the layout is not listed, and the method returns null
   * without touching the view. Otherwise the root view must carry a tag, the number picks a
   * helper, and the helper compares the tag with the layout's expected string before constructing
   * the binding. Example: R.layout.item_space gives 52, (52 - 1) / 50 = 1, and
   * internalGetViewDataBinding1 returns an ItemSpaceBindingImpl when the tag equals
   * "layout/item_space_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Gives 0 for any id not put in the static block, including ids of layouts that other mappers
    // handle.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers belong to this mapper. The tag is read only after this check, so this
    // method never requires a tag on views of unlisted layouts.
    if(localizedLayoutId > 0) {
      // The tag is kept as a plain Object with no cast, so a tag of any type reaches the helpers,
      // which accept only an equal String.
      final Object tag = view.getTag();
      // A missing tag fails here with a RuntimeException before a helper is chosen. Without this
      // check, the helper's string comparison would reject a null tag with an
      // IllegalArgumentException instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division puts numbers 1–50 in block 0 and 51–98 in block 1. For example, 50 gives
      // 49 / 50 = 0 and 51 gives 50 / 50 = 1; subtracting 1 first keeps 50 in the first block
      // rather than starting the second.
      switch((localizedLayoutId-1)/50) {
        case 0: {
          // Numbers 1 to 50 go here. The helper either returns a binding or throws for a
          // mismatched tag.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Numbers 51 to 98 go here, with the same return-or-throw behaviour as the first helper.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for a layout id with no local number, so callers get null rather than an exception
    // for layouts this mapper does not list.
    return null;
  }

  /**
   * Handles local numbers 1 through 50. Every case follows one pattern: if the tag equals
   * "layout/<layout name>_0", the matching binding is built from the component and the view.
   * Otherwise an IllegalArgumentException names the layout and shows the received tag. Because
   * equals is called on the string literal, a non-String tag never matches and is reported instead
   * of cast. A number outside 1–50 matches no case and the method returns null.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalLayoutId, Object tag) {
    switch(internalLayoutId) {
      case  LAYOUT_ACTIVITYEVENTDETAIL: {
        // The tag is the layout name with a layout/ prefix and a _0 suffix. The same string is a
        // key in InnerLayoutIdLookup, so a tag accepted here also resolves through getLayoutId
        // back to R.layout.activity_event_detail.
        if ("layout/activity_event_detail_0".equals(tag)) {
          return new ActivityEventDetailBindingImpl(component, view);
        }
        // Reaching this throw means the layout id and the view's tag disagree, for example when a
        // view inflated from another layout is passed with this id. The message includes the tag's
        // string form so the mismatch can be seen.
        throw new IllegalArgumentException("The tag for activity_event_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEVENTPAYMENTSTATUS: {
        if ("layout/activity_event_payment_status_0".equals(tag)) {
          return new ActivityEventPaymentStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_event_payment_status is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGALLERY: {
        if ("layout/activity_gallery_0".equals(tag)) {
          return new ActivityGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOME: {
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWSBYTAG: {
        if ("layout/activity_news_by_tag_0".equals(tag)) {
          return new ActivityNewsByTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_news_by_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWSDETAIL: {
        if ("layout/activity_news_detail_0".equals(tag)) {
          return new ActivityNewsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_news_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFILEEDIT: {
        if ("layout/activity_profile_edit_0".equals(tag)) {
          return new ActivityProfileEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSURVEYDETAIL: {
        if ("layout/activity_survey_detail_0".equals(tag)) {
          return new ActivitySurveyDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_survey_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTAG: {
        if ("layout/activity_tag_0".equals(tag)) {
          return new ActivityTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOOLBAR: {
        if ("layout/activity_toolbar_0".equals(tag)) {
          return new ActivityToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVACANCYDETAIL: {
        if ("layout/activity_vacancy_detail_0".equals(tag)) {
          return new ActivityVacancyDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vacancy_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVACANCYFILTER: {
        if ("layout/activity_vacancy_filter_0".equals(tag)) {
          return new ActivityVacancyFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vacancy_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new ActivityWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_COLLAPSINGTOOLBARWITHNEWS: {
        if ("layout/collapsing_toolbar_with_news_0".equals(tag)) {
          return new CollapsingToolbarWithNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for collapsing_toolbar_with_news is invalid. Received: " + tag);
      }
      case  LAYOUT_DIVIDERTEXT: {
        if ("layout/divider_text_0".equals(tag)) {
          return new DividerTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for divider_text is invalid. Received: " + tag);
      }
      case  LAYOUT_DIVIDERTEXTGRAY: {
        if ("layout/divider_text_gray_0".equals(tag)) {
          return new DividerTextGrayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for divider_text_gray is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYMYNEWS: {
        if ("layout/empty_my_news_0".equals(tag)) {
          return new EmptyMyNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_my_news is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYNEWS: {
        if ("layout/empty_news_0".equals(tag)) {
          return new EmptyNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_news is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYSEARCHCOLLEAGUES: {
        if ("layout/empty_search_colleagues_0".equals(tag)) {
          return new EmptySearchColleaguesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_search_colleagues is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYSEARCHTAGS: {
        if ("layout/empty_search_tags_0".equals(tag)) {
          return new EmptySearchTagsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_search_tags is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYSURVEYS: {
        if ("layout/empty_surveys_0".equals(tag)) {
          return new EmptySurveysBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_surveys is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTHEADER: {
        if ("layout/event_header_0".equals(tag)) {
          return new EventHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_header is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTHEADEREXTENDEDTEXTOVERIMAGE: {
        if ("layout/event_header_extended_text_over_image_0".equals(tag)) {
          return new EventHeaderExtendedTextOverImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_header_extended_text_over_image is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTITEMTEXTLEFTOFIMAGE: {
        if ("layout/event_item_text_left_of_image_0".equals(tag)) {
          return new EventItemTextLeftOfImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_item_text_left_of_image is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTLISTSECTIONHEADER: {
        if ("layout/event_list_section_header_0".equals(tag)) {
          return new EventListSectionHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_list_section_header is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTSHAREDBODY: {
        if ("layout/event_shared_body_0".equals(tag)) {
          // This binding's constructor takes a View array, so the single root view is wrapped in a
          // one-element array. The View[] overload of getDataBinder passes its own array straight
          // to the same constructor.
          return new EventSharedBodyBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for event_shared_body is invalid. Received: " + tag);
      }
      // From here on every case again passes the view itself; event_shared_body above is the only
      // case in either helper that wraps it.
      case  LAYOUT_FRAGMENTEVENTINFO: {
        if ("layout/fragment_event_info_0".equals(tag)) {
          return new FragmentEventInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEVENTLIST: {
        if ("layout/fragment_event_list_0".equals(tag)) {
          return new FragmentEventListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEVENTLISTWITHFILTER: {
        if ("layout/fragment_event_list_with_filter_0".equals(tag)) {
          return new FragmentEventListWithFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event_list_with_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEVENTREGISTRATIONQUESTION: {
        if ("layout/fragment_event_registration_question_0".equals(tag)) {
          return new FragmentEventRegistrationQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event_registration_question is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOCKED: {
        if ("layout/fragment_locked_0".equals(tag)) {
          return new FragmentLockedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_locked is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINEMAIL: {
        if ("layout/fragment_login_email_0".equals(tag)) {
          return new FragmentLoginEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_email is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINPRIVACY: {
        if ("layout/fragment_login_privacy_0".equals(tag)) {
          return new FragmentLoginPrivacyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_privacy is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWS: {
        if ("layout/fragment_news_0".equals(tag)) {
          return new FragmentNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAGER: {
        if ("layout/fragment_pager_0".equals(tag)) {
          return new FragmentPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new FragmentProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCH: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new FragmentSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSURVEYLIST: {
        if ("layout/fragment_survey_list_0".equals(tag)) {
          return new FragmentSurveyListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_survey_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSURVEYLISTWITHHEADER: {
        if ("layout/fragment_survey_list_with_header_0".equals(tag)) {
          return new FragmentSurveyListWithHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_survey_list_with_header is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVACANCYLIST: {
        if ("layout/fragment_vacancy_list_0".equals(tag)) {
          return new FragmentVacancyListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vacancy_list is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDENAVIGATIONVIEWDEFAULT: {
        if ("layout/include_navigationview_default_0".equals(tag)) {
          return new IncludeNavigationviewDefaultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_navigationview_default is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECKTAG: {
        if ("layout/item_check_tag_0".equals(tag)) {
          return new ItemCheckTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_check_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOLLEAGUE: {
        if ("layout/item_colleague_0".equals(tag)) {
          return new ItemColleagueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_colleague is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEVENT: {
        if ("layout/item_event_0".equals(tag)) {
          return new ItemEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_event is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHEADERTAB: {
        if ("layout/item_header_tab_0".equals(tag)) {
          return new ItemHeaderTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_header_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWSLIST: {
        if ("layout/item_news_list_0".equals(tag)) {
          return new ItemNewsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_news_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROFILE: {
        if ("layout/item_profile_0".equals(tag)) {
          return new ItemProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROFILEMENU: {
        if ("layout/item_profile_menu_0".equals(tag)) {
          // Number 50, the last case of this helper. Numbers 51 and above are matched only in
          // internalGetViewDataBinding1, so a case added here for them would never be reached.
          return new ItemProfileMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_menu is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case here; given how getDataBinder splits the range, that
    // means a number outside 1–50.
    return null;
  }

  /**
   * Handles local numbers 51 through 98 with the same check-then-construct pattern as
   * internalGetViewDataBinding0. Each layout's case must sit in the helper its number selects,
   * because getDataBinder never tries the other helper.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalLayoutId, Object tag) {
    switch(internalLayoutId) {
      case  LAYOUT_ITEMPROFILETHUMB: {
        // First case of the second block, number 51; (51 - 1) / 50 = 1 routes it here.
        if ("layout/item_profile_thumb_0".equals(tag)) {
          return new ItemProfileThumbBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_thumb is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPACE: {
        if ("layout/item_space_0".equals(tag)) {
          return new ItemSpaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_space is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSURVEYLIST: {
        if ("layout/item_survey_list_0".equals(tag)) {
          return new ItemSurveyListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_survey_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOOLBARRIGHTTEXTVIEWBUTTON: {
        if ("layout/item_toolbar_right_textview_button_0".equals(tag)) {
          return new ItemToolbarRightTextviewButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_toolbar_right_textview_button is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVACANCYLIST: {
        if ("layout/item_vacancy_list_0".equals(tag)) {
          return new ItemVacancyListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vacancy_list is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSBOTTOMTEXT: {
        if ("layout/news_bottom_text_0".equals(tag)) {
          return new NewsBottomTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_bottom_text is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSCONTENTCUSTOMVIDEO: {
        if ("layout/news_content_custom_video_0".equals(tag)) {
          return new NewsContentCustomVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_content_custom_video is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSCONTENTIMAGE: {
        if ("layout/news_content_image_0".equals(tag)) {
          return new NewsContentImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_content_image is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSCONTENTIMAGESLIDER: {
        if ("layout/news_content_image_slider_0".equals(tag)) {
          return new NewsContentImageSliderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_content_image_slider is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSCONTENTLIFEIMAGE: {
        if ("layout/news_content_life_image_0".equals(tag)) {
          return new NewsContentLifeImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_content_life_image is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSCONTENTLIFEIMAGECONTAINER: {
        if ("layout/news_content_life_image_container_0".equals(tag)) {
          return new NewsContentLifeImageContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_content_life_image_container is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSCONTENTNUMBEREDTITLE: {
        if ("layout/news_content_numbered_title_0".equals(tag)) {
          return new NewsContentNumberedTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_content_numbered_title is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSCONTENTPOLL: {
        if ("layout/news_content_poll_0".equals(tag)) {
          return new NewsContentPollBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_content_poll is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSCONTENTPOLLITEM: {
        if ("layout/news_content_poll_item_0".equals(tag)) {
          return new NewsContentPollItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_content_poll_item is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSCONTENTQUOTE: {
        if ("layout/news_content_quote_0".equals(tag)) {
          return new NewsContentQuoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_content_quote is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSCONTENTSOCIALTEXTLEFT: {
        if ("layout/news_content_social_text_left_0".equals(tag)) {
          return new NewsContentSocialTextLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_content_social_text_left is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSCONTENTSOCIALTEXTRIGHT: {
        if ("layout/news_content_social_text_right_0".equals(tag)) {
          return new NewsContentSocialTextRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_content_social_text_right is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSCONTENTTAG: {
        if ("layout/news_content_tag_0".equals(tag)) {
          return new NewsContentTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_content_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSCONTENTTEXT: {
        if ("layout/news_content_text_0".equals(tag)) {
          return new NewsContentTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_content_text is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSCONTENTTHREEITEMS: {
        if ("layout/news_content_three_items_0".equals(tag)) {
          return new NewsContentThreeItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_content_three_items is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSCONTENTTHREEITEMSITEM: {
        if ("layout/news_content_three_items_item_0".equals(tag)) {
          return new NewsContentThreeItemsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_content_three_items_item is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSCONTENTTITLE: {
        if ("layout/news_content_title_0".equals(tag)) {
          return new NewsContentTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_content_title is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSCONTENTTWEETCONTAINER: {
        if ("layout/news_content_tweet_container_0".equals(tag)) {
          return new NewsContentTweetContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_content_tweet_container is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSCONTENTYOUTUBE: {
        if ("layout/news_content_youtube_0".equals(tag)) {
          return new NewsContentYoutubeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_content_youtube is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSHEADEREXTENDEDTEXTOVERIMAGE: {
        if ("layout/news_header_extended_text_over_image_0".equals(tag)) {
          return new NewsHeaderExtendedTextOverImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_header_extended_text_over_image is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSHEADERTEXTUNDERIMAGE: {
        if ("layout/news_header_text_under_image_0".equals(tag)) {
          return new NewsHeaderTextUnderImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_header_text_under_image is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSITEMHEADER: {
        if ("layout/news_item_header_0".equals(tag)) {
          return new NewsItemHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_item_header is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSITEMTEXTLEFTOFIMAGE: {
        if ("layout/news_item_text_left_of_image_0".equals(tag)) {
          return new NewsItemTextLeftOfImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_item_text_left_of_image is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSITEMTEXTOVERIMAGE: {
        if ("layout/news_item_text_over_image_0".equals(tag)) {
          return new NewsItemTextOverImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_item_text_over_image is invalid. Received: " + tag);
      }
      case  LAYOUT_SURVEYANONYMOUS: {
        if ("layout/survey_anonymous_0".equals(tag)) {
          return new SurveyAnonymousBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for survey_anonymous is invalid. Received: " + tag);
      }
      case  LAYOUT_SURVEYCOUNTER: {
        if ("layout/survey_counter_0".equals(tag)) {
          return new SurveyCounterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for survey_counter is invalid. Received: " + tag);
      }
      case  LAYOUT_SURVEYDESCRIPTIONTEXT: {
        if ("layout/survey_description_text_0".equals(tag)) {
          return new SurveyDescriptionTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for survey_description_text is invalid. Received: " + tag);
      }
      case  LAYOUT_SURVEYDETAILEXPANDEDHEADER: {
        if ("layout/survey_detail_expanded_header_0".equals(tag)) {
          return new SurveyDetailExpandedHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for survey_detail_expanded_header is invalid. Received: " + tag);
      }
      case  LAYOUT_SURVEYDETAILPARALLAXIMAGE: {
        if ("layout/survey_detail_parallax_image_0".equals(tag)) {
          return new SurveyDetailParallaxImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for survey_detail_parallax_image is invalid. Received: " + tag);
      }
      case  LAYOUT_SURVEYMULTIPLECHOICECONTAINER: {
        if ("layout/survey_multiple_choice_container_0".equals(tag)) {
          return new SurveyMultipleChoiceContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for survey_multiple_choice_container is invalid. Received: " + tag);
      }
      case  LAYOUT_SURVEYMULTIPLECHOICEITEM: {
        if ("layout/survey_multiple_choice_item_0".equals(tag)) {
          return new SurveyMultipleChoiceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for survey_multiple_choice_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SURVEYOPENQUESTION: {
        if ("layout/survey_open_question_0".equals(tag)) {
          return new SurveyOpenQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for survey_open_question is invalid. Received: " + tag);
      }
      case  LAYOUT_SURVEYOUTROTEXT: {
        if ("layout/survey_outro_text_0".equals(tag)) {
          return new SurveyOutroTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for survey_outro_text is invalid. Received: " + tag);
      }
      case  LAYOUT_SURVEYRATING: {
        if ("layout/survey_rating_0".equals(tag)) {
          return new SurveyRatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for survey_rating is invalid. Received: " + tag);
      }
      case  LAYOUT_SURVEYSENDBUTTON: {
        if ("layout/survey_send_button_0".equals(tag)) {
          return new SurveySendButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for survey_send_button is invalid. Received: " + tag);
      }
      case  LAYOUT_SURVEYSEPARATOR: {
        if ("layout/survey_separator_0".equals(tag)) {
          return new SurveySeparatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for survey_separator is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWADDTOCONTACTS: {
        if ("layout/view_add_to_contacts_0".equals(tag)) {
          return new ViewAddToContactsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_add_to_contacts is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWNEWSLISTFOOTER: {
        if ("layout/view_news_list_footer_0".equals(tag)) {
          return new ViewNewsListFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_news_list_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWNEWSLISTHEADEREXTENSION: {
        if ("layout/view_news_list_header_extension_0".equals(tag)) {
          return new ViewNewsListHeaderExtensionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_news_list_header_extension is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPARALLAXHELPER: {
        if ("layout/view_parallax_helper_0".equals(tag)) {
          return new ViewParallaxHelperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_parallax_helper is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSELECTEDCATEGORIESBUTTON: {
        if ("layout/view_selected_categories_button_0".equals(tag)) {
          return new ViewSelectedCategoriesButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_selected_categories_button is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSHAREANDLIKE: {
        if ("layout/view_share_and_like_0".equals(tag)) {
          return new ViewShareAndLikeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_share_and_like is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSURVEYLISTHEADER: {
        if ("layout/view_survey_list_header_0".equals(tag)) {
          // Number 98, the last case. A layout sorted after it would take 99, and (99 - 1) / 50 =
          // 1 still routes it here. Number 101 would compute block 2, for which getDataBinder has
          // no case.
          return new ViewSurveyListHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_survey_list_header is invalid. Received: " + tag);
      }
    }
    // Same fallback as the first helper: a number without a case returns null.
    return null;
  }

  /**
   * Builds a binding whose root consists of several views. Only event_shared_body is handled;
   * every other listed layout passes the tag check and then returns null. The tag is read from
   * views[0] only, so the first element must be non-null and tagged, and later elements are not
   * inspected by this method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so the views[0] read below never goes
    // out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload, where 0 means the layout is not listed; it runs
    // only after the array checks pass.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // This read happens for every layout this mapper lists, not just event_shared_body. A
      // tagless first view therefore throws here even when the method would otherwise return null.
      final Object tag = views[0].getTag();
      // Uses the same exception type and message as the single-view overload, so both paths fail
      // the same way when the tag is missing.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Switches on the local number directly, without the block split, because only one case
      // exists.
      switch(localizedLayoutId) {
        case  LAYOUT_EVENTSHAREDBODY: {
          if ("layout/event_shared_body_0".equals(tag)) {
            // The whole array goes to the constructor, so every root view is part of the binding;
            // the single-view path instead wraps one view.
            return new EventSharedBodyBindingImpl(component, views);
          }
          // As in the helpers, a tag of another layout or a non-String tag is reported together
          // with the value received.
          throw new IllegalArgumentException("The tag for event_shared_body is invalid. Received: " + tag);
        }
      }
    }
    // Null for a null or empty array, an unknown layout id, or any listed layout other than
    // event_shared_body.
    return null;
  }

  /**
   * Reverses the tag check: turns a tag string such as "layout/item_space_0" into
   * R.layout.item_space through InnerLayoutIdLookup. Null and unknown tags both give 0, the same
   * not-found value INTERNAL_LAYOUT_ID_LOOKUP uses, so callers check a single value.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here, before the map is touched, leaves InnerLayoutIdLookup uninitialized when
    // only null tags have arrived.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys initializes that class and fills its map. The
    // match is exact and case-sensitive, so the layout/ prefix and the _0 suffix must both be
    // present.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only on a hit. A miss returns 0 instead of unboxing null, which would throw
    // a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup; for example, 11 gives "item"
   * and 0 gives "_all". Ids without an entry, such as negative ids or ids above 33, come back as
   * null because SparseArray.get returns null for a missing key. Unlike getLayoutId, there is no 0
   * default.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup and fills its 34 entries.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // No default is substituted, so callers must be ready for null.
    return tmpVal;
  }

  /**
   * Returns a new list on every call, holding a fresh instance of each of five other mappers: the
   * data binding library's base adapters mapper and four mappers from other packages of the
   * program. The data binding runtime can then consult them alongside this one. A caller can
   * change the returned list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 equals the number of adds below, so the list does not grow while being
    // filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ma.feature.compliments.DataBinderMapperImpl());
    result.add(new ma.feature.giveaways.DataBinderMapperImpl());
    result.add(new ma.lib.androidcomponents.DataBinderMapperImpl());
    result.add(new ma.lib.profile.DataBinderMapperImpl());
    // The order of the adds is the order of the list, and this mapper itself is not included.
    return result;
  }

  /**
   * A nested holder class, so the id-to-name table is built only when convertBrIdToString first
   * reads sKeys, not when DataBinderMapperImpl is initialized.
   */
  private static class InnerBrLookup {
    /**
     * Keys 0 to 33 are dense and each maps to one name, so the capacity of 34 matches the entry
     * count exactly.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(34);

    static {
      // Id 0 is "_all". The remaining names follow in alphabetical order from id 1, and their ids
      // rise with that order.
      sKeys.put(0, "_all");
      sKeys.put(1, "active");
      sKeys.put(2, "answer");
      sKeys.put(3, "canAccept");
      sKeys.put(4, "colored");
      sKeys.put(5, "content");
      sKeys.put(6, "count");
      sKeys.put(7, "emptyContent");
      sKeys.put(8, "event");
      sKeys.put(9, "header");
      sKeys.put(10, "image");
      sKeys.put(11, "item");
      sKeys.put(12, "like");
      sKeys.put(13, "loading");
      sKeys.put(14, "loggedIn");
      sKeys.put(15, "mandatory");
      sKeys.put(16, "message");
      sKeys.put(17, "model");
      sKeys.put(18, "news");
      sKeys.put(19, "number");
      sKeys.put(20, "profile");
      sKeys.put(21, "profileVisible");
      sKeys.put(22, "question");
      sKeys.put(23, "selected");
      sKeys.put(24, "showLike");
      sKeys.put(25, "stub");
      sKeys.put(26, "subscript");
      sKeys.put(27, "survey");
      sKeys.put(28, "tag");
      sKeys.put(29, "tagNumber");
      sKeys.put(30, "text");
      sKeys.put(31, "title");
      sKeys.put(32, "url");
      // Id 33 is the last entry, so convertBrIdToString(34) and higher return null.
      sKeys.put(33, "vacancy");
    }
  }

  /**
   * Maps each tag string back to its R.layout id, the inverse of the tag check in the
   * getDataBinder helpers. Like InnerBrLookup, it is a nested holder class, so its 98 keys are
   * created only when getLayoutId first needs them.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same "layout/<name>_0" literals the helpers compare against. A layout added to
     * INTERNAL_LAYOUT_ID_LOOKUP needs a matching key here, or getLayoutId returns 0 for its tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(98);

    static {
      // Example round trip: "layout/activity_event_detail_0" maps to
      // R.layout.activity_event_detail, INTERNAL_LAYOUT_ID_LOOKUP turns that into 1, and
      // internalGetViewDataBinding0 accepts that number with this same tag.
      sKeys.put("layout/activity_event_detail_0", R.layout.activity_event_detail);
      sKeys.put("layout/activity_event_payment_status_0", R.layout.activity_event_payment_status);
      sKeys.put("layout/activity_gallery_0", R.layout.activity_gallery);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_news_by_tag_0", R.layout.activity_news_by_tag);
      sKeys.put("layout/activity_news_detail_0", R.layout.activity_news_detail);
      sKeys.put("layout/activity_profile_edit_0", R.layout.activity_profile_edit);
      sKeys.put("layout/activity_survey_detail_0", R.layout.activity_survey_detail);
      sKeys.put("layout/activity_tag_0", R.layout.activity_tag);
      sKeys.put("layout/activity_toolbar_0", R.layout.activity_toolbar);
      sKeys.put("layout/activity_vacancy_detail_0", R.layout.activity_vacancy_detail);
      sKeys.put("layout/activity_vacancy_filter_0", R.layout.activity_vacancy_filter);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/collapsing_toolbar_with_news_0", R.layout.collapsing_toolbar_with_news);
      sKeys.put("layout/divider_text_0", R.layout.divider_text);
      sKeys.put("layout/divider_text_gray_0", R.layout.divider_text_gray);
      sKeys.put("layout/empty_my_news_0", R.layout.empty_my_news);
      sKeys.put("layout/empty_news_0", R.layout.empty_news);
      sKeys.put("layout/empty_search_colleagues_0", R.layout.empty_search_colleagues);
      sKeys.put("layout/empty_search_tags_0", R.layout.empty_search_tags);
      sKeys.put("layout/empty_surveys_0", R.layout.empty_surveys);
      sKeys.put("layout/event_header_0", R.layout.event_header);
      sKeys.put("layout/event_header_extended_text_over_image_0", R.layout.event_header_extended_text_over_image);
      sKeys.put("layout/event_item_text_left_of_image_0", R.layout.event_item_text_left_of_image);
      sKeys.put("layout/event_list_section_header_0", R.layout.event_list_section_header);
      // event_shared_body's tag resolves like any other, even though its binding can also be built
      // from several views.
      sKeys.put("layout/event_shared_body_0", R.layout.event_shared_body);
      sKeys.put("layout/fragment_event_info_0", R.layout.fragment_event_info);
      sKeys.put("layout/fragment_event_list_0", R.layout.fragment_event_list);
      sKeys.put("layout/fragment_event_list_with_filter_0", R.layout.fragment_event_list_with_filter);
      sKeys.put("layout/fragment_event_registration_question_0", R.layout.fragment_event_registration_question);
      sKeys.put("layout/fragment_locked_0", R.layout.fragment_locked);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_login_email_0", R.layout.fragment_login_email);
      sKeys.put("layout/fragment_login_privacy_0", R.layout.fragment_login_privacy);
      sKeys.put("layout/fragment_news_0", R.layout.fragment_news);
      sKeys.put("layout/fragment_pager_0", R.layout.fragment_pager);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_survey_list_0", R.layout.fragment_survey_list);
      sKeys.put("layout/fragment_survey_list_with_header_0", R.layout.fragment_survey_list_with_header);
      sKeys.put("layout/fragment_vacancy_list_0", R.layout.fragment_vacancy_list);
      sKeys.put("layout/include_navigationview_default_0", R.layout.include_navigationview_default);
      sKeys.put("layout/item_check_tag_0", R.layout.item_check_tag);
      sKeys.put("layout/item_colleague_0", R.layout.item_colleague);
      sKeys.put("layout/item_event_0", R.layout.item_event);
      sKeys.put("layout/item_header_tab_0", R.layout.item_header_tab);
      sKeys.put("layout/item_news_list_0", R.layout.item_news_list);
      sKeys.put("layout/item_profile_0", R.layout.item_profile);
      sKeys.put("layout/item_profile_menu_0", R.layout.item_profile_menu);
      sKeys.put("layout/item_profile_thumb_0", R.layout.item_profile_thumb);
      sKeys.put("layout/item_space_0", R.layout.item_space);
      sKeys.put("layout/item_survey_list_0", R.layout.item_survey_list);
      sKeys.put("layout/item_toolbar_right_textview_button_0", R.layout.item_toolbar_right_textview_button);
      sKeys.put("layout/item_vacancy_list_0", R.layout.item_vacancy_list);
      sKeys.put("layout/news_bottom_text_0", R.layout.news_bottom_text);
      sKeys.put("layout/news_content_custom_video_0", R.layout.news_content_custom_video);
      sKeys.put("layout/news_content_image_0", R.layout.news_content_image);
      sKeys.put("layout/news_content_image_slider_0", R.layout.news_content_image_slider);
      sKeys.put("layout/news_content_life_image_0", R.layout.news_content_life_image);
      sKeys.put("layout/news_content_life_image_container_0", R.layout.news_content_life_image_container);
      sKeys.put("layout/news_content_numbered_title_0", R.layout.news_content_numbered_title);
      sKeys.put("layout/news_content_poll_0", R.layout.news_content_poll);
      sKeys.put("layout/news_content_poll_item_0", R.layout.news_content_poll_item);
      sKeys.put("layout/news_content_quote_0", R.layout.news_content_quote);
      sKeys.put("layout/news_content_social_text_left_0", R.layout.news_content_social_text_left);
      sKeys.put("layout/news_content_social_text_right_0", R.layout.news_content_social_text_right);
      sKeys.put("layout/news_content_tag_0", R.layout.news_content_tag);
      sKeys.put("layout/news_content_text_0", R.layout.news_content_text);
      sKeys.put("layout/news_content_three_items_0", R.layout.news_content_three_items);
      sKeys.put("layout/news_content_three_items_item_0", R.layout.news_content_three_items_item);
      sKeys.put("layout/news_content_title_0", R.layout.news_content_title);
      sKeys.put("layout/news_content_tweet_container_0", R.layout.news_content_tweet_container);
      sKeys.put("layout/news_content_youtube_0", R.layout.news_content_youtube);
      sKeys.put("layout/news_header_extended_text_over_image_0", R.layout.news_header_extended_text_over_image);
      sKeys.put("layout/news_header_text_under_image_0", R.layout.news_header_text_under_image);
      sKeys.put("layout/news_item_header_0", R.layout.news_item_header);
      sKeys.put("layout/news_item_text_left_of_image_0", R.layout.news_item_text_left_of_image);
      sKeys.put("layout/news_item_text_over_image_0", R.layout.news_item_text_over_image);
      sKeys.put("layout/survey_anonymous_0", R.layout.survey_anonymous);
      sKeys.put("layout/survey_counter_0", R.layout.survey_counter);
      sKeys.put("layout/survey_description_text_0", R.layout.survey_description_text);
      sKeys.put("layout/survey_detail_expanded_header_0", R.layout.survey_detail_expanded_header);
      sKeys.put("layout/survey_detail_parallax_image_0", R.layout.survey_detail_parallax_image);
      sKeys.put("layout/survey_multiple_choice_container_0", R.layout.survey_multiple_choice_container);
      sKeys.put("layout/survey_multiple_choice_item_0", R.layout.survey_multiple_choice_item);
      sKeys.put("layout/survey_open_question_0", R.layout.survey_open_question);
      sKeys.put("layout/survey_outro_text_0", R.layout.survey_outro_text);
      sKeys.put("layout/survey_rating_0", R.layout.survey_rating);
      sKeys.put("layout/survey_send_button_0", R.layout.survey_send_button);
      sKeys.put("layout/survey_separator_0", R.layout.survey_separator);
      sKeys.put("layout/view_add_to_contacts_0", R.layout.view_add_to_contacts);
      sKeys.put("layout/view_news_list_footer_0", R.layout.view_news_list_footer);
      sKeys.put("layout/view_news_list_header_extension_0", R.layout.view_news_list_header_extension);
      sKeys.put("layout/view_parallax_helper_0", R.layout.view_parallax_helper);
      sKeys.put("layout/view_selected_categories_button_0", R.layout.view_selected_categories_button);
      sKeys.put("layout/view_share_and_like_0", R.layout.view_share_and_like);
      // Last key. The map then holds 98 entries, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/view_survey_list_header_0", R.layout.view_survey_list_header);
    }
  }
}
