package nl.elmeno.thales.common.model;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import ma.lib.core.entity.Image;
import nl.elmeno.thales.screen.list.ListViewModel;

/**
 * A survey with its questions. dateTimestamp is in seconds, like the api's other timestamps;
 * anonymous is the user's choice, which only counts when allowAnonymous.
 */
public class Survey extends RealmObject implements ListViewModel {

    @PrimaryKey
    private int id;
    private String title;
    private String description;
    private Image featuredImage;
    private boolean allowAnonymous;
    private boolean anonymous;
    /**
     * Stored in seconds. getDate converts it to milliseconds.
     */
    private long dateTimestamp;
    private String closingText;
    private RealmList<SurveyQuestion> questions = new RealmList<>();

    public int getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public Image getFeaturedImage() {
        return featuredImage;
    }

    public boolean isAllowAnonymous() {
        return allowAnonymous;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    /**
     * On a managed object this has to run inside a Realm write transaction.
     */
    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public String getClosingText() {
        return closingText;
    }

    public RealmList<SurveyQuestion> getQuestions() {
        return questions;
    }

    /** A survey can be filled in until it was sent, i.e. while none of its questions has an answer. */
    public boolean canEdit() {
        for (SurveyQuestion question : questions) {
            // An empty string counts as no answer, the same as null.
            if (question.getMyAnswer() != null && !question.getMyAnswer().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Date getDate() {
        // For example, 1,600,000,000 s becomes 1,600,000,000,000 ms. A timestamp of 0 gives the
        // epoch itself.
        return new Date(TimeUnit.SECONDS.toMillis(dateTimestamp));
    }

    /** Surveys carry no category, so their rows show no label. */
    @Override
    public Category getCategory() {
        return null;
    }

    @Override
    public boolean isInternal() {
        // Surveys are never listed as internal.
        return false;
    }
}
