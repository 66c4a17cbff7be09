package nl.valsaro.ceo.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Filled by Gson; "received_feedback" and "given_feedback" map to the lists.
 */
public class TeamFeedbackInfo {

    private int id;

    @SerializedName("name")
    private String title;

    private float stars;

    @SerializedName("received_feedback")
    private List<Feedback> receivedFeedback;

    @SerializedName("given_feedback")
    private List<Feedback> givenFeedback;

    /**
     * Get Id
     *
     * @return Id
     */
    public int getId() {
        return id;
    }

    /**
     * Get Title
     *
     * @return Title
     */
    public String getTitle() {
        return title;
    }

    /** Get Stars
     * @return Stars
     */
    public float getStars() {
        return stars;
    }

    /**
     * Get Received feedback
     *
     * @return Received feedback
     */
    public List<Feedback> getReceivedFeedback() {
        return receivedFeedback;
    }

    /**
     * Get Given feedback
     *
     * @return Given feedback
     */
    public List<Feedback> getGivenFeedback() {
        return givenFeedback;
    }

    /**
     * Create a representation of no team
     *
     * @param title - Text to present, when user doesn't have
     * a team
     * @return Team info representation of no team
     */
    public static TeamFeedbackInfo createNoTeam(String title) {
        TeamFeedbackInfo info = new TeamFeedbackInfo();
        info.title = title;
        return info;
    }
}
