/*
 * Binds the product page's web view and pick-benefit button onto a ProductDetailsFragment by id,
 * casting each required view to its field type. reset nulls both fields so the fragment stops
 * holding them.
 */
package nl.valsaro.ceo.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.view.PanelButton;

public class ProductDetailsFragment$$ViewInjector<T extends nl.valsaro.ceo.fragment.ProductDetailsFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.webview = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.webview, "field 'webview'"), R.id.webview, "field 'webview'");
    target.pickBenefitButton = (PanelButton) finder.castView((View) finder.findRequiredView(source, R.id.button_pick_benefit, "field 'pickBenefitButton'"), R.id.button_pick_benefit, "field 'pickBenefitButton'");
  }

  @Override public void reset(T target) {
    target.webview = null;
    target.pickBenefitButton = null;
  }
}
