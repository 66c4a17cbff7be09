/*
 * Binds the profile edit screen's layout views to the fields of ProfileEditFragment by resource
 * id, and clears them again. inject looks up each view in source through the ButterKnife Finder,
 * which requires the view to be present and casts it to the field's type. reset sets the same
 * fields back to null. The fragment dereferences these fields in onCreateView and in its click,
 * focus and scroll handlers, so inject must have run before any of those.
 */
package nl.valsaro.ceo.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.ui.SubscriberAvatar;

/**
 * T is bounded by ProfileEditFragment so that the package-private view fields of the target can be
 * assigned directly.
 */
public class ProfileEditFragment$$ViewInjector<T extends ProfileEditFragment> implements ButterKnife.Injector<T> {
    /**
     * Each lookup passes the id and a description of the field. ButterKnife uses these in the
     * exception it throws when a required view is missing or is not of the cast type, so the first
     * bad id stops the binding at that line.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // The fragment searches inside this header for its separator view and hides or shows it on
        // scroll.
        target.header = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.header, "field 'header'"), R.id.header, "field 'header'");
        // The fragment registers its scroll listener on this view's tree observer and removes it
        // again in onDestroyView.
        target.scrollViewContainer = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.container_scrollview, "field 'scrollViewContainer'"), R.id.container_scrollview, "field 'scrollViewContainer'");
        target.tmobilelayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.tmobile_personal_container, "field 'tmobilelayout'"), R.id.tmobile_personal_container, "field 'tmobilelayout'");
        // Typed as the app's own SubscriberAvatar view, so the layout element under this id must
        // be that class or a subclass of it.
        target.avatar = (SubscriberAvatar) finder.castView((View) finder.findRequiredView(source, R.id.subscriber_avatar, "field 'avatar'"), R.id.subscriber_avatar, "field 'avatar'");
        // Bound as a plain TextView, unlike the editable fields below; the fragment only sets its
        // text and never reads it back.
        target.name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.question_input_name, "field 'name'"), R.id.question_input_name, "field 'name'");
        target.bio = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.question_input_bio, "field 'bio'"), R.id.question_input_bio, "field 'bio'");
        target.dateOfBirth = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.question_input_date_of_birth, "field 'dateOfBirth'"), R.id.question_input_date_of_birth, "field 'dateOfBirth'");
        target.gender = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.question_input_gender, "field 'gender'"), R.id.question_input_gender, "field 'gender'");
        target.street = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.question_input_street, "field 'street'"), R.id.question_input_street, "field 'street'");
        target.houseNumber = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.question_input_housenumber, "field 'houseNumber'"), R.id.question_input_housenumber, "field 'houseNumber'");
        target.zipcode = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.question_input_zipcode, "field 'zipcode'"), R.id.question_input_zipcode, "field 'zipcode'");
        target.city = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.question_input_city, "field 'city'"), R.id.question_input_city, "field 'city'");
        target.expertise = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.question_input_expertise, "field 'expertise'"), R.id.question_input_expertise, "field 'expertise'");
        target.interest = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.question_input_interest, "field 'interest'"), R.id.question_input_interest, "field 'interest'");
        target.phone = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.question_input_phone, "field 'phone'"), R.id.question_input_phone, "field 'phone'");
        target.linkedin = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.question_input_linkedin, "field 'linkedin'"), R.id.question_input_linkedin, "field 'linkedin'");
        target.facebook = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.question_input_facebook, "field 'facebook'"), R.id.question_input_facebook, "field 'facebook'");
        target.twitter = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.question_input_twitter, "field 'twitter'"), R.id.question_input_twitter, "field 'twitter'");
        target.homepage = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.question_input_homepage, "field 'homepage'"), R.id.question_input_homepage, "field 'homepage'");
        target.building = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.question_input_building, "field 'building'"), R.id.question_input_building, "field 'building'");
        target.floor = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.question_input_floor, "field 'floor'"), R.id.question_input_floor, "field 'floor'");
        target.functionTitle = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.question_input_function_title, "field 'functionTitle'"), R.id.question_input_function_title, "field 'functionTitle'");
        target.functionDescription = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.question_input_function_description, "field 'functionDescription'"), R.id.question_input_function_description, "field 'functionDescription'");
        // The checked state of this box is sent as the profile-public flag when the form is saved.
        target.checkBoxPublic = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.question_input_profile_public_checkbox, "field 'checkBoxPublic'"), R.id.question_input_profile_public_checkbox, "field 'checkBoxPublic'");
    }

    /**
     * Nulls every field that inject assigned, so the fragment stops referencing the old view tree.
     * Any handler that runs after this and touches a field throws, which is why the fragment's
     * scroll listener checks scrollViewContainer for null.
     */
    @Override public void reset(T target) {
        target.header = null;
        target.scrollViewContainer = null;
        target.tmobilelayout = null;
        target.avatar = null;
        target.name = null;
        target.bio = null;
        target.dateOfBirth = null;
        target.gender = null;
        target.street = null;
        target.houseNumber = null;
        target.zipcode = null;
        target.city = null;
        target.expertise = null;
        target.interest = null;
        target.phone = null;
        target.linkedin = null;
        target.facebook = null;
        target.twitter = null;
        target.homepage = null;
        target.building = null;
        target.floor = null;
        target.functionTitle = null;
        target.functionDescription = null;
        target.checkBoxPublic = null;
    }
}
