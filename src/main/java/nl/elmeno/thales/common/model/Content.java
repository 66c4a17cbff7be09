/*
 * A Realm model for one content block of a news item, exposed only through getters. It holds the
 * fields that any kind of block can use, so a maintainer adding a block kind adds a field and
 * getter here. There are no setters, so values reach these fields only from outside this class,
 * for example when Realm loads a stored record. The two lists start empty, so a new unmanaged
 * instance never returns null from getImages or getAnswers. Numeric fields default to 0 when they
 * are not set.
 */
package nl.elmeno.thales.common.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import ma.lib.core.entity.Image;

/**
 * One content block of a news item. type says which kind (paragraphTitle, numberedParagraphTitle,
 * text, imageSlider, image, poll, quote, tweet, threeItems, lifeInPictures, socialTalk, video,
 * youtube) and so which of the other fields it fills; a tweet's id is the tweet id.
 */
public class Content extends RealmObject {

    private String id;
    private String type;
    private String title;
    private String text;
    private String caption;
    private String quote;
    /**
     * Despite its name, this holds an Image object, not a URL string.
     */
    private Image imageUrl;
    /**
     * Starts as an empty list, so getImages returns an empty list rather than null on a new
     * object.
     */
    private RealmList<ImageWrapper> images = new RealmList<>();
    /**
     * An int, so a block without a poll reads 0, not null.
     */
    private int pollId;
    private String question;
    private String apiPath;
    private String url;
    /**
     * Starts as an empty list, like images.
     */
    private RealmList<PollAnswer> answers = new RealmList<>();
    private String videoUrl;
    private String youtubeUrl;
    private String usernameDate;
    private String weekday;
    private String itemOne;
    private String itemTwo;
    private String itemThree;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getCaption() {
        return caption;
    }

    public String getQuote() {
        return quote;
    }

    public Image getImageUrl() {
        return imageUrl;
    }

    public RealmList<ImageWrapper> getImages() {
        return images;
    }

    public int getPollId() {
        return pollId;
    }

    public String getQuestion() {
        return question;
    }

    public String getApiPath() {
        return apiPath;
    }

    public String getUrl() {
        return url;
    }

    public RealmList<PollAnswer> getAnswers() {
        return answers;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getYoutubeUrl() {
        return youtubeUrl;
    }

    public String getUsernameDate() {
        return usernameDate;
    }

    public String getWeekday() {
        return weekday;
    }

    public String getItemOne() {
        return itemOne;
    }

    public String getItemTwo() {
        return itemTwo;
    }

    public String getItemThree() {
        return itemThree;
    }
}
