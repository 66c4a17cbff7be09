/*
 * Binds the views of the event details layout to the fragment's fields and clears them again,
 * acting as a ButterKnife injector for EventDetailsFragment. inject looks up each view by resource
 * id in the given source, casts it to the field's declared type and assigns it. reset sets the
 * same sixteen fields back to null. inject must run before the fragment touches any of these
 * fields, and after reset they hold nothing until the next inject.
 */
package nl.valsaro.ceo.fragment.fanapp;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.view.PanelButton;

/**
 * The type bound lets one injector serve EventDetailsFragment and any subclass of it, since it
 * only writes fields declared on that fragment.
 */
public class EventDetailsFragment$$ViewInjector<T extends EventDetailsFragment>
        implements Injector<T> {
    @Override
    public void inject(final Finder finder, final T target, final Object source) {
        // Each binding is a required lookup. The quoted description names the field in the error
        // ButterKnife raises when the id is not found in the source. castView uses the same
        // description if the found view is not of the expected widget type.
        target.title = (TextView) finder.castView((View) finder
                        .findRequiredView(source, R.id.title_view, "field 'title'"), R.id.title_view, "field 'title'");
        target.whenDate = (TextView) finder.castView((View) finder
                        .findRequiredView(source, R.id.when_date, "field 'whenDate'"), R.id.when_date, "field 'whenDate'");
        target.location = (TextView) finder.castView((View) finder
                        .findRequiredView(source, R.id.location, "field 'location'"), R.id.location, "field 'location'");
        target.description = (TextView) finder.castView((View) finder
                        .findRequiredView(source, R.id.description, "field 'description'"), R.id.description, "field 'description'");
        target.participantsContainer = (LinearLayout) finder.castView((View) finder
                        .findRequiredView(source, R.id.participants_container,
                                "field 'participantsContainer'"), R.id.participants_container, "field 'participantsContainer'");
        target.participantList = (LinearLayout) finder.castView((View) finder
                        .findRequiredView(source, R.id.participants_list,
                                "field 'participantList'"), R.id.participants_list, "field 'participantList'");
        target.participantDisclosure = (ImageView) finder.castView((View) finder
                        .findRequiredView(source, R.id.participants_disclosure,
                                "field 'participantDisclosure'"), R.id.participants_disclosure, "field 'participantDisclosure'");
        target.availablePlaces = (TextView) finder.castView((View) finder
                        .findRequiredView(source, R.id.available_places_label,
                                "field 'availablePlaces'"), R.id.available_places_label, "field 'availablePlaces'");
        target.image = (ImageView) finder.castView((View) finder
                        .findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'");
        // PanelButton is cast like the platform widgets, so the view at button_event in the layout
        // must be of that custom type.
        target.buttonEvent = (PanelButton) finder.castView((View) finder
                        .findRequiredView(source, R.id.button_event,
                                "field 'buttonEvent'"), R.id.button_event, "field 'buttonEvent'");
        target.videoLayout = (FrameLayout) finder.castView((View) finder
                        .findRequiredView(source, R.id.video_layout,
                                "field 'videoLayout'"), R.id.video_layout, "field 'videoLayout'");
        target.playButton = (ImageButton) finder.castView((View) finder
                        .findRequiredView(source, R.id.play_button, "field 'playButton'"), R.id.play_button, "field 'playButton'");
        target.deadline = (TextView) finder.castView((View) finder
                        .findRequiredView(source, R.id.deadline_label,
                                "field 'deadline'"), R.id.deadline_label, "field 'deadline'");
        target.priceContainer = (LinearLayout) finder.castView((View) finder
                        .findRequiredView(source, R.id.price_container,
                                "field 'priceContainer'"), R.id.price_container, "field 'priceContainer'");
        // registeredContainer is declared as a plain View, so it skips castView and takes the
        // found view as it is.
        target.registeredContainer = (View) finder
                .findRequiredView(source, R.id.registered_container,
                        "field 'registeredContainer'");
        target.priceLabel = (TextView) finder.castView((View) finder
                        .findRequiredView(source, R.id.price_label, "field 'priceLabel'"), R.id.price_label, "field 'priceLabel'");
    }

    @Override
    public void reset(final T target) {
        // Clearing every field means the fragment no longer holds references into the view
        // hierarchy. Any access to these fields before the next inject sees null.
        target.title = null;
        target.whenDate = null;
        target.location = null;
        target.description = null;
        target.participantsContainer = null;
        target.participantList = null;
        target.participantDisclosure = null;
        target.availablePlaces = null;
        target.image = null;
        target.buttonEvent = null;
        target.videoLayout = null;
        target.playButton = null;
        target.deadline = null;
        target.priceContainer = null;
        target.registeredContainer = null;
        target.priceLabel = null;
    }
}
