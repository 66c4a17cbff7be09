/*
 * Fills the fourteen view fields of SafariHistoryDetailsFragment from the views found under their
 * resource ids, and nulls them again on reset. Every lookup uses findRequiredView, so a layout
 * that lacks any of these ids fails at injection. The error names the field concerned. Each view
 * is cast to the field's declared type through castView, so the layout must also declare a
 * compatible view class under each id.
 */
package nl.valsaro.ceo.fragment.safari;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.view.PanelButton;
import nl.valsaro.ceo.view.SafariInfoView;

public class SafariHistoryDetailsFragment$$ViewInjector<T extends nl.valsaro.ceo.fragment.safari.SafariHistoryDetailsFragment> implements ButterKnife.Injector<T> {
  /**
   * The view at safari_info must be a SafariInfoView, because the fragment calls setInfo on it and
   * looks up a disclosure child inside it.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.safariInfo = (SafariInfoView)finder.castView((View)finder.findRequiredView(source, R.id.safari_info, "field 'safariInfo'"), R.id.safari_info, "field 'safariInfo'");
    target.description = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.description, "field 'description'"), R.id.description, "field 'description'");
    target.preferredDate = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.preferred_date, "field 'preferredDate'"), R.id.preferred_date, "field 'preferredDate'");
    target.option = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.option, "field 'option'"), R.id.option, "field 'option'");
    target.contact = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.contact, "field 'contact'"), R.id.contact, "field 'contact'");
    target.detailsButton = (PanelButton)finder.castView((View)finder.findRequiredView(source, R.id.button_details, "field 'detailsButton'"), R.id.button_details, "field 'detailsButton'");
    target.cancelButton = (PanelButton)finder.castView((View)finder.findRequiredView(source, R.id.button_cancel, "field 'cancelButton'"), R.id.button_cancel, "field 'cancelButton'");
    // This button is bound through the id review_button, while the other two buttons use ids that
    // start with button_. Renaming the id in the layout requires changing this line to match.
    target.reviewsButton = (PanelButton)finder.castView((View)finder.findRequiredView(source, R.id.review_button, "field 'reviewsButton'"), R.id.review_button, "field 'reviewsButton'");
    // The panel container and the list container are bound separately: the fragment adds review
    // views to one and toggles the visibility of the other.
    target.reviewsPanelContainer = (ViewGroup)finder.castView((View)finder.findRequiredView(source, R.id.container_reviews_panel, "field 'reviewsPanelContainer'"), R.id.container_reviews_panel, "field 'reviewsPanelContainer'");
    target.reviewsContainer = (ViewGroup)finder.castView((View)finder.findRequiredView(source, R.id.container_reviews, "field 'reviewsContainer'"), R.id.container_reviews, "field 'reviewsContainer'");
    target.preferredDateLayout = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.preferred_date_layout, "field 'preferredDateLayout'"), R.id.preferred_date_layout, "field 'preferredDateLayout'");
    target.contactLayout = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.contact_layout, "field 'contactLayout'"), R.id.contact_layout, "field 'contactLayout'");
    target.optionLayout = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.option_layout, "field 'optionLayout'"), R.id.option_layout, "field 'optionLayout'");
    // This field is bound through the id layout. The fragment reorders this container's children
    // by index, so it must be the container that holds preferred_date_layout.
    target.contentLayout = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.layout, "field 'contentLayout'"), R.id.layout, "field 'contentLayout'");
  }

  /**
   * Mirrors inject field by field. A field added to inject without a matching null here would keep
   * its view after reset.
   */
  @Override public void reset(T target) {
    target.safariInfo = null;
    target.description = null;
    target.preferredDate = null;
    target.option = null;
    target.contact = null;
    target.detailsButton = null;
    target.cancelButton = null;
    target.reviewsButton = null;
    target.reviewsPanelContainer = null;
    target.reviewsContainer = null;
    target.preferredDateLayout = null;
    target.contactLayout = null;
    target.optionLayout = null;
    target.contentLayout = null;
  }
}
