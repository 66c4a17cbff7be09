/*
 * Describes a country by id, name and code, filled either by Gson from JSON keys or from an
 * org.json object.
 */
package nl.valsaro.ceo.model.fanapp;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

import nl.valsaro.ceo.util.JSONTools;

import org.json.JSONObject;

@Data
public class Country {
    @SerializedName("id")
    int id;
    @SerializedName("name")
    String name;
    @SerializedName("code")
    String code;

    /**
     * Reads the three fields through JSONTools helpers instead of Gson.
     */
    public Country(JSONObject jObj) {
        this.id = JSONTools.getInt(jObj, "id", 0);
        this.name = JSONTools.getString(jObj, "name");
        this.code = JSONTools.getString(jObj, "code");
    }
}
