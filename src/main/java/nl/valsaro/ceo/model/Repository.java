/*
 * Base class for collections built from a JSON array of objects. fillFromJson keeps the raw array
 * for getState, builds items with the subclass factory, sorts them with the subclass comparator,
 * and stores them by id in a LinkedHashMap so that getValues follows the sorted order. When two
 * items share an id, the map keeps the later item in sorted order but at the first one's position.
 */
package nl.valsaro.ceo.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class Repository<T extends RepositoryItem> implements Serializable {

    private LinkedHashMap<Integer, T> items;

    private JSONArray json;

    /**
     * The constructor calls the subclass's abstract methods before that subclass's own constructor
     * body has run.
     */
    public Repository(JSONArray array) {
        fillFromJson(array);
    }

    protected abstract T createObjectFromJSON(JSONObject array);

    protected abstract Comparator<T> getComparator();

    private void fillFromJson(JSONArray array) {
        json = array;
        items = new LinkedHashMap<>(array.length());
        ArrayList<T> list = new ArrayList<>(array.length());
        for (int k = 0, kl = array.length(); k < kl; k++) {
            JSONObject o = array.optJSONObject(k);
            // Elements that are not JSON objects are skipped, so getCount can be less than the
            // array length.
            if (o != null) {
                list.add(createObjectFromJSON(o));
            }
        }
        Collections.sort(list, getComparator());
        for (T item : list) {
            items.put(item.getId(), item);
        }
    }

    public T getItem(int id) {
        return items.get(id);
    }

    public Collection<T> getValues() {
        return items.values();
    }

    public int getCount() {
        return items.size();
    }

    /**
     * Returns the text of the array last given, not a serialisation of the current items.
     */
    public String getState() {
        return json.toString();
    }

    /**
     * If the string does not parse, the exception is printed and the existing contents stay as
     * they were.
     */
    public void setState(String s) {
        try {
            fillFromJson(new JSONArray(s));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
