package nl.elmeno.thales.common.model;

import java.util.Date;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import ma.lib.core.entity.Image;
import nl.elmeno.thales.screen.list.ListViewModel;

/**
 * A news item with its content blocks. deleted marks items the api withdrew, internal those for
 * employees only; likes is the like count shown with the item.
 */
public class News extends RealmObject implements ListViewModel {

    @PrimaryKey
    private int id;
    private String title;
    private String url;
    private int likes;
    private Date date;
    private boolean deleted;
    private boolean internal;
    private Category category;
    private Image featuredImage;
    /**
     * Lists start empty, so an unmanaged item without tags or content returns an empty list, not
     * null.
     */
    private RealmList<Tag> tags = new RealmList<>();
    private RealmList<Content> content = new RealmList<>();
    private BottomText bottomPageText;

    public int getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getLikes() {
        return likes;
    }

    /**
     * The only setter here. On a managed object it has to run inside a Realm write transaction.
     */
    public void setLikes(int likes) {
        this.likes = likes;
    }

    @Override
    public Date getDate() {
        return date;
    }

    @Override
    public boolean isInternal() {
        return internal;
    }

    /** Null for a news item without a label. */
    @Override
    public Category getCategory() {
        return category;
    }

    @Override
    public Image getFeaturedImage() {
        return featuredImage;
    }

    public RealmList<Tag> getTags() {
        return tags;
    }

    public RealmList<Content> getContent() {
        return content;
    }

    public BottomText getBottomPageText() {
        return bottomPageText;
    }
}
