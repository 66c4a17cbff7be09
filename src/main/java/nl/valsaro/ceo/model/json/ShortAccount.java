package nl.valsaro.ceo.model.json;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

/**
 * A participant of an event: just enough to list it and to fetch the full account by id.
 */
@Data
public class ShortAccount implements Serializable {
    int id;
    String name;
    /**
     * The API's job_title is stored in job.
     */
    @SerializedName("job_title")
    String job;
    @SerializedName("image_url")
    String imageUrl;
}
