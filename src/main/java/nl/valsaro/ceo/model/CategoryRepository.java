/*
 * Repository of Category objects built from a JSON array, ordered by name regardless of case.
 */
package nl.valsaro.ceo.model;

import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONObject;

public class CategoryRepository extends Repository<Category> {

    /**
     * Constructor
     *
     * @param jsonArray JSON array
     */
    public CategoryRepository(JSONArray jsonArray) {
        super(jsonArray);
    }

    @Override
    protected Category createObjectFromJSON(JSONObject json) {
        return new Category(json);
    }

    @Override
    protected Comparator<Category> getComparator() {
        // Both names are lowercased before comparing, so "apple" sorts before "Banana"; a null
        // name would throw.
        return (o1, o2) -> o1.getName().toLowerCase().compareTo(o2.getName().toLowerCase());
    }
}
