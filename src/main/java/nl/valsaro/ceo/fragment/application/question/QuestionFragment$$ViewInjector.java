/*
 * Binds the views of the question layout into the package-visible fields of a QuestionFragment and
 * clears them again. inject looks up each view by id in the source and casts it to the field's
 * type, passing the field name for the finder's error message. The three lists gather the five
 * numbered extra layouts, labels and input fields in order, so index i in each list refers to the
 * same extra row. reset nulls every field that inject set.
 */
package nl.valsaro.ceo.fragment.application.question;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import nl.valsaro.ceo.R;

/**
 * Generic over T so the same binding works for QuestionFragment subclasses, whose inherited fields
 * it fills directly.
 */
public class QuestionFragment$$ViewInjector<T extends QuestionFragment> implements ButterKnife.Injector<T> {
  /**
   * Every lookup uses findRequiredView, so the source must contain all twenty ids: five single
   * views plus five each for layouts, labels and fields.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.contact_layout, "field 'contactLayout'");
    target.contactLayout = finder.castView(view, R.id.contact_layout, "field 'contactLayout'");
    view = finder.findRequiredView(source, R.id.info_layout, "field 'infoLayout'");
    target.infoLayout = finder.castView(view, R.id.info_layout, "field 'infoLayout'");
    view = finder.findRequiredView(source, R.id.info_label, "field 'infoLabel'");
    target.infoLabel = finder.castView(view, R.id.info_label, "field 'infoLabel'");
    view = finder.findRequiredView(source, R.id.copy_text_view, "field 'copyLabel'");
    target.copyLabel = finder.castView(view, R.id.copy_text_view, "field 'copyLabel'");
    view = finder.findRequiredView(source, R.id.question_subject, "field 'subject'");
    target.subject = finder.castView(view, R.id.question_subject, "field 'subject'");
    // Ids numbered 1 to 5 map to list positions 0 to 4. QuestionFragment relies on this order when
    // it pairs a category's extra field names with labels and inputs.
    target.extraLayoutsList = Finder.listOf((LinearLayout) finder.findRequiredView(source, R.id.question_extra_layout_1, "field 'extraLayoutsList'"), (LinearLayout) finder.findRequiredView(source, R.id.question_extra_layout_2, "field 'extraLayoutsList'"), (LinearLayout) finder.findRequiredView(source, R.id.question_extra_layout_3, "field 'extraLayoutsList'"), (LinearLayout) finder.findRequiredView(source, R.id.question_extra_layout_4, "field 'extraLayoutsList'"), (LinearLayout) finder.findRequiredView(source, R.id.question_extra_layout_5, "field 'extraLayoutsList'"));
    target.extraTextViewsList = Finder.listOf((TextView) finder.findRequiredView(source, R.id.question_extra_label_1, "field 'extraTextViewsList'"), (TextView) finder.findRequiredView(source, R.id.question_extra_label_2, "field 'extraTextViewsList'"), (TextView) finder.findRequiredView(source, R.id.question_extra_label_3, "field 'extraTextViewsList'"), (TextView) finder.findRequiredView(source, R.id.question_extra_label_4, "field 'extraTextViewsList'"), (TextView) finder.findRequiredView(source, R.id.question_extra_label_5, "field 'extraTextViewsList'"));
    target.extraTextFields = Finder.listOf((EditText) finder.findRequiredView(source, R.id.question_extra_field_1, "field 'extraTextFields'"), (EditText) finder.findRequiredView(source, R.id.question_extra_field_2, "field 'extraTextFields'"), (EditText) finder.findRequiredView(source, R.id.question_extra_field_3, "field 'extraTextFields'"), (EditText) finder.findRequiredView(source, R.id.question_extra_field_4, "field 'extraTextFields'"), (EditText) finder.findRequiredView(source, R.id.question_extra_field_5, "field 'extraTextFields'"));
  }

  /**
   * After this runs, every bound field is null until inject is called again.
   */
  @Override public void reset(T target) {
    target.contactLayout = null;
    target.infoLayout = null;
    target.infoLabel = null;
    target.copyLabel = null;
    target.subject = null;
    target.extraLayoutsList = null;
    target.extraTextViewsList = null;
    target.extraTextFields = null;
  }
}
