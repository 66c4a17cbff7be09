/*
 * Repository of Expertise entries built from a JSON array and ordered alphabetically by label.
 */
package nl.valsaro.ceo.model;

import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExpertiseRepository extends Repository<Expertise> {

    /**
     * Constructor
     * @param jsonArray JSON array
     */
    public ExpertiseRepository(JSONArray jsonArray) {
        super(jsonArray);
    }

    @Override
    protected Expertise createObjectFromJSON(JSONObject json) {
        return new Expertise(json);
    }

    @Override
    protected Comparator<Expertise> getComparator() {
        // Lowercasing both sides makes the order case-insensitive, so "design" and "Design"
        // compare equal.
        return (o1, o2) -> o1.getName().toLowerCase().compareTo(o2.getName().toLowerCase());
    }

}
