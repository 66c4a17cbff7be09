/*
 * Feedback record with a star rating, tops and tips text, the giving and receiving Member and a
 * creation date, filled by Gson with snake_case keys mapped through SerializedName.
 * getDatePresentation renders the date through one formatter shared by all instances.
 */
package nl.valsaro.ceo.model;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Feedback {
    /**
     * The pattern gives a two-digit day and month and a four-digit year joined by dashes, in the
     * device's default locale.
     */
    private static final SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

    private int id;
    private float stars;
    private String tops;
    private String tips;
    @SerializedName("received_by")
    private Member receivedBy;
    @SerializedName("created_by")
    private Member createdBy;
    private Date created;

    public int getId() {
        return id;
    }

    public float getStars() {
        return stars;
    }

    public String getTops() {
        return tops;
    }

    public String getTips() {
        return tips;
    }

    public Member getReceivedBy() {
        return receivedBy;
    }

    public Member getCreatedBy() {
        return createdBy;
    }

    public Date getCreated() {
        return created;
    }

    public String getDatePresentation() {
        // A null created date makes format throw.
        return formatter.format(created);
    }
}
