/*
 * Holds one news item that Gson fills from JSON, with each field's SerializedName giving its JSON
 * key; Lombok's Data adds accessors, equals, hashCode and toString.
 */
package nl.valsaro.ceo.model.fanapp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class CmsNews implements Serializable {
    @SerializedName("id")
    int id;
    @SerializedName("date")
    long date;
    @SerializedName("title")
    String title;
    @SerializedName("content")
    String content;
    /**
     * Filled from the images key; Gson leaves it null when that key is absent.
     */
    @SerializedName("images")
    String[] imageUrls;
    @SerializedName("shareable")
    boolean shareable;
    @SerializedName("link")
    String link;
    @SerializedName("pinned")
    boolean pinned;
    @SerializedName("youtube_id")
    String youtubeId;
    @SerializedName("is_young_tmobile")
    boolean isYT;
}
