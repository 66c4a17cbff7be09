/*
 * Parses one category from JSON: id, name, contact email, an optional list of extra field labels
 * and an optional nested SubCategoryRepository built from its subcategories. It implements
 * RepositoryItem so categories can be held in a CategoryRepository.
 */
package nl.valsaro.ceo.model;

import nl.valsaro.ceo.util.JSONTools;

import org.json.JSONArray;
import org.json.JSONObject;

public class Category implements RepositoryItem {
    private final int id;
    private final String name;
    private final String email;
    private final String[] extraFields;
    private final SubCategoryRepository subCategories;

    public Category(JSONObject json) {
        id = JSONTools.getInt(json, "id", 0);
        name = JSONTools.getString(json, "name");
        email = JSONTools.getString(json, "email");

        JSONArray jExtraFields = JSONTools.getArray(json, "extra");
        // extraFields is null when the key is absent but an empty array when the key holds an
        // empty list, so callers can tell the two cases apart.
        if (jExtraFields != null) {
            extraFields = new String[jExtraFields.length()];
            for (int i = 0; i < jExtraFields.length(); i++) {
                // optString falls back to an empty string only when no value exists at the index.
                extraFields[i] = jExtraFields.optString(i, "");
            }
        } else {
            extraFields = null;
        }

        JSONArray jSubCategories = JSONTools.getArray(json, "subcategories");
        if (jSubCategories != null) {
            subCategories = new SubCategoryRepository(jSubCategories);
        } else {
            subCategories = null;
        }
    }

    @Override
    public int getId() {
        return id;
    }

    public String getName() { return name; }

    public String getEmail() {
        return email;
    }

    public String[] getExtraFields() {
        return extraFields;
    }

    public SubCategoryRepository getSubCategories() {
        return subCategories;
    }
}
