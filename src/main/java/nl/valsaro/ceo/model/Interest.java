/*
 * One interest entry from JSON whose display name is read from the "label" key; collected by
 * InterestRepository.
 */
package nl.valsaro.ceo.model;

import nl.valsaro.ceo.util.JSONTools;

import org.json.JSONObject;

public class Interest implements RepositoryItem {
    private final int id;
    private final String name;

    public Interest(JSONObject json) {
        id = JSONTools.getInt(json, "id", 0);
        name = JSONTools.getString(json, "label");
    }

    @Override
    public int getId() {
        return id;
    }

    public String getName() { return name; }
}
