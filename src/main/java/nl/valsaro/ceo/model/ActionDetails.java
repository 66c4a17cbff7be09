/*
 * Parses the full details of one action from JSON: contact fields, a nested Category and
 * SubCategory, a list of image references and free-form extra question and answer pairs. A missing
 * nested object leaves category or subCategory null, while images always ends up as an array,
 * empty when absent. Every field is set once in the constructor and exposed through getters, and
 * the id prefix decides whether the action counts as a credit or question action.
 */
package nl.valsaro.ceo.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import nl.valsaro.ceo.util.JSONTools;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActionDetails {
    private final String id;
    private final Category category;
    private final String phone;
    private final String description;
    private final Date created;
    private final String email;
    private final SubCategory subCategory;
    private final String customerName;
    private final String[] images;
    private final String phoneSecondary;
    private final String name;
    private final List<String> extraQuestions = new ArrayList<>();
    private final List<String> extraAnswers = new ArrayList<>();

    public ActionDetails(JSONObject json) {
        id = JSONTools.getString(json, "id");

        JSONObject jCategory = JSONTools.getObject(json, "category");
        // Category is built only when the "category" object is present; otherwise it stays null,
        // so callers must check before using it.
        category = jCategory != null ? new Category(jCategory) : null;

        phone = JSONTools.getString(json, "phone");
        description = JSONTools.getString(json, "desciption");
        created = JSONTools.getDate(json, "created");
        email = JSONTools.getString(json, "email");

        JSONObject jSubCategory = JSONTools.getObject(json, "subcategory");
        subCategory = jSubCategory != null ? new SubCategory(jSubCategory) : null;

        customerName = JSONTools.getString(json, "customer_name");
        name = JSONTools.getString(json, "name");

        // imgs stays null when there is no "images" array, which below becomes an empty array
        // rather than null.
        List<String> imgs = null;
        try {
            JSONArray jImages = JSONTools.getArray(json, "images");
            if (jImages != null) {
                imgs = new ArrayList<>(jImages.length());
                for (int i = 0; i < jImages.length(); i++) {
                    // If getString fails partway, the catch keeps the entries already added, so
                    // images holds only the strings before the failing index.
                    imgs.add(jImages.getString(i));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (imgs != null) {
            // toArray with a zero-length template allocates a new array of exactly the list's
            // size.
            images = imgs.toArray(new String[0]);
        } else {
            images = new String[0];
        }

        phoneSecondary= JSONTools.getString(json, "phone_secondary");

        JSONObject extraFields = JSONTools.getObject(json, "extra_fields");
        // Each key becomes a question and its string value the matching answer; both are added
        // only after getString succeeds, so the two lists keep the same length and index i in one
        // pairs with index i in the other.
        if (extraFields != null) {
            Iterator<String> keys = extraFields.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    String value = extraFields.getString(key);
                    extraQuestions.add(key);
                    extraAnswers.add(value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public String getId() {
        return id;
    }

    public Category getCategory() {
        return category;
    }

    public String getPhone() {
        return phone;
    }

    public String getDescription() {
        return description;
    }

    public Date getCreated() {
        return created;
    }

    public String getEmail() {
        return email;
    }

    public SubCategory getSubCategory() {
        return subCategory;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String[] getImages() {
        return images;
    }

    public String getPhoneSecondary() {
        return phoneSecondary;
    }

    public String getName() {
        return name;
    }

    public boolean isCreditAction() {
        return id != null && id.startsWith("credits");
    }

    public boolean isQuestionAction() {
        return id != null && id.startsWith("complaint");
    }

    /**
     * Returns the field itself, so changes made by a caller show up through this object.
     */
    public List<String> getExtraQuestions() {
        return extraQuestions;
    }

    public List<String> getExtraAnswers() {
        return extraAnswers;
    }
}
