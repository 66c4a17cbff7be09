/*
 * Binds the views of the safari apply layout to the five package-visible view fields of a
 * SafariApplyFragment, and clears them again. inject looks up each id in the source through the
 * ButterKnife finder and casts the view to the field's type. reset nulls the same five fields so
 * the fragment no longer holds views once they are torn down.
 */
package nl.valsaro.ceo.fragment.safari;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.view.PanelButton;
import nl.valsaro.ceo.view.SafariInfoView;

public class SafariApplyFragment$$ViewInjector<T extends nl.valsaro.ceo.fragment.safari.SafariApplyFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // The quoted field name only labels the error the finder raises when the id is missing or the
    // view has another type.
    target.safariInfo = (SafariInfoView) finder.castView((View) finder.findRequiredView(source, R.id.safari_info, "field 'safariInfo'"), R.id.safari_info, "field 'safariInfo'");
    target.safariOptions = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.safari_apply_options, "field 'safariOptions'"), R.id.safari_apply_options, "field 'safariOptions'");
    target.safariDate = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.safari_apply_date, "field 'safariDate'"), R.id.safari_apply_date, "field 'safariDate'");
    target.participateButton = (PanelButton) finder.castView((View) finder.findRequiredView(source, R.id.button_participate, "field 'participateButton'"), R.id.button_participate, "field 'participateButton'");
    target.optionLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.option_layout, "field 'optionLayout'"), R.id.option_layout, "field 'optionLayout'");
  }

  /**
   * Nulls every field that inject assigns, so the two methods must be changed together.
   */
  @Override public void reset(T target) {
    target.safariInfo = null;
    target.safariOptions = null;
    target.safariDate = null;
    target.participateButton = null;
    target.optionLayout = null;
  }
}
