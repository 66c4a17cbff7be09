/*
 * Reads one drawer entry from a JSON object into an id, a name, a description and a repository of
 * fields. A missing id becomes 0, and a missing name or description becomes an empty string.
 */
package nl.valsaro.ceo.model;

import org.json.JSONObject;

public class NavigationDrawerItem implements RepositoryItem {

    private int id;
    private String name;
    private String description;
    private ApplicationFieldRepository fields;

    public NavigationDrawerItem(JSONObject item) {

        id = item.optInt("id", 0);
        name = item.optString("name", "");
        description = item.optString("description", "");
        // optJSONArray gives null when "categorySuggestions" is absent or is not an array, and
        // that value goes to the ApplicationFieldRepository constructor as it is.
        fields = new ApplicationFieldRepository(item.optJSONArray("categorySuggestions"));
    }

    @Override
    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public ApplicationFieldRepository getFields() {
        return fields;
    }

}
