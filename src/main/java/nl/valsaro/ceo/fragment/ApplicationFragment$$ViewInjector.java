/*
 * Binds the views of an ApplicationFragment after its layout is inflated. inject stores the intro
 * text and the fields layout in the target, and wires the submit button to onClickSubmit. reset
 * clears the two view fields again.
 */
package nl.valsaro.ceo.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import nl.valsaro.ceo.R;

public class ApplicationFragment$$ViewInjector<T extends ApplicationFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.intro_text, "field 'intro'");
    target.intro = (TextView) finder.castView(view, R.id.intro_text, "field 'intro'");
    view = (View) finder.findRequiredView(source, R.id.fields_layout, "field 'fields'");
    target.fields = (LinearLayout) finder.castView(view, R.id.fields_layout, "field 'fields'");
    view = (View) finder.findRequiredView(source, R.id.question_button_submit, "method 'onClickSubmit'");
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap on submit calls
    // onClickSubmit once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onClickSubmit(clicked);
        }
      });
  }

  /**
   * Only the two field references are cleared, and the click listener stays on the button view.
   */
  @Override public void reset(T target) {
    target.intro = null;
    target.fields = null;
  }
}
