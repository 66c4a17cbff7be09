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
 * Binds layout views to the fragment's package-private fields by resource id and clears them again
 * in reset.
 */
public class ProfileFragment$$ViewInjector<T extends ProfileFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup passes the field name so a missing or mistyped view can be reported by name;
        // the wrapped calls cast to the field's declared type.
        target.remainingPanelContainer = (LinearLayout) ButterKnife.Finder.a((View) finder.a(source, R.id.container_remaining_panel, "field 'remainingPanelContainer'"));
        target.reviewPanelContainer = (LinearLayout) ButterKnife.Finder.a((View) finder.a(source, R.id.container_reviews_panel, "field 'reviewPanelContainer'"));
        target.reviewContainer = (LinearLayout) ButterKnife.Finder.a((View) finder.a(source, R.id.container_reviews, "field 'reviewContainer'"));
        target.logoutContainer = (LinearLayout) ButterKnife.Finder.a((View) finder.a(source, R.id.container_logout_panel, "field 'logoutContainer'"));
        target.deleteContainer = (LinearLayout) ButterKnife.Finder.a((View) finder.a(source, R.id.container_delete_panel, "field 'deleteContainer'"));
        target.connectContainer = (LinearLayout) ButterKnife.Finder.a((View) finder.a(source, R.id.container_add_panel, "field 'connectContainer'"));
        target.addressContainer = (LinearLayout) ButterKnife.Finder.a((View) finder.a(source, R.id.profile_label_address_container, "field 'addressContainer'"));
        target.socialContainer = (LinearLayout) ButterKnife.Finder.a((View) finder.a(source, R.id.social_personal_container, "field 'socialContainer'"));
        target.tmobileDataContainer = (LinearLayout) ButterKnife.Finder.a((View) finder.a(source, R.id.tmobile_personal_container, "field 'tmobileDataContainer'"));
        target.scrollViewContainer = (ScrollView) ButterKnife.Finder.a((View) finder.a(source, R.id.container_scrollview, "field 'scrollViewContainer'"));
        // Fields typed as plain View take the found view directly without the extra typed wrapper.
        target.reviewButton = (View) finder.a(source, R.id.review_button, "field 'reviewButton'");
        target.logoutButton = (PanelButton) ButterKnife.Finder.a((View) finder.a(source, R.id.button_logout, "field 'logoutButton'"));
        target.deleteFanButton = (PanelButton) ButterKnife.Finder.a((View) finder.a(source, R.id.button_delete_fan, "field 'deleteFanButton'"));
        target.connectButton = (PanelButton) ButterKnife.Finder.a((View) finder.a(source, R.id.button_connect_ceo, "field 'connectButton'"));
        target.personalContainer = (LinearLayout) ButterKnife.Finder.a((View) finder.a(source, R.id.profile_personal_container, "field 'personalContainer'"));

        target.eventsSeparator = (View) finder.a(source, R.id.separator_events, "field 'eventsSeparator'");
        target.eventsButton = (View) finder.a(source, R.id.button_events, "field 'eventsButton'");
        target.questionsButton = (View) finder.a(source, R.id.button_questions, "field 'questionsButton'");
        target.benefitsSeparator = (View) finder.a(source, R.id.separator_benefits, "field 'benefitsSeparator'");
        target.benefitsButton = (View) finder.a(source, R.id.button_benefits, "field 'benefitsButton'");
        target.safarisSeparator = (View) finder.a(source, R.id.separator_safaris, "field 'safarisSeparator'");
        target.safarisButton = (View) finder.a(source, R.id.button_safaris, "field 'safarisButton'");
        target.questionsView = (TextView) ButterKnife.Finder.a((View) finder.a(source, R.id.profile_text_questions, "field 'questionsView'"));
        target.benefitsView = (TextView) ButterKnife.Finder.a((View) finder.a(source, R.id.profile_text_benefits, "field 'benefitsView'"));
        target.safarisView = (TextView) ButterKnife.Finder.a((View) finder.a(source, R.id.profile_text_safaris, "field 'safarisView'"));
        target.reviewsView = (TextView) ButterKnife.Finder.a((View) finder.a(source, R.id.profile_text_reviews, "field 'reviewsView'"));
        target.eventsView = (TextView) ButterKnife.Finder.a((View) finder.a(source, R.id.profile_text_events, "field 'eventsView'"));
        target.header = (RelativeLayout) ButterKnife.Finder.a((View) finder.a(source, R.id.header, "field 'header'"));

        // The name and bio fields are bound to question_input ids, so the layout must keep those
        // ids for the profile header.
        target.name = (TextView) ButterKnife.Finder.a((View) finder.a(source, R.id.question_input_name, "field 'name'"));
        target.bio = (TextView) ButterKnife.Finder.a((View) finder.a(source, R.id.question_input_bio, "field 'bio'"));
        target.gender = (TextView) ButterKnife.Finder.a((View) finder.a(source, R.id.show_gender, "field 'gender'"));
        target.dateOfBirth = (TextView) ButterKnife.Finder.a((View) finder.a(source, R.id.show_date_of_birth, "field 'dateOfBirth'"));
        target.phone = (TextView) ButterKnife.Finder.a((View) finder.a(source, R.id.show_phone, "field 'phone'"));
        target.email = (TextView) ButterKnife.Finder.a((View) finder.a(source, R.id.show_email, "field 'email'"));
        target.expertise = (TextView) ButterKnife.Finder.a((View) finder.a(source, R.id.show_expertise, "field 'expertise'"));
        target.interest = (TextView) ButterKnife.Finder.a((View) finder.a(source, R.id.show_interest, "field 'interest'"));
        target.street = (TextView) ButterKnife.Finder.a((View) finder.a(source, R.id.show_street, "field 'street'"));
        target.zipcode = (TextView) ButterKnife.Finder.a((View) finder.a(source, R.id.show_zipcode, "field 'zipcode'"));
        target.city = (TextView) ButterKnife.Finder.a((View) finder.a(source, R.id.show_city, "field 'city'"));
        target.address = (TextView) ButterKnife.Finder.a((View) finder.a(source, R.id.show_address, "field 'address'"));
        target.costcenter = (TextView) ButterKnife.Finder.a((View) finder.a(source, R.id.show_costcenter, "field 'costcenter'"));
        target.tmobileId = (TextView) ButterKnife.Finder.a((View) finder.a(source, R.id.show_tmobileid, "field 'tmobileId'"));
        target.building = (TextView) ButterKnife.Finder.a((View) finder.a(source, R.id.show_building, "field 'building'"));
        target.floor = (TextView) ButterKnife.Finder.a((View) finder.a(source, R.id.show_floor, "field 'floor'"));
        target.department = (TextView) ButterKnife.Finder.a((View) finder.a(source, R.id.show_department, "field 'department'"));
        target.function = (TextView) ButterKnife.Finder.a((View) finder.a(source, R.id.show_function, "field 'function'"));
        target.functionTitle = (TextView) ButterKnife.Finder.a((View) finder.a(source, R.id.show_function_title, "field 'functionTitle'"));
        target.functionDescription = (TextView) ButterKnife.Finder.a((View) finder.a(source, R.id.show_function_description, "field 'functionDescription'"));
        target.profilePublic = (TextView) ButterKnife.Finder.a((View) finder.a(source, R.id.show_profile_public, "field 'profilePublic'"));
        // These ids are also the ones switched on in getOnClickListener, so renaming them breaks
        // the tap actions too.
        target.facebook = (TextView) ButterKnife.Finder.a((View) finder.a(source, R.id.show_facebook, "field 'facebook'"));
        target.twitter = (TextView) ButterKnife.Finder.a((View) finder.a(source, R.id.show_twitter, "field 'twitter'"));
        target.linkedin = (TextView) ButterKnife.Finder.a((View) finder.a(source, R.id.show_linkedin, "field 'linkedin'"));
        target.homepage = (TextView) ButterKnife.Finder.a((View) finder.a(source, R.id.show_homepage, "field 'homepage'"));
    }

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
