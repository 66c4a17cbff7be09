/*
 * Fills the five view fields of SafariDetailsFragment from the views found under their resource
 * ids in a source, and clears them again. Each lookup goes through findRequiredView and then
 * castView, so a missing id or a view of the wrong type fails during injection. The error message
 * names the affected field.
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

public class SafariDetailsFragment$$ViewInjector<T extends nl.valsaro.ceo.fragment.safari.SafariDetailsFragment> implements ButterKnife.Injector<T> {
  /**
   * Each line looks up a view by id and casts it to its field's type. The field string is used
   * only in error messages.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.description = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.description, "field 'description'"), R.id.description, "field 'description'");
    target.imagesContainer = (ViewGroup)finder.castView((View)finder.findRequiredView(source, R.id.container_images, "field 'imagesContainer'"), R.id.container_images, "field 'imagesContainer'");
    target.applyButton = (PanelButton)finder.castView((View)finder.findRequiredView(source, R.id.button_apply, "field 'applyButton'"), R.id.button_apply, "field 'applyButton'");
    target.videoLayout = (FrameLayout)finder.castView((View)finder.findRequiredView(source, R.id.video_layout, "field 'videoLayout'"), R.id.video_layout, "field 'videoLayout'");
    target.playButton = (ImageButton)finder.castView((View)finder.findRequiredView(source, R.id.play_button, "field 'playButton'"), R.id.play_button, "field 'playButton'");
  }

  /**
   * Nulls the same five fields that inject sets, so the fragment keeps no view references after
   * reset.
   */
  @Override public void reset(T target) {
    target.description = null;
    target.imagesContainer = null;
    target.applyButton = null;
    target.videoLayout = null;
    target.playButton = null;
  }
}
