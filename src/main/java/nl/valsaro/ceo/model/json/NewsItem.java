package nl.valsaro.ceo.model.json;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * One news article that opens in the browser; the date is sent in seconds.
 */
@Data
public class NewsItem implements Serializable {
    String title;
    String url;
    /**
     * Null when the API leaves it out; NewsItemView then shows no date.
     */
    Date date;
}
