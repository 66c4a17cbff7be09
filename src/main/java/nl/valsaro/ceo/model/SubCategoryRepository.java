/*
 * Keeps subcategories keyed by id, ordered by name without regard to case, since both names are
 * lowercased before comparing, e.g. "apple" before "Banana".
 */
package nl.valsaro.ceo.model;

import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONObject;

public class SubCategoryRepository extends Repository<SubCategory> {

    public SubCategoryRepository(JSONArray array) {
        super(array);
    }

    @Override
    protected SubCategory createObjectFromJSON(JSONObject array) {
        return new SubCategory(array);
    }

    @Override
    protected Comparator<SubCategory> getComparator() {
        return (k1, k2) -> k1.getName().toLowerCase().compareTo(k2.getName().toLowerCase());
    }
}
