/*
 * Holds one trial as Gson reads it from JSON, with its dates, place counts, status and a nested
 * review; Lombok @Data adds accessors, equals, hashCode and toString.
 */
package nl.valsaro.ceo.model.fanapp;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class TrialResponse {

    @SerializedName("id")
    int id;
    @SerializedName("title")
    String title;
    @SerializedName("description")
    String description;
    /**
     * start_date and end_date arrive as plain numbers and are kept as longs, not converted to
     * dates.
     */
    @SerializedName("start_date")
    long startDate;
    @SerializedName("end_date")
    long endDate;
    @SerializedName("active")
    boolean active;
    @SerializedName("status")
    int status;
    @SerializedName("total_places")
    int totalPlaces;
    @SerializedName("available_places")
    int availablePlaces;
    @SerializedName("review")
    Review review;

    @Data
    public static class Review {
        @SerializedName("id")
        int id;
        @SerializedName("text")
        String text;
        @SerializedName("tip")
        String tip;
        /**
         * The rating is kept as text, so any numeric use needs parsing first.
         */
        @SerializedName("rating")
        String rating;
        @SerializedName("image_url")
        String imageUrl;
        @SerializedName("created")
        long creationDate;
    }

    public enum TrialType {
        TO_JOIN,
        PARTICIPATING,
        CLOSED,
        TO_REVIEW,
        REVIEWED
    }
}
