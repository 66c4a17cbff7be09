/*
 * Gson model of a static page holding its title, URL and content, with accessors from Lombok's
 * @Data.
 */
package nl.valsaro.ceo.model.json;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class StaticPage {

    @SerializedName("title")
    private String title;

    @SerializedName("url")
    private String url;

    @SerializedName("content")
    private String content;
}
