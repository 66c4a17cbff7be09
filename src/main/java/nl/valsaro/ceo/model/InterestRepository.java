/*
 * Repository of Interest entries built from a JSON array, sorted by name without regard to case.
 */
package nl.valsaro.ceo.model;

import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONObject;

public class InterestRepository extends Repository<Interest> {

    /**
     * Constructor
     * @param jsonArray JSON array
     */
    public InterestRepository(JSONArray jsonArray) {
        super(jsonArray);
    }

    @Override
    protected Interest createObjectFromJSON(JSONObject json) {
        return new Interest(json);
    }

    @Override
    protected Comparator<Interest> getComparator() {
        // Both names are lowercased with the default locale before compareTo, so letter case never
        // decides the order.
        return (o1, o2) -> o1.getName().toLowerCase().compareTo(o2.getName().toLowerCase());
    }

}
