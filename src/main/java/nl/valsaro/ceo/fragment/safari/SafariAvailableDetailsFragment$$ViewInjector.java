/*
 * Binds the nine view fields of a SafariAvailableDetailsFragment to views of its layout, and
 * clears them again. inject looks up each id in the source through the ButterKnife finder and
 * casts the view to the declared type. reset nulls the same fields so the fragment drops its views
 * once they are torn down.
 */
package nl.valsaro.ceo.fragment.safari;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.view.PanelButton;
import nl.valsaro.ceo.view.SafariInfoView;

public class SafariAvailableDetailsFragment$$ViewInjector<T extends nl.valsaro.ceo.fragment.safari.SafariAvailableDetailsFragment> implements ButterKnife.Injector<T> {
  /**
   * Each lookup requires the view, so the layout must contain every id used here, including the
   * video and play views that the fragment may leave hidden.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.safariInfo = (SafariInfoView) finder.castView((View) finder.findRequiredView(source, R.id.safari_info, "field 'safariInfo'"), R.id.safari_info, "field 'safariInfo'");
    target.imagesContainer = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.container_images, "field 'imagesContainer'"), R.id.container_images, "field 'imagesContainer'");
    target.description = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.description, "field 'description'"), R.id.description, "field 'description'");
    target.applyButton = (PanelButton) finder.castView((View) finder.findRequiredView(source, R.id.button_apply, "field 'applyButton'"), R.id.button_apply, "field 'applyButton'");
    target.reviewsButton = (PanelButton) finder.castView((View) finder.findRequiredView(source, R.id.review_button, "field 'reviewsButton'"), R.id.review_button, "field 'reviewsButton'");
    // The reviews panel and the container inside it are bound separately: the fragment fills the
    // inner container and toggles the panel's visibility.
    target.reviewsPanelContainer = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.container_reviews_panel, "field 'reviewsPanelContainer'"), R.id.container_reviews_panel, "field 'reviewsPanelContainer'");
    target.reviewsContainer = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.container_reviews, "field 'reviewsContainer'"), R.id.container_reviews, "field 'reviewsContainer'");
    target.videoLayout = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.video_layout, "field 'videoLayout'"), R.id.video_layout, "field 'videoLayout'");
    target.playButton = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.play_button, "field 'playButton'"), R.id.play_button, "field 'playButton'");
  }

  /**
   * Nulls every field that inject assigns; when a binding is added to inject, it must also be
   * cleared here.
   */
  @Override public void reset(T target) {
    target.safariInfo = null;
    target.imagesContainer = null;
    target.description = null;
    target.applyButton = null;
    target.reviewsButton = null;
    target.reviewsPanelContainer = null;
    target.reviewsContainer = null;
    target.videoLayout = null;
    target.playButton = null;
  }
}
