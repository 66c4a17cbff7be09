/*
 * Repository of Question objects built from a JSON array of fields, ordered ascending by their
 * sort value.
 */
package nl.valsaro.ceo.model;

import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONObject;

public class ApplicationFieldRepository extends Repository<Question> {

    /**
     * Constructor
     * @param jsonFields JSON fields
     */
    public ApplicationFieldRepository(JSONArray jsonFields) {
        super(jsonFields);
    }

    @Override
    protected Comparator<Question> getComparator() {
        // Subtraction gives ascending order: sort 2 against sort 5 yields -3, so the 2 comes
        // first.
        return (item1, item2) -> item1.getSort() - item2.getSort();
    }

    @Override
    protected Question createObjectFromJSON(JSONObject json) {
        return new Question(json);
    }

}
