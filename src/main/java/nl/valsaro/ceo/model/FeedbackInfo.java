/*
 * Summary of feedback totals: average star rating, counts of feedback received and given, and a
 * per-team breakdown as TeamFeedbackInfo entries.
 */
package nl.valsaro.ceo.model;

import java.util.List;

public class FeedbackInfo {

    private float stars;
    private int received_count;
    private int given_count;
    private List<TeamFeedbackInfo> teams;

    public float getStars() {
        return stars;
    }

    public int getReceived_count() {
        return received_count;
    }

    public int getGiven_count() {
        return given_count;
    }

    public List<TeamFeedbackInfo> getTeams() {
        return teams;
    }
}
