/*
 * Reads a subcategory from a JSON object: an id, which defaults to 0 when missing, plus a name and
 * description taken through JSONTools. All three fields are final, so they are fixed at
 * construction.
 */
package nl.valsaro.ceo.model;

import nl.valsaro.ceo.util.JSONTools;

import org.json.JSONObject;

public class SubCategory implements RepositoryItem {

    private final int id;
    private final String name;
    private final String description;

    public SubCategory(JSONObject o) {
        id = JSONTools.getInt(o, "id", 0);
        name = JSONTools.getString(o, "name");
        description = JSONTools.getString(o, "description");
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

}
