/*
 * Describes one question with an id, text, answer type, sort position, a required flag and a list
 * of answer options. Instances can be filled by Gson through the SerializedName keys using the
 * empty constructor, or by the JSONObject constructor. The class implements RepositoryItem, so
 * questions can be keyed by id in a Repository.
 */
package nl.valsaro.ceo.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import nl.valsaro.ceo.util.JSONTools;

import org.json.JSONArray;
import org.json.JSONObject;

public class Question implements Serializable, RepositoryItem {

    /**
     * Values for the type field: 1 for free text, 2 for multiple choice.
     */
    public static final int FIELD_TYPE_TEXT = 1;
    public static final int FIELD_TYPE_MULTIPLE = 2;

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private int type;
    @SerializedName("sort")
    private int sort;
    @SerializedName("required")
    private String required;
    @SerializedName("options")
    List<String> options;

    /**
     * Leaves every field at its default, with options null, until a deserialiser fills them.
     */
    public Question() {
    }

    public Question(JSONObject o) {
        id = JSONTools.getInt(o, "id", 0);
        name = o.optString("name", "");
        // A missing type falls back to FIELD_TYPE_TEXT, while the other int fields fall back to 0.
        type = o.optInt("type", FIELD_TYPE_TEXT);
        sort = JSONTools.getInt(o, "sort", 0);
        required = JSONTools.getString(o, "required");
        // Options always start as an empty list here, so a missing "options" key gives an empty
        // list, not null.
        options = new ArrayList<>();
        JSONArray a = JSONTools.getArray(o, "options");
        if (a != null) {
            for (int i = 0; i < a.length(); i++) {
                if (a.optString(i) != null) {
                    options.add(a.optString(i));
                }
            }
        }
    }

    @Override
    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public int getSort() {
        return sort;
    }

    /**
     * True only for "yes" in any case, e.g. "YES". Null, "no" and "true" all give false.
     */
    public boolean isRequired() {
        return required != null && required.equalsIgnoreCase("yes");
    }

    public List<String> getOptions() {
        return options;
    }

}
