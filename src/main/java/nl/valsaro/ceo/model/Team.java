package nl.valsaro.ceo.model;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Filled by Gson: "name" maps to title and "leader" to leaderId.
 */
public class Team {
    /**
     * A shared SimpleDateFormat is not thread-safe, so formatting should stay on one thread.
     * Example: a team created on 3 March 2021 shows as 03-03-2021.
     */
    private final static SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

    private int id;

    @SerializedName("name")
    private String title;

    private String description;

    @SerializedName("leader")
    private int leaderId;

    private List<Member> members;

    private Date created;

    /**
     * Local flag only; transient keeps it out of serialisation, and it is not copied by update.
     */
    private transient boolean isDeleted = false;

    /**
     * Get Title
     *
     * @return Title
     */
    public String getTitle() {
        return title;
    }

    /**
     * Get Creation date
     *
     * @return Creation date
     */
    public Date getCreated() {
        return created;
    }

    /**
     * Returns an empty string instead of failing when no creation date is known.
     */
    public String getCreationDatePresentation() {
        if (created == null) {
            return "";
        }
        return formatter.format(created);
    }

    /**
     * Get Id
     *
     * @return Id
     */
    public int getId() {
        return id;
    }

    /**
     * Gets team description
     *
     * @return team description
     */
    public String getDescription() {
        return description;
    }

    /**
     * Person leading the team. This is a user ID.
     *
     * @return Person leading the team
     */
    public int getLeaderId() {
        return leaderId;
    }

    /**
     * Get Team members
     *
     * @return Team members
     */
    public List<Member> getMembers() {
        return members;
    }

    /**
     * Update this team, with new team values.
     *
     * @param team - Team values
     */
    public void update(Team team) {
        this.id = team.getId();
        this.title = team.getTitle();
        this.description = team.getDescription();
        this.leaderId = team.getLeaderId();
        this.members = team.getMembers();
        this.created = team.getCreated();
    }

    /**
     * Same effect as setDeleted.
     */
    public void setIsDeleted(boolean b) {
        this.isDeleted = b;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean b) {
        this.isDeleted = b;
    }
}
