package nl.valsaro.ceo.model.json;

import java.util.List;

import lombok.Data;

/**
 * A list of news articles (blog, tech blog and campus posts).
 */
@Data
public class NewsResponse {
    /**
     * Null, not empty, when the answer has no articles key.
     */
    List<NewsItem> articles;
}
