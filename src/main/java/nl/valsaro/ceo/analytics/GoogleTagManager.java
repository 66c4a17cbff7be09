/*
 * Sends analytics to two destinations: the Tag Manager data layer, fetched from TagManager on each
 * call, and a Google Analytics tracker built once in the constructor. Screen views and events go
 * to both, while transactions, raw pushes and reads touch only the data layer. A container can be
 * loaded by id in the background, and the container field is filled by a callback when loading
 * finishes.
 */
package nl.valsaro.ceo.analytics;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.tagmanager.Container;
import com.google.android.gms.tagmanager.ContainerHolder;
import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.TagManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import nl.valsaro.ceo.R;

public class GoogleTagManager implements Analytics {
    TagManager tagManager;
    Container container;
    private final Tracker tracker;

    public GoogleTagManager(Context context) {
        tagManager = TagManager.getInstance(context);

        // Put any default keys if desired.
        DataLayer dl = tagManager.getDataLayer();
        // Pushed during construction so the key is already in the data layer before any tracking
        // call runs.
        dl.push("appVersionName", "2.6.4");

		// Google Analytics
		GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);
        tracker = analytics.newTracker("UA-00000000-0");
        tracker.setAppName("Example Carrier App");
    }

    public void openContainerWithId(String containerId) {
        // Cleared first so the field reads null while a load is pending, instead of still holding
        // the container of an earlier id.
        container = null;

        // This loads the newest container for the id into the container.
        // If the call to fetch fails, the container will be the default
        // container for the id.
        PendingResult<ContainerHolder> pending =
                tagManager.loadContainerPreferFresh(containerId, R.raw.gtm_default_container);

        // Runs only when the pending load completes, so container stays null until then.
        ResultCallback<ContainerHolder> callback = containerHolder ->
                container = containerHolder.getContainer();

        pending.setResultCallback(callback);
    }

    @Override
    public void trackView(String screenName) {
        final Map<String, Object> data = new HashMap<>();
        data.put("screenName", screenName);

        // Each screen view is reported twice: as a screenView event carrying screenName to the
        // data layer, and as a screen view hit on the tracker after its screen name is set.
        tagManager.getDataLayer().pushEvent("screenView", data);
		tracker.setScreenName(screenName);
		tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

	@Override
	public void trackEvent(String category, String action, String label, String value) {
		final Map<String, Object> data = new HashMap<>();
		data.put("eventCategory", category);
		data.put("eventAction", action);
		data.put("eventLabel", label);
		data.put("eventValue", value);

		tagManager.getDataLayer().pushEvent("gaEvent", data);
		tracker.send(new HitBuilders.EventBuilder()
				.setCategory(category)
				.setAction(action)
				.setLabel(label)
				.build());
	}

	@Override
	public void trackTransaction(String transactionId, String total, String tax, String shipping, String currency, String affiliation, ArrayList<Map<String, String>> products) {
		 DataLayer dl = tagManager.getDataLayer();
		final Map<String, Object> event = new HashMap<>();
		event.put("transactionId", transactionId);
		event.put("transactionAffiliation", affiliation);
		event.put("transactionTotal", total);
		event.put("transactionTax", tax);
		event.put("transactionShipping", shipping);
		event.put("transactionCurrency", currency);

		event.put("transactionProducts", products);

		dl.pushEvent("transaction", event);

		// clear dataLayer
		event.put("transactionId", null);
		event.put("transactionAffiliation", null);
		event.put("transactionTotal", null);
		event.put("transactionTax", null);
		event.put("transactionShipping", null);
		event.put("transactionCurrency", null);

		event.put("transactionProducts", null);

		// Push the new object to the data layer.
		dl.push(event);
	}

    @Override
    public void pushData(Map<String, Object> update) {
        tagManager.getDataLayer().push(update);
    }

	@Override
	public void pushData(String flag, Object data) {
		tagManager.getDataLayer().push(flag, data);
    }

	@Override
	public void pushEvent(String event, Map<String, Object> data) {
		// With no payload the event name is pushed as the single key event; otherwise pushEvent
		// sends the name together with the map.
		if (data == null) {
			tagManager.getDataLayer().push("event", event);
		} else {
			tagManager.getDataLayer().pushEvent(event, data);
		}
	}

    @Override
    public Object getData(String key) {
	    // Reads only the data layer; the tracker is not consulted.
	    return tagManager.getDataLayer().get(key);
    }
}
