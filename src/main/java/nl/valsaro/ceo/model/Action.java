/*
 * Immutable summary of one user action parsed from a JSON object through JSONTools: id, date,
 * customer name, action text and category. The id's prefix classifies the entry as a credit action
 * or a question action.
 */
package nl.valsaro.ceo.model;

import java.io.Serializable;
import java.util.Date;

import nl.valsaro.ceo.util.JSONTools;

import org.json.JSONObject;

public class Action implements Serializable {
    private final String id;
    private final Date date;
    private final String customerName;
    private final String action;
    private final String category;


    public Action(JSONObject json) {
        id           = JSONTools.getString(json, "id");
        date         = JSONTools.getDate(json, "date");
        customerName = JSONTools.getString(json, "customer_name");
        action       = JSONTools.getString(json, "action");
        category     = JSONTools.getString(json, "category");
    }

    public String getId() {
        return id;
    }

    public Date getDate() {
        return date;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getAction() {
        return action;
    }

    public String getCategory() { return category; }

    public boolean isCreditAction() {
        // An entry without an id is not a credit action, as in ActionDetails.
        return id != null && id.startsWith("credits");
    }

    /**
     * Checked separately from isCreditAction; an id matching neither prefix is neither kind, and a
     * null id is never a question action.
     */
    public boolean isQuestionAction() {
        return id != null && id.startsWith("complaint");
    }
}
