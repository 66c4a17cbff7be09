package nl.valsaro.ceo.model.json;

import java.util.List;

import lombok.Data;

/**
 * The available safaris, grouped in categories.
 */
@Data
public class SafariResponse {
    /**
     * Null, not empty, when the answer has no categories key.
     */
    List<SafariCategory> categories;
}
