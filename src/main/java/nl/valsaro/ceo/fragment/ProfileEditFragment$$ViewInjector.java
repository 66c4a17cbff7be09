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
 * Binds each layout view to the fragment field of the same name. Every lookup is by resource id,
 * and the finder is given the field name to use in its error message.
 */
public class ProfileEditFragment$$ViewInjector<T extends ProfileEditFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.header = (RelativeLayout) ButterKnife.Finder.a((View) finder.a(source, R.id.header, "field 'header'"));
        target.scrollViewContainer = (ScrollView) ButterKnife.Finder.a((View) finder.a(source, R.id.container_scrollview, "field 'scrollViewContainer'"));
        target.tmobilelayout = (LinearLayout) ButterKnife.Finder.a((View) finder.a(source, R.id.tmobile_personal_container, "field 'tmobilelayout'"));
        target.avatar = (SubscriberAvatar) ButterKnife.Finder.a((View) finder.a(source, R.id.subscriber_avatar, "field 'avatar'"));
        target.name = (TextView) ButterKnife.Finder.a((View) finder.a(source, R.id.question_input_name, "field 'name'"));
        target.bio = (EditText) ButterKnife.Finder.a((View) finder.a(source, R.id.question_input_bio, "field 'bio'"));
        target.dateOfBirth = (EditText) ButterKnife.Finder.a((View) finder.a(source, R.id.question_input_date_of_birth, "field 'dateOfBirth'"));
        target.gender = (EditText) ButterKnife.Finder.a((View) finder.a(source, R.id.question_input_gender, "field 'gender'"));
        target.street = (EditText) ButterKnife.Finder.a((View) finder.a(source, R.id.question_input_street, "field 'street'"));
        target.houseNumber = (EditText) ButterKnife.Finder.a((View) finder.a(source, R.id.question_input_housenumber, "field 'houseNumber'"));
        target.zipcode = (EditText) ButterKnife.Finder.a((View) finder.a(source, R.id.question_input_zipcode, "field 'zipcode'"));
        target.city = (EditText) ButterKnife.Finder.a((View) finder.a(source, R.id.question_input_city, "field 'city'"));
        target.expertise = (EditText) ButterKnife.Finder.a((View) finder.a(source, R.id.question_input_expertise, "field 'expertise'"));
        target.interest = (EditText) ButterKnife.Finder.a((View) finder.a(source, R.id.question_input_interest, "field 'interest'"));
        target.phone = (EditText) ButterKnife.Finder.a((View) finder.a(source, R.id.question_input_phone, "field 'phone'"));
        target.linkedin = (EditText) ButterKnife.Finder.a((View) finder.a(source, R.id.question_input_linkedin, "field 'linkedin'"));
        target.facebook = (EditText) ButterKnife.Finder.a((View) finder.a(source, R.id.question_input_facebook, "field 'facebook'"));
        target.twitter = (EditText) ButterKnife.Finder.a((View) finder.a(source, R.id.question_input_twitter, "field 'twitter'"));
        target.homepage = (EditText) ButterKnife.Finder.a((View) finder.a(source, R.id.question_input_homepage, "field 'homepage'"));
        target.building = (EditText) ButterKnife.Finder.a((View) finder.a(source, R.id.question_input_building, "field 'building'"));
        target.floor = (EditText) ButterKnife.Finder.a((View) finder.a(source, R.id.question_input_floor, "field 'floor'"));
        target.functionTitle = (EditText) ButterKnife.Finder.a((View) finder.a(source, R.id.question_input_function_title, "field 'functionTitle'"));
        target.functionDescription = (EditText) ButterKnife.Finder.a((View) finder.a(source, R.id.question_input_function_description, "field 'functionDescription'"));
        target.checkBoxPublic = (CheckBox) ButterKnife.Finder.a((View) finder.a(source, R.id.question_input_profile_public_checkbox, "field 'checkBoxPublic'"));
    }

    /**
     * Clears every bound view reference when the views are released, so the fragment holds no
     * stale views. Any field added to inject must also be cleared here.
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
