package nl.valsaro.ceo.model.json;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

/**
 * A safari: a visit to a colleague's work, with one or more options (who and what) to choose from.
 * The planned date is in seconds; review stays null until the account reviewed the safari.
 */
@Data
public class Safari {
    int id;
    String title;
    float rating;
    @SerializedName("review_count")
    int reviewCount;
    String duration;
    int credits;
    @SerializedName("recurring_credits")
    boolean recurringCredits;
    @SerializedName("short_description")
    String shortDescription;
    @SerializedName("long_description")
    String longDescription;
    @SerializedName("images")
    List<String> imageUrls;
    @SerializedName("youtube_id")
    String youtubeId;
    @SerializedName("planned_date")
    Long plannedDate;
    SafariReview review;
    Option option;
    List<Option> options;
    @SerializedName("has_options")
    boolean hasOptions;

    /**
     * One choice within a safari: its title and the colleague (name and account id) who hosts it.
     */
    @Data
    public static class Option {
        int id;
        String title;
        String name;
        @SerializedName("account_id")
        int accountId;
    }
}
