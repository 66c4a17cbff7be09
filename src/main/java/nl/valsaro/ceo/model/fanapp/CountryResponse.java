/*
 * Wraps the JSON countries array so Gson can read it into a list.
 */
package nl.valsaro.ceo.model.fanapp;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@Data
public class CountryResponse {
    @SerializedName("countries")
    List<Country> countries;
}
