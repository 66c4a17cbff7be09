/*
 * Gson wrapper holding a response's news array as CmsNews items, null when that key is missing.
 */
package nl.valsaro.ceo.model.fanapp;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@Data
public class FanNewsResponse {

    @SerializedName("news")
    List<CmsNews> news;

    public List<CmsNews> getNews() {
        return news;
    }
}
