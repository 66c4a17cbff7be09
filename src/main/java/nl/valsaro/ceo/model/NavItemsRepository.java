/*
 * Keeps navigation drawer items parsed from a JSON array, turning each object into a
 * NavigationDrawerItem and ordering them by ascending id, e.g. ids 5 and 2 come out as 2 then 5.
 */
package nl.valsaro.ceo.model;

import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONObject;

public class NavItemsRepository extends Repository<NavigationDrawerItem> {

    public NavItemsRepository(JSONArray array) {
        super(array);
    }

    @Override
    protected Comparator<NavigationDrawerItem> getComparator() {
        return (i1, i2) -> i1.getId() - i2.getId();
    }

    @Override
    protected NavigationDrawerItem createObjectFromJSON(JSONObject array) {
        return new NavigationDrawerItem(array);
    }
}
