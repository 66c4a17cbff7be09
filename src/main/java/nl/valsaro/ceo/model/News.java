/*
 * Holds one news entry read from a JSON object: id, date, title, intro and link. Each value comes
 * from a JSONTools helper and is final, so an entry cannot change after it is built. The class is
 * Serializable, so entries can be passed whole between Android components.
 */
package nl.valsaro.ceo.model;

import java.io.Serializable;
import java.util.Date;

import nl.valsaro.ceo.util.JSONTools;

import org.json.JSONObject;

public class News implements Serializable {

    private final String id;
    private final Date date;
    private final String title;
    private final String intro;
    private final String link;

    public News(JSONObject o) {
        id = JSONTools.getString(o, "id");
        date = JSONTools.getDate(o, "date");
        title = JSONTools.getString(o, "title");
        intro = JSONTools.getString(o, "intro");
        link = JSONTools.getString(o, "link");
    }

    public String getId() {
        return id;
    }

    public Date getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }

    public String getIntro() {
        return intro;
    }

    public String getLink() {
        return link;
    }

    /**
     * Labelled fields are joined with no separator, e.g. "id: 7date: ...title: ...", and a null
     * field prints as "null".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("id: ").append(this.id);
        sb.append("date: ").append(this.date == null ? "null" : this.date.toString());
        sb.append("title: ").append(this.title == null ? "null" : this.title);
        sb.append("intro: ").append(this.intro == null ? "null" : this.intro);
        sb.append("link: ").append(this.link == null ? "null" : this.link);
        return sb.toString();
    }
}
