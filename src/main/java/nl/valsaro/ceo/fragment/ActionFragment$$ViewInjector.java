/*
 * Binds the fields of an ActionFragment to views in its inflated layout and clears them again.
 * inject looks up each view by resource ID through the ButterKnife finder and assigns it to the
 * matching field of target; reset sets every one of those fields back to null so the fragment
 * holds no views after its layout is gone. inject must run once the layout exists, because every
 * lookup is required. The fragment's methods should read these fields only between the two calls.
 */
package nl.valsaro.ceo.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import nl.valsaro.ceo.R;

/**
 * Typed on T so the same binder serves ActionFragment and any subclass; the target's fields have
 * package access, so they are assigned directly.
 */
public class ActionFragment$$ViewInjector<T extends ActionFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws an exception naming the quoted field if the ID is absent from
        // source, and castView throws the same way if the view is not a LinearLayout, so a layout
        // change shows up here rather than as a null later.
        target.infoLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.info_layout, "field 'infoLayout'"), R.id.info_layout, "field 'infoLayout'");
        target.infoLabel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.info_label, "field 'infoLabel'"), R.id.info_label, "field 'infoLabel'");
        target.fromAddressBook = (Button) finder.castView((View) finder.findRequiredView(source, R.id.question_button_contact, "field 'fromAddressBook'"), R.id.question_button_contact, "field 'fromAddressBook'");
        target.questionSubject = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.question_subject_header, "field 'questionSubject'"), R.id.question_subject_header, "field 'questionSubject'");
        target.questionSubjectLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_question_subject, "field 'questionSubjectLayout'"), R.id.layout_question_subject, "field 'questionSubjectLayout'");
        // Kept as a plain View with no cast, so any view type with this ID is accepted; the
        // fragment only toggles its visibility.
        target.descriptionOfQuestionLabel = (View) finder.findRequiredView(source, R.id.description_of_question, "field 'descriptionOfQuestionLabel'");
        target.descriptionOfQuestionSeparator = (View) finder.findRequiredView(source, R.id.panel_separator_description_of_question, "field 'descriptionOfQuestionSeparator'");
        target.customerReceivedCopyText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.copy_text_view, "field 'customerReceivedCopyText'"), R.id.copy_text_view, "field 'customerReceivedCopyText'");
        target.labelImages = (View) finder.findRequiredView(source, R.id.question_label_images, "field 'labelImages'");
        target.separatorImages = (View) finder.findRequiredView(source, R.id.panel_separator_images, "field 'separatorImages'");
        target.inputCustomer = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.question_input_customer, "field 'inputCustomer'"), R.id.question_input_customer, "field 'inputCustomer'");
        target.inputPhone = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.show_phone, "field 'inputPhone'"), R.id.show_phone, "field 'inputPhone'");
        target.inputPhoneOther = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.question_input_phone_other, "field 'inputPhoneOther'"), R.id.question_input_phone_other, "field 'inputPhoneOther'");
        target.inputEmail = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.show_email, "field 'inputEmail'"), R.id.show_email, "field 'inputEmail'");
        target.inputMessage = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.question_input_message, "field 'inputMessage'"), R.id.question_input_message, "field 'inputMessage'");
        // Each of the three lists holds five views in ID order 1 to 5, so the same index in
        // extraLayoutsList, extraTextViewsList and extraTextFields refers to the same extra
        // question row; for example index 2 is question_extra_layout_3, question_extra_label_3 and
        // question_extra_field_3. These are plain Java casts, so a mismatched type throws
        // ClassCastException without the field name.
        target.extraLayoutsList = ButterKnife.Finder.listOf(new LinearLayout[]{(LinearLayout) finder.findRequiredView(source, R.id.question_extra_layout_1, "field 'extraLayoutsList'"), (LinearLayout) finder.findRequiredView(source, R.id.question_extra_layout_2, "field 'extraLayoutsList'"), (LinearLayout) finder.findRequiredView(source, R.id.question_extra_layout_3, "field 'extraLayoutsList'"), (LinearLayout) finder.findRequiredView(source, R.id.question_extra_layout_4, "field 'extraLayoutsList'"), (LinearLayout) finder.findRequiredView(source, R.id.question_extra_layout_5, "field 'extraLayoutsList'")});
        target.extraTextViewsList = ButterKnife.Finder.listOf(new TextView[]{(TextView) finder.findRequiredView(source, R.id.question_extra_label_1, "field 'extraTextViewsList'"), (TextView) finder.findRequiredView(source, R.id.question_extra_label_2, "field 'extraTextViewsList'"), (TextView) finder.findRequiredView(source, R.id.question_extra_label_3, "field 'extraTextViewsList'"), (TextView) finder.findRequiredView(source, R.id.question_extra_label_4, "field 'extraTextViewsList'"), (TextView) finder.findRequiredView(source, R.id.question_extra_label_5, "field 'extraTextViewsList'")});
        target.extraTextFields = ButterKnife.Finder.listOf(new EditText[]{(EditText) finder.findRequiredView(source, R.id.question_extra_field_1, "field 'extraTextFields'"), (EditText) finder.findRequiredView(source, R.id.question_extra_field_2, "field 'extraTextFields'"), (EditText) finder.findRequiredView(source, R.id.question_extra_field_3, "field 'extraTextFields'"), (EditText) finder.findRequiredView(source, R.id.question_extra_field_4, "field 'extraTextFields'"), (EditText) finder.findRequiredView(source, R.id.question_extra_field_5, "field 'extraTextFields'")});
    }

    @Override
    public void reset(T target) {
        // Clears each field set in inject, including the three lists, so an access before the next
        // inject sees null.
        target.infoLayout = null;
        target.infoLabel = null;
        target.fromAddressBook = null;
        target.questionSubject = null;
        target.questionSubjectLayout = null;
        target.descriptionOfQuestionLabel = null;
        target.descriptionOfQuestionSeparator = null;
        target.customerReceivedCopyText = null;
        target.labelImages = null;
        target.separatorImages = null;
        target.inputCustomer = null;
        target.inputPhone = null;
        target.inputPhoneOther = null;
        target.inputEmail = null;
        target.inputMessage = null;
        target.extraLayoutsList = null;
        target.extraTextViewsList = null;
        target.extraTextFields = null;
    }
}
