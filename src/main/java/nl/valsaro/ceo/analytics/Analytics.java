/*
 * Defines the analytics calls the app makes: screen views, events, transactions, and raw pushes to
 * and reads from a key/value data layer.
 */
package nl.valsaro.ceo.analytics;

import java.util.ArrayList;
import java.util.Map;

public interface Analytics {
	void trackView(String screenName);

	void trackEvent(String category, String action, String label, String value);
	void trackTransaction(String transactionId, String total, String tax, String shipping, String currency, String affiliation, ArrayList<Map<String, String>> products);
	void pushData(Map<String, Object> data);

	void pushEvent(String event, Map<String, Object> data);

	void pushData(String flag, Object data);

	Object getData(String key);
}
