/*
 * Keeps products keyed by id, ordered by name without regard to case, since both names are
 * lowercased before comparing, e.g. "apple" before "Banana".
 */
package nl.valsaro.ceo.model;

import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductRepository extends Repository<Product> {

    public ProductRepository(JSONArray array) {
        super(array);
    }

    @Override
    protected Product createObjectFromJSON(JSONObject array) {
        return new Product(array);
    }

    @Override
    protected Comparator<Product> getComparator() {
        return (k1, k2) -> k1.getName().toLowerCase().compareTo(k2.getName().toLowerCase());
    }
}
