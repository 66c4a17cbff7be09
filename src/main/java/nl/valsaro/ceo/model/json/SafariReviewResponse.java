/*
 * Gson wrapper for a list of reviews, read from the JSON key "reviews".
 */
package nl.valsaro.ceo.model.json;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@Data
public class SafariReviewResponse {
    @SerializedName(value = "reviews")
    List<SafariReview> reviews;
}
