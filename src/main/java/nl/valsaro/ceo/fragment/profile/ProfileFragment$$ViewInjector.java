/*
 * Binds each view field of a ProfileFragment to the view with a matching resource id inside a
 * source, and clears the same fields again in reset. inject looks up every id through the
 * ButterKnife Finder, which decides how the source object is searched, and casts each result to
 * the field's declared type. reset sets each of those fields back to null, so the fragment stops
 * referencing the views. ProfileFragment uses these fields without null checks in onCreateView and
 * onResume, so every id listed here must exist in the layout the fragment shows.
 */
package nl.valsaro.ceo.fragment.profile;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.view.PanelButton;

/**
 * The type parameter lets any subclass of the abstract ProfileFragment use this binder. Every
 * field it writes is declared on ProfileFragment without an access modifier, so this class has to
 * stay in the same package.
 */
public class ProfileFragment$$ViewInjector<T extends ProfileFragment> implements ButterKnife.Injector<T> {
    /**
     * Every lookup is required. If an id is missing from source, findRequiredView fails with the
     * quoted field description instead of leaving the field null, so a layout change that drops
     * one of these ids breaks at injection time. The assignments do not depend on each other, so
     * their order carries no meaning.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // This is the pattern for each typed field. findRequiredView returns the raw View for the
        // id, and castView converts it to the field's type, reporting the same id and field
        // description if the view is of another class. The outer cast only restates the field
        // type.
        target.remainingPanelContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.container_remaining_panel, "field 'remainingPanelContainer'"), R.id.container_remaining_panel, "field 'remainingPanelContainer'");
        target.reviewPanelContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.container_reviews_panel, "field 'reviewPanelContainer'"), R.id.container_reviews_panel, "field 'reviewPanelContainer'");
        target.reviewContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.container_reviews, "field 'reviewContainer'"), R.id.container_reviews, "field 'reviewContainer'");
        target.logoutContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.container_logout_panel, "field 'logoutContainer'"), R.id.container_logout_panel, "field 'logoutContainer'");
        target.deleteContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.container_delete_panel, "field 'deleteContainer'"), R.id.container_delete_panel, "field 'deleteContainer'");
        target.connectContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.container_add_panel, "field 'connectContainer'"), R.id.container_add_panel, "field 'connectContainer'");
        // addressContainer wraps the two-line address view. ProfileFragment makes it visible only
        // for an own profile whose account has a two-line address.
        target.addressContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.profile_label_address_container, "field 'addressContainer'"), R.id.profile_label_address_container, "field 'addressContainer'");
        // finishViewSetup in ProfileFragment checks the direct children of socialContainer and
        // hides the whole container when none of them is visible.
        target.socialContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.social_personal_container, "field 'socialContainer'"), R.id.social_personal_container, "field 'socialContainer'");
        target.tmobileDataContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.tmobile_personal_container, "field 'tmobileDataContainer'"), R.id.tmobile_personal_container, "field 'tmobileDataContainer'");
        // ProfileFragment registers its scroll listener on this view's ViewTreeObserver.
        // onDestroyView removes the listener through this field, so the field must still be set at
        // that point.
        target.scrollViewContainer = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.container_scrollview, "field 'scrollViewContainer'"), R.id.container_scrollview, "field 'scrollViewContainer'");
        // Fields declared as plain View skip castView, because any view found for the id already
        // fits the field type.
        target.reviewButton = (View) finder.findRequiredView(source, R.id.review_button, "field 'reviewButton'");
        // The three PanelButton fields are cast to that class so ProfileFragment can call
        // setButton on them, as it does for the logout button.
        target.logoutButton = (PanelButton) finder.castView((View) finder.findRequiredView(source, R.id.button_logout, "field 'logoutButton'"), R.id.button_logout, "field 'logoutButton'");
        target.deleteFanButton = (PanelButton) finder.castView((View) finder.findRequiredView(source, R.id.button_delete_fan, "field 'deleteFanButton'"), R.id.button_delete_fan, "field 'deleteFanButton'");
        target.connectButton = (PanelButton) finder.castView((View) finder.findRequiredView(source, R.id.button_connect_ceo, "field 'connectButton'"), R.id.button_connect_ceo, "field 'connectButton'");
        target.personalContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.profile_personal_container, "field 'personalContainer'"), R.id.profile_personal_container, "field 'personalContainer'");

        // The separators and buttons for the events, questions, benefits and safaris rows are
        // bound as plain views. ProfileFragment switches their visibility and attaches click
        // listeners depending on the account's access flags.
        target.eventsSeparator = (View) finder.findRequiredView(source, R.id.separator_events, "field 'eventsSeparator'");
        target.eventsButton = (View) finder.findRequiredView(source, R.id.button_events, "field 'eventsButton'");
        target.questionsButton = (View) finder.findRequiredView(source, R.id.button_questions, "field 'questionsButton'");
        target.benefitsSeparator = (View) finder.findRequiredView(source, R.id.separator_benefits, "field 'benefitsSeparator'");
        target.benefitsButton = (View) finder.findRequiredView(source, R.id.button_benefits, "field 'benefitsButton'");
        target.safarisSeparator = (View) finder.findRequiredView(source, R.id.separator_safaris, "field 'safarisSeparator'");
        target.safarisButton = (View) finder.findRequiredView(source, R.id.button_safaris, "field 'safarisButton'");
        // These TextViews show counts as text after onResume. eventsView shows "_" until the
        // events request answers.
        target.questionsView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.profile_text_questions, "field 'questionsView'"), R.id.profile_text_questions, "field 'questionsView'");
        target.benefitsView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.profile_text_benefits, "field 'benefitsView'"), R.id.profile_text_benefits, "field 'benefitsView'");
        target.safarisView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.profile_text_safaris, "field 'safarisView'"), R.id.profile_text_safaris, "field 'safarisView'");
        target.reviewsView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.profile_text_reviews, "field 'reviewsView'"), R.id.profile_text_reviews, "field 'reviewsView'");
        target.eventsView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.profile_text_events, "field 'eventsView'"), R.id.profile_text_events, "field 'eventsView'");
        // setupScrollViewListener looks up the header separator inside header, so that separator
        // has to be a descendant of this RelativeLayout.
        target.header = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.header, "field 'header'"), R.id.header, "field 'header'");

        // Several field names differ from their ids: name binds question_input_name and bio binds
        // question_input_bio. When editing the layout, match fields by id, not by name.
        target.name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.question_input_name, "field 'name'"), R.id.question_input_name, "field 'name'");
        target.bio = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.question_input_bio, "field 'bio'"), R.id.question_input_bio, "field 'bio'");
        // ProfileFragment hides some of these value views, such as street, zipcode, city, address
        // and functionTitle, through hideViewAndLabel. That method also hides the view just before
        // each one as its label, so the layout must keep each label directly in front of its
        // value.
        target.gender = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.show_gender, "field 'gender'"), R.id.show_gender, "field 'gender'");
        target.dateOfBirth = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.show_date_of_birth, "field 'dateOfBirth'"), R.id.show_date_of_birth, "field 'dateOfBirth'");
        // If a value view's parent has id phone_info_container, hideViewAndLabel hides that
        // container and the view before it, instead of hiding the value view alone.
        target.phone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.show_phone, "field 'phone'"), R.id.show_phone, "field 'phone'");
        target.email = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.show_email, "field 'email'"), R.id.show_email, "field 'email'");
        target.expertise = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.show_expertise, "field 'expertise'"), R.id.show_expertise, "field 'expertise'");
        target.interest = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.show_interest, "field 'interest'"), R.id.show_interest, "field 'interest'");
        target.street = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.show_street, "field 'street'"), R.id.show_street, "field 'street'");
        target.zipcode = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.show_zipcode, "field 'zipcode'"), R.id.show_zipcode, "field 'zipcode'");
        target.city = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.show_city, "field 'city'"), R.id.show_city, "field 'city'");
        target.address = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.show_address, "field 'address'"), R.id.show_address, "field 'address'");
        target.costcenter = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.show_costcenter, "field 'costcenter'"), R.id.show_costcenter, "field 'costcenter'");
        target.tmobileId = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.show_tmobileid, "field 'tmobileId'"), R.id.show_tmobileid, "field 'tmobileId'");
        target.building = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.show_building, "field 'building'"), R.id.show_building, "field 'building'");
        target.floor = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.show_floor, "field 'floor'"), R.id.show_floor, "field 'floor'");
        target.department = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.show_department, "field 'department'"), R.id.show_department, "field 'department'");
        target.function = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.show_function, "field 'function'"), R.id.show_function, "field 'function'");
        // ProfileFragment hides functionTitle (with its label) and functionDescription unless the
        // logged-in viewer's group id equals the shown account's group id.
        target.functionTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.show_function_title, "field 'functionTitle'"), R.id.show_function_title, "field 'functionTitle'");
        target.functionDescription = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.show_function_description, "field 'functionDescription'"), R.id.show_function_description, "field 'functionDescription'");
        target.profilePublic = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.show_profile_public, "field 'profilePublic'"), R.id.show_profile_public, "field 'profilePublic'");
        // The four social fields and homepage get the listener from getOnClickListener, which
        // switches on these ids. The ids here must stay equal to its case labels, or taps do
        // nothing.
        target.facebook = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.show_facebook, "field 'facebook'"), R.id.show_facebook, "field 'facebook'");
        target.twitter = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.show_twitter, "field 'twitter'"), R.id.show_twitter, "field 'twitter'");
        target.linkedin = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.show_linkedin, "field 'linkedin'"), R.id.show_linkedin, "field 'linkedin'");
        target.homepage = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.show_homepage, "field 'homepage'"), R.id.show_homepage, "field 'homepage'");
    }

    /**
     * Nulls exactly the fields that inject sets, in the same order, so a field added to inject
     * must also be added here. The scroll listener in ProfileFragment checks scrollViewContainer
     * for null, so it tolerates running after this.
     */
    @Override
    public void reset(T target) {
        target.remainingPanelContainer = null;
        target.reviewPanelContainer = null;
        target.reviewContainer = null;
        target.logoutContainer = null;
        target.deleteContainer = null;
        target.connectContainer = null;
        target.addressContainer = null;
        target.socialContainer = null;
        target.tmobileDataContainer = null;
        target.scrollViewContainer = null;
        target.reviewButton = null;
        target.logoutButton = null;
        target.deleteFanButton = null;
        target.connectButton = null;
        target.personalContainer = null;
        target.eventsSeparator = null;
        target.eventsButton = null;
        target.questionsButton = null;
        target.benefitsSeparator = null;
        target.benefitsButton = null;
        target.safarisSeparator = null;
        target.safarisButton = null;
        target.questionsView = null;
        target.benefitsView = null;
        target.safarisView = null;
        target.reviewsView = null;
        target.eventsView = null;
        target.header = null;
        target.name = null;
        target.bio = null;
        target.gender = null;
        target.dateOfBirth = null;
        target.phone = null;
        target.email = null;
        target.expertise = null;
        target.interest = null;
        target.street = null;
        target.zipcode = null;
        target.city = null;
        target.address = null;
        target.costcenter = null;
        target.tmobileId = null;
        target.building = null;
        target.floor = null;
        target.department = null;
        target.function = null;
        target.functionTitle = null;
        target.functionDescription = null;
        target.profilePublic = null;
        target.facebook = null;
        target.twitter = null;
        target.linkedin = null;
        target.homepage = null;
    }
}
