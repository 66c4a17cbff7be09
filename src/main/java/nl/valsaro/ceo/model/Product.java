/*
 * Reads a product from a JSON object: id, name, cost, customer type and whether an extra field is
 * present. The customer_type value is meant to match one of the CUSTOMER_TYPE constants, and a
 * missing value gives 0, which is CUSTOMER_TYPE_UNKNOWN.
 */
package nl.valsaro.ceo.model;

import nl.valsaro.ceo.util.JSONTools;

import org.json.JSONObject;

public class Product implements RepositoryItem {

    public static final int CUSTOMER_TYPE_UNKNOWN = 0;

    public static final int CUSTOMER_TYPE_EXISTING = 1;

    public static final int CUSTOMER_TYPE_NEW = 2;

    private final int id;
    private final String name;
    private final int cost;
    private final int customerType;
    private final boolean extraField;

    public Product(JSONObject o) {
        id = JSONTools.getInt(o, "id", 0);
        name = JSONTools.getString(o, "name");
        cost = JSONTools.getInt(o, "cost", 0);
        customerType = JSONTools.getInt(o, "customer_type", 0);
        // Only the presence of a non-null "extra_field" value is kept, as a boolean. The text
        // itself is dropped.
        String fieldString = JSONTools.getString(o, "extra_field");
        if(fieldString != null) {
            extraField = true;
        }else {
            extraField = false;
        }
    }

    @Override
    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCost() {
        return cost;
    }

    public int getCustomerType() {
        return customerType;
    }

    public boolean hasExtraField() { return extraField; }

}
