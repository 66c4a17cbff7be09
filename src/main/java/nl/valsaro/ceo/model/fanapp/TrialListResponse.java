/*
 * Gson wrapper mapping a response's trials array to TrialResponse items; the list stays null if
 * the key is absent.
 */
package nl.valsaro.ceo.model.fanapp;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

/**
 * Response POJO
 */
@Data
public class TrialListResponse {

    @SerializedName("trials")
    List<TrialResponse> trials;

    public TrialListResponse() {
    }

    public List<TrialResponse> getTrials() {
        return trials;
    }
}
